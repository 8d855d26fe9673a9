// Stand-in for iText's PDF array: an ordered list of PDF objects.
package pdf;

import java.util.ArrayList;
import java.util.List;

public final class PdfArray extends PdfObject {

    public final List<PdfObject> list;

    public PdfArray() {
        list = new ArrayList<>();
    }

    /** Copies the items, so a sub-list view may be passed. */
    public PdfArray(List<? extends PdfObject> items) {
        list = new ArrayList<>(items);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /** The raw element: a reference stays a reference. */
    public PdfObject get(int i) {
        // Gives the raw element, unlike iText, whose get(int) follows a reference to its target.
        return list.get(i);
    }

    /** The element; asDirect follows a reference to its target. */
    public PdfObject get(int i, boolean asDirect) {
        return asDirect ? resolve(list.get(i)) : list.get(i);
    }

    /** The element as an array (reference followed), else null. */
    public PdfArray getAsArray(int i) {
        PdfObject o = resolve(list.get(i));
        return o instanceof PdfArray ? (PdfArray) o : null;
    }

    /** The element as a dictionary (reference followed), else null. */
    public PdfDictionary getAsDictionary(int i) {
        PdfObject o = resolve(list.get(i));
        return o instanceof PdfDictionary ? (PdfDictionary) o : null;
    }

    @Override
    public int getType() {
        return 1;
    }
}
