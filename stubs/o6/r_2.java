// Stand-in for iText's PDF object wrapper: holds the wrapped object for a typed view of it.
package o6;

public abstract class r_2<T extends p_2> {

    public T j;

    /** Only stores the object; subclasses check indirectness themselves. */
    public r_2(T object) {
        this.j = object;
    }

    /** Whether the wrapped object must be indirect. */
    public abstract boolean e();

    /** Flush hook: the objects stay in memory here, so there is nothing to write. */
    public void c() {
    }
}
