// Stand-in for iText's PDF object wrapper: holds the wrapped object for a typed view of it.
package pdf;

public abstract class PdfObjectWrapper<T extends PdfObject> {

    public T pdfObject;

    /** Only stores the object; subclasses check indirectness themselves. */
    public PdfObjectWrapper(T pdfObject) {
        this.pdfObject = pdfObject;
    }

    /** Whether the wrapped object must be indirect. */
    public abstract boolean isWrappedObjectMustBeIndirect();

    /** Flush hook: the objects stay in memory here, so there is nothing to write. */
    public void flush() {
    }
}
