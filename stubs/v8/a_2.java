// Stand-in for kotlinx's ArrayQueue: the storage of a circular array queue.
package v8;

public class a_2<T> {

    /** The slots; the length is always a power of two. */
    public Object[] a = new Object[16];
    /** Head index. */
    public int b;
    /** Tail index; b == c means empty. */
    public int c;
}
