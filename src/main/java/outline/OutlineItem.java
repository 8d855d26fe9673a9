package outline;

import java.util.ArrayList;
import java.util.List;

import pdf.PdfDictionary;
import pdf.PdfDocument;
import pdf.PdfException;
import pdf.PdfIndirectReference;
import pdf.PdfName;
import pdf.PdfObjectWrapper;

/**
 * Wrapper around an indirect dictionary that carries an optional title and
 * can be arranged in a tree of items through addChild().
 */
public class OutlineItem extends PdfObjectWrapper<PdfDictionary> {

    public OutlineItem parent;
    public List<OutlineItem> children;


    public String title;

    public boolean expanded = true;
    public boolean included = true;

    public boolean bold = false;

    @Override
    public boolean isWrappedObjectMustBeIndirect() {
        return true;
    }

    /**
     * The dictionary must be indirect (indirectReference not null), otherwise this throws.
     */
    public OutlineItem(PdfDictionary dictionary) {
        super(dictionary);
        if (dictionary.indirectReference == null)
            throw new PdfException("Object must be indirect to work with this wrapper.");
    }

    /**
     * An item may have only one parent; adding one that already has a parent throws. The children
     * list is created on first use, so null means no children.
     */
    public void addChild(OutlineItem childLayer) {
        if (childLayer.parent != null)
            throw new IllegalArgumentException("Illegal argument: childLayer");
        childLayer.parent = this;
        if (children == null)
            children = new ArrayList<>();
        children.add(childLayer);
    }

    public PdfIndirectReference getDestination() {
        pdfObject.makeIndirect(pdfObject.indirectReference.document);
        return pdfObject.indirectReference;
    }

    /**
     * Builds on a new dictionary; parseOutline uses this for titled items that have no listed
     * object.
     */
    public OutlineItem(PdfDocument document) {
        super(new PdfDictionary());
        pdfObject.makeIndirect(document, null);
        pdfObject.put(PdfName.Type, PdfName.OCG);
    }

}
