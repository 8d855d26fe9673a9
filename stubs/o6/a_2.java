// Stand-in for iText's PDF array: an ordered list of PDF objects.
package o6;

import java.util.ArrayList;
import java.util.List;

public final class a_2 extends p_2 {

    public final List<p_2> l;

    public a_2() {
        l = new ArrayList<>();
    }

    /** Copies the items, so a sub-list view may be passed. */
    public a_2(List<? extends p_2> items) {
        l = new ArrayList<>(items);
    }

    public int size() {
        return l.size();
    }

    public boolean isEmpty() {
        return l.isEmpty();
    }

    /** The raw element: a reference stays a j_2. */
    public p_2 N(int i) {
        return l.get(i);
    }

    /** The element; asDirect follows a reference to its target. */
    public p_2 O(int i, boolean asDirect) {
        return asDirect ? resolve(l.get(i)) : l.get(i);
    }

    /** The element as an array (reference followed), else null. */
    public a_2 P(int i) {
        p_2 o = resolve(l.get(i));
        return o instanceof a_2 ? (a_2) o : null;
    }

    /** The element as a dictionary (reference followed), else null. */
    public f_2 Q(int i) {
        p_2 o = resolve(l.get(i));
        return o instanceof f_2 ? (f_2) o : null;
    }

    @Override
    public int v() {
        return 1;
    }
}
