// Stand-in for iText's PDF dictionary: a name-keyed map of PDF objects that can be made indirect.
package o6;

import pdf.PdfDocument;

import java.util.LinkedHashMap;
import java.util.Map;

public final class f_2 extends p_2 {

    public final Map<l_2, p_2> l = new LinkedHashMap<>();

    public f_2() {
    }

    /** Makes the dictionary indirect in the document unless it already is. */
    public f_2 b0_4(PdfDocument document) {
        if (j == null)
            E(document, null);
        return this;
    }

    /** Makes the dictionary indirect under reference, or under a new numbered one when it is null. */
    public f_2 E(PdfDocument document, j_2 reference) {
        if (reference == null)
            reference = new j_2(document, this);
        reference.q = document;
        reference.target = this;
        j = reference;
        return this;
    }

    /** Puts a value; returns the previous one. */
    public p_2 e0(l_2 key, p_2 value) {
        return l.put(key, value);
    }

    /** Removes a value; returns the removed one. */
    public p_2 g0(l_2 key) {
        return l.remove(key);
    }

    /** The value; asDirect follows a reference to its target. */
    public p_2 P(l_2 key, boolean asDirect) {
        p_2 o = l.get(key);
        return asDirect ? resolve(o) : o;
    }

    /** The value as an array (reference followed), else null. */
    public a_2 Q(l_2 key) {
        p_2 o = resolve(l.get(key));
        return o instanceof a_2 ? (a_2) o : null;
    }

    /** The value as a dictionary (reference followed), else null. */
    public f_2 T(l_2 key) {
        p_2 o = resolve(l.get(key));
        return o instanceof f_2 ? (f_2) o : null;
    }

    @Override
    public int v() {
        return 2;
    }
}
