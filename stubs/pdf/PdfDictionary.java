// Stand-in for iText's PDF dictionary: a name-keyed map of PDF objects that can be made indirect.
package pdf;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdfDictionary extends PdfObject {

    public final Map<PdfName, PdfObject> map = new LinkedHashMap<>();

    public PdfDictionary() {
    }

    /** Makes the dictionary indirect in the document unless it already is. */
    public PdfDictionary makeIndirect(PdfDocument document) {
        if (indirectReference == null)
            makeIndirect(document, null);
        return this;
    }

    /** Makes the dictionary indirect under reference, or under a new numbered one when it is null. */
    public PdfDictionary makeIndirect(PdfDocument document, PdfIndirectReference reference) {
        // Unlike iText, which returns at once when the document is null or the object is already
        // indirect, this always rebinds to the given or a new reference.
        if (reference == null)
            reference = new PdfIndirectReference(document, this);
        reference.document = document;
        reference.target = this;
        indirectReference = reference;
        return this;
    }

    /** Puts a value; returns the previous one. */
    public PdfObject put(PdfName key, PdfObject value) {
        return map.put(key, value);
    }

    /** Removes a value; returns the removed one. */
    public PdfObject remove(PdfName key) {
        return map.remove(key);
    }

    /** The value; asDirect follows a reference to its target. */
    public PdfObject get(PdfName key, boolean asDirect) {
        PdfObject o = map.get(key);
        return asDirect ? resolve(o) : o;
    }

    /** The value as an array (reference followed), else null. */
    public PdfArray getAsArray(PdfName key) {
        PdfObject o = resolve(map.get(key));
        return o instanceof PdfArray ? (PdfArray) o : null;
    }

    /** The value as a dictionary (reference followed), else null. */
    public PdfDictionary getAsDictionary(PdfName key) {
        PdfObject o = resolve(map.get(key));
        return o instanceof PdfDictionary ? (PdfDictionary) o : null;
    }

    @Override
    public int getType() {
        // iText's dictionary code is 3, and 2 there means a boolean.
        return 2;
    }
}
