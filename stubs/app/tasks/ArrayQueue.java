// Stand-in for kotlinx's ArrayQueue: the storage of a circular array queue.
package app.tasks;

public class ArrayQueue<T> {

    /** The slots; the length is always a power of two. */
    public Object[] elements = new Object[16];
    /** Index of the first element. */
    public int head;
    /** Index after the last element; head == tail means empty. */
    public int tail;
}
