/*
 * Checks ArrayUtils.toArray with ordinary lists and with collections built by reporting, whose
 * reported size differs from what they yield. The one-argument form must return the shared
 * EMPTY_ARRAY when iteration yields nothing, and otherwise an array sized to what iteration
 * produced. The two-argument form must fill the given array when it is big enough, writing null
 * right after the last element. When the given array is too small, it must return a new array with
 * the same component type.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;

/** ArrayUtils.toArray copies collections whose size may not match what they yield. */
public class ArrayUtilsTest {

    @Test
    public void toArrayCopiesEmptyExactTrimmedAndGrown() {
        assertSame(ArrayUtils.EMPTY_ARRAY, ArrayUtils.toArray(Collections.emptyList()));
        // The size is 3 but there are no items, so the result follows the items and not the size.
        assertSame(ArrayUtils.EMPTY_ARRAY, ArrayUtils.toArray(reporting(3)));
        assertArrayEquals(new Object[] {"a", "b", "c"}, ArrayUtils.toArray(Arrays.asList("a", "b", "c")));
        assertArrayEquals(new Object[] {"a", "b"}, ArrayUtils.toArray(reporting(5, "a", "b")));
        // The size reports 2 but five items are yielded, so the copy must grow past the reported
        // size.
        assertArrayEquals(new Object[] {1, 2, 3, 4, 5}, ArrayUtils.toArray(reporting(2, 1, 2, 3, 4, 5)));
        assertArrayEquals(new Object[] {1, 2, 3, 4}, ArrayUtils.toArray(reporting(2, 1, 2, 3, 4)));
    }

    @Test
    public void toArrayIntoAnArrayMarksTheEndOrMakesANewOne() {
        Object[] given = {"x", "x", "x", "x", "x"};
        assertSame(given, ArrayUtils.toArray(Arrays.asList("a", "b", "c"), given));
        // Three items in a five-slot array: slot 3 becomes null as an end marker and slot 4 keeps
        // its "x".
        assertArrayEquals(new Object[] {"a", "b", "c", null, "x"}, given);
        assertSame(given, ArrayUtils.toArray(Collections.emptyList(), given));
        assertEquals(null, given[0]);

        Object[] made = ArrayUtils.toArray(Arrays.asList("a", "b", "c"), new String[1]);
        // A String[1] that is too small makes the result a new String[] rather than an Object[].
        assertEquals(String[].class, made.getClass());
        assertArrayEquals(new Object[] {"a", "b", "c"}, made);
        assertArrayEquals(new Object[] {1, 2}, ArrayUtils.toArray(reporting(5, 1, 2), new Object[1]));
        Object[] small = new Object[2];
        assertArrayEquals(new Object[] {1, 2, 3, 4}, ArrayUtils.toArray(reporting(2, 1, 2, 3, 4), small));
        Object[] marked = {"x"};
        // The size reports 1 but nothing is yielded, so the given array comes back with null in
        // slot 0.
        assertSame(marked, ArrayUtils.toArray(reporting(1), marked));
        assertEquals(null, marked[0]);
    }

    /** A collection that reports size but yields the given items. */
    private static Collection<Object> reporting(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
