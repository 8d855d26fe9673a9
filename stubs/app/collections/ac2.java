// Stand-in for an empty iterable: its iterators have no elements.
package app.collections;

import java.util.Iterator;

public final class ac2 implements Iterable<Object> {

    @Override
    public Iterator<Object> iterator() {
        return new zb2();
    }
}
