/*
 * Robolectric tests of how UndoHistory merges neighbouring edits, how LineIndex maps a text
 * position to a line, and which values WavyUnderlineSpan takes at xhdpi density.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editor's undo history, line index and wavy underline. */
@RunWith(RobolectricTestRunner.class)
public class EditorModelTest {

    @Test
    public void undoHistoryMergesTypingAndBackspaces() {
        UndoHistory history = new UndoHistory();
        // Insertions at positions 5 and 6 merge into "ab" at 5. A space starts a new entry that
        // later spaces join, so the spaces at 7 and 8 become one entry.
        history.add(new TextChange("a", "", 5));
        history.add(new TextChange("b", "", 6));
        history.add(new TextChange(" ", "", 7));
        history.add(new TextChange(" ", "", 8));
        // "x" at 20 and "." at 21 stay apart even though they are adjacent.
        history.add(new TextChange("x", "", 20));
        history.add(new TextChange(".", "", 21));
        // Backspaces that delete "c" at 30 and then "b" at 29 merge into one removal of "bc" at
        // 29; "z" at 10 is not adjacent, so it stays alone.
        history.add(new TextChange("", "c", 30));
        history.add(new TextChange("", "b", 29));
        history.add(new TextChange("", "z", 10));
        assertEquals(Arrays.asList(new TextChange("ab", "", 5), new TextChange("  ", "", 7),
                new TextChange("x", "", 20), new TextChange(".", "", 21), new TextChange("", "bc", 29),
                new TextChange("", "z", 10)), history.changes);
        // The total of the stored texts' lengths is 2+2+1+1+2+1 = 9, and removing "z" brings it to
        // 8.
        assertEquals(9, history.totalLength);

        assertEquals(new TextChange("", "z", 10), history.removeLast());
        assertEquals(8, history.totalLength);
        history.clear();
        assertEquals(0, history.size());
        assertEquals(0, history.totalLength);
    }

    @Test
    public void findLineIndexFindsTheLineOfAPosition() {
        LineIndex index = new LineIndex();
        for (int line = 1; line <= 3; line++) index.insertLine(line, line * 10);
        int[] positions = {0, 5, 9, 10, 15, 20, 25, 30, 99};
        int[] lines = {0, 0, 0, 1, 1, 2, 2, 3, 3};
        for (int i = 0; i < positions.length; i++) {
            // A position equal to a line's start belongs to that line, and anything past the last
            // start, such as 99, falls in the last line.
            assertEquals("position " + positions[i], lines[i], index.findLineIndex(positions[i]));
        }
        // Asking for the start of a line that was never inserted gives -1.
        assertEquals(-1, index.getLineStart(4));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void wavyUnderlineTakesTheMaskedDefaults() {
        WavyUnderlineSpan span = new WavyUnderlineSpan();
        assertEquals(2.5f, span.strokeWidth, 0f);
        assertEquals(6.5f, span.amplitude, 0f);
        assertEquals(0xFFFF0000, span.color);
        // With the four-argument constructor, the given width and amplitude are kept, but the
        // color stays at the default rather than the one passed in.
        span = new WavyUnderlineSpan(4f, 9f, 0xFF00FF00, 4);
        assertEquals(4f, span.strokeWidth, 0f);
        assertEquals(9f, span.amplitude, 0f);
        assertEquals(0xFFFF0000, span.color);
    }
}
