// Stand-in for an empty iterable: its iterators have no elements.
package app.collections;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    @Override
    public Iterator<Object> iterator() {
        return new EmptyIterator();
    }
}
