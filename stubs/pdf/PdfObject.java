// Stand-in for iText's PDF object base class: a typed value that may be made indirect.
package pdf;

public abstract class PdfObject {

    /** The object's indirect reference; null while the object is direct. A reference holds itself. */
    public PdfIndirectReference indirectReference;

    /** Type code: 1 array, 2 dictionary, 3 indirect reference, 6 name, 10 string. */
    public abstract int getType();

    /** Follows an indirect reference to its target; any other object is returned as is. */
    static PdfObject resolve(PdfObject o) {
        return o instanceof PdfIndirectReference ? ((PdfIndirectReference) o).target : o;
    }
}
