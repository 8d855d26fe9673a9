package outline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pdf.PdfString;
import pdf.PdfArray;
import pdf.PdfDictionary;
import pdf.PdfDocument;
import pdf.PdfException;
import pdf.PdfIndirectReference;
import pdf.PdfName;
import pdf.PdfObject;
import pdf.PdfObjectWrapper;

/**
 * Wrapper around an indirect dictionary that holds a list of OutlineItems,
 * reads their tree and their expanded / bold state from the dictionary and
 * writes them back to it.
 */
public class OutlineTree extends PdfObjectWrapper<PdfDictionary> {

    public List<OutlineItem> items = new ArrayList<>();



    @Override
    public boolean isWrappedObjectMustBeIndirect()
    {
        return true;
    }
    /**
     * Reads the items listed in the dictionary and arranges them as a tree.
     *
     * @param dictionary the indirect dictionary to wrap
     */
    public OutlineTree(PdfDictionary dictionary) {
        super(dictionary);
        if (dictionary.indirectReference == null)
            throw new PdfException("Object must be indirect to work with this wrapper.");

    // A missing or empty list leaves items empty.
    PdfArray array = pdfObject.getAsArray(PdfName.OCGs);
    if (array==null || array.isEmpty())
        return;

    TreeMap<PdfIndirectReference, OutlineItem> outlineMap = new TreeMap<>();

    // Create an item for every listed object
    for (int i=0;i<array.size();i++) {
        // included=false marks the item as not yet placed; items still unplaced after parsing are
        // appended at the end.
        OutlineItem layer = new OutlineItem(array.getAsDictionary(i).makeIndirect(pdfObject.indirectReference.document));
        layer.included = false;
        // Keyed by destination, so a later entry with the same destination replaces an earlier
        // one. Unplaced items are appended in the map's key order.
        outlineMap.put(layer.getDestination(), layer);
    }

    // Obtain expanded / bold attributes
    PdfDictionary outlineAttributes = pdfObject.getAsDictionary(PdfName.D);
    if (outlineAttributes!=null && outlineAttributes.map.size() != 0) {
        PdfArray closedPages = outlineAttributes.getAsArray(PdfName.OFF);
        // References that were not listed are skipped, as in parseOutline.
        if (closedPages !=null) for (int i=0;i<closedPages.size();i++) {
            OutlineItem closed = outlineMap.get((PdfIndirectReference) closedPages.get(i, false));
            if (closed != null)
                closed.expanded = false;
        }

        PdfArray boldPages = outlineAttributes.getAsArray(PdfName.Locked);
        if (boldPages !=null) for (int i=0;i<boldPages.size();i++) {
            OutlineItem bold = outlineMap.get((PdfIndirectReference) boldPages.get(i, false));
            if (bold != null)
                bold.bold = true;
        }

        // Arrange the items as a tree from the nested array
        PdfArray destArray = outlineAttributes.getAsArray(PdfName.Order);
        // parseOutline adds placed items to items first, in nested-array order.
        if (destArray!=null && !destArray.isEmpty())
            parseOutline(null, destArray, outlineMap);
    }

    // Finally add any unprocessed items to list of items
    for (OutlineItem item : outlineMap.values())
        if (!item.included)
            items.add(item);
    }

    /**
     * Writes one item into pdfArray. An untitled item adds its reference, then its children as the
     * next element. A titled item adds ["title", children...]. Example: A with children B, C gives
     * A, [B, C]; title "T" with child B gives ["T", B]. Excluded items write nothing. A titled
     * item whose children list is null also writes nothing.
     */
    public static void appendOutline (PdfArray pdfArray, OutlineItem item) {
        if (!item.included)
            return;

        if (item.title == null)
            pdfArray.list.add(item.pdfObject.indirectReference);

        List<OutlineItem> outlineList = item.children ==null ? null : new ArrayList<>(item.children);
        if (outlineList==null)
            return;

        PdfArray childArray = new PdfArray();

        // Add title, if any
        if (item.title != null) {
            PdfString string = new PdfString(item.title, "UnicodeBig");
            childArray.list.add(string);
        }

        for (OutlineItem child : outlineList)
            appendOutline (childArray, child);

        // An empty sub-array is not written, so an untitled item with an empty children list
        // writes only its reference.
        if (childArray.size()>0)
            pdfArray.list.add(childArray);
    }

    // Writes the items, their tree and their state back to the underlying dictionary
    @Override
    public void flush() {
        // Only items with a listed object (no title) go in this list; titled items exist only in
        // the nested array.
        PdfArray pdfArray = new PdfArray();
        for (OutlineItem item: items) {
            if (item.title == null)
                pdfArray.list.add(item.getDestination());
        }
        pdfObject.put(PdfName.OCGs, pdfArray);

        PdfArray annotations = null;
        PdfDictionary outlineAttributes = pdfObject.getAsDictionary(PdfName.D);
        if (outlineAttributes != null)
            annotations = outlineAttributes.getAsArray(PdfName.RBGroups);
        // D is replaced by a new dictionary that keeps only the RBGroups entry; the rest is rebuilt
        // below.
        PdfDictionary catalogMap = new PdfDictionary();
        if (annotations !=null)
            catalogMap.put(PdfName.RBGroups, annotations);
        pdfObject.put(PdfName.D, catalogMap);

        // Only top-level items start the nested array; children are written through their parent.
        List<OutlineItem> topList = new ArrayList<>(items);
        for (int i=0; i<topList.size();i++) {
            OutlineItem item = topList.get(i);
            if (item.parent !=null) {
                // remove shifts later elements down, so i is stepped back to check the same index
                // again.
                topList.remove(item);
                i--;
            }
        }

        PdfArray outlineArray = new PdfArray();
        for (OutlineItem item: topList)
            appendOutline(outlineArray, item);

        catalogMap.put(PdfName.Order, outlineArray);


        pdfArray = new PdfArray();
        for (OutlineItem item: items) {
            if (item.title == null && !item.expanded)
                pdfArray.list.add(item.getDestination());
        }
        // With no matches the key is removed rather than written as an empty array.
        if (pdfArray.size()>0)
            catalogMap.put(PdfName.OFF, pdfArray);
        else catalogMap.remove(PdfName.OFF);


        pdfArray = new PdfArray();
        for (OutlineItem item: items) {
            if (item.title == null && item.bold)
                pdfArray.list.add(item.getDestination());
        }
        if (pdfArray.size()>0)
            catalogMap.put(PdfName.Locked, pdfArray);
        else catalogMap.remove(PdfName.Locked);

        // addNamedDestination appends to AS, so AS is cleared first; otherwise each call of flush()
        // would add the entries again.
        catalogMap.remove(PdfName.AS);
            addNamedDestination(PdfName.View, PdfName.Zoom);
            addNamedDestination(PdfName.View, PdfName.View);
            addNamedDestination(PdfName.Print, PdfName.Print);
            addNamedDestination(PdfName.Export, PdfName.Export);
        // Runs last, after the dictionary holds the new state.
        super.flush();
    }

    /**
     * Adds {Event: destination, Category: [type], OCGs: matches} to the AS array of D, creating AS if absent.
     * Matches are the listed items whose Usage dictionary has a type entry. With no match nothing is
     * added. D must already exist.
     */
    public final void addNamedDestination(PdfName destination, PdfName type) {
        PdfArray matchArray = new PdfArray();
        for(OutlineItem item: items) {
            if (item.title == null) {
            PdfDictionary destinationDict = item.pdfObject.getAsDictionary(PdfName.Usage);
                if (destinationDict!=null && destinationDict.get(type,true)!=null)
                    matchArray.list.add(item.pdfObject.indirectReference);
            }
        }
        if (matchArray.size()==0)
            return;

        PdfDictionary outlineAttributes = pdfObject.getAsDictionary(PdfName.D);
        PdfArray dests = outlineAttributes.getAsArray(PdfName.AS);
        if (dests == null) {
            dests = new PdfArray();
            outlineAttributes.put(PdfName.AS, dests);
        }
        PdfDictionary nameEntry = new PdfDictionary();
        nameEntry.put(PdfName.Event, destination);

        PdfArray titleArray = new PdfArray();
        titleArray.list.add(type);

        nameEntry.put(PdfName.Category, titleArray);
        nameEntry.put(PdfName.OCGs, matchArray);

        dests.list.add(nameEntry);
    }

    /**
     * A reference (getType()==3) is an item, and an untitled array right after it holds its children.
     * An array starting with a string (getType()==10) is a titled item whose remaining elements are its children.
     * Any other array is read into the current parent. Example: [R1, [R2, R3], ["T", R4]] gives R1
     * with children R2 and R3, and T with child R4.
     */
    public final void parseOutline(OutlineItem parent, PdfArray outlineArray, Map<PdfIndirectReference, OutlineItem> outlineMap) {

        for (int i=0;i<outlineArray.size();i++) {
        PdfObject object = outlineArray.get(i);
            if(object.getType()==3) { // Item that refers to a listed object
            PdfIndirectReference reference = object.indirectReference;
            OutlineItem item = outlineMap.get(reference);
                // References that were not listed are skipped.
                if (item == null)
                    continue;
                items.add(item);
                item.included = true;

                // addChild throws if the same reference is placed under a second parent.
                if (parent !=null)
                    parent.addChild(item);

                // Index of potential children; an array that starts with a title is a titled
                // sibling, not children.
                final int index = i +1;
                if (index<outlineArray.size() && outlineArray.get(index).getType()==1
                        && (outlineArray.getAsArray(index).isEmpty() || outlineArray.getAsArray(index).get(0).getType()!=10)) {
                    parseOutline(item, outlineArray.getAsArray(index), outlineMap);
                    // Skips the children array just consumed.
                    i++;
                }
            } else
            if(object.getType()==1) { // If item is an Array
            PdfArray list = (PdfArray)object;
                if (list.isEmpty())
                    continue;
            PdfObject candidate = list.get(0);
            String title = null;
                if (candidate.getType()==10) { // Title exists
                    title = ((PdfString)candidate).getValue();
                } else {
                    // Recurse
                    parseOutline(parent, list, outlineMap);
                    continue;
                }

            PdfDocument document = pdfObject.indirectReference.document;
                if (title == null)
                    throw new IllegalArgumentException("Invalid title argument");
            OutlineItem item = new OutlineItem(document);
                item.title  = title;
                item.included = true;
                items.add(item);

                if (parent !=null)
                    parent.addChild(item);

                final int size = list.size();
                list = new PdfArray(list.list.subList(1,size));
                parseOutline(item, list, outlineMap);
            }
        }
    }
}
