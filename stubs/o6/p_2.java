// Stand-in for iText's PDF object base class: a typed value that may be made indirect.
package o6;

public abstract class p_2 {

    /** The object's indirect reference; null while the object is direct. A j_2 holds itself. */
    public j_2 j;

    /** Type code: 1 array, 2 dictionary, 3 indirect reference, 6 name, 10 string. */
    public abstract int v();

    /** Follows an indirect reference to its target; any other object is returned as is. */
    static p_2 resolve(p_2 o) {
        return o instanceof j_2 ? ((j_2) o).target : o;
    }
}
