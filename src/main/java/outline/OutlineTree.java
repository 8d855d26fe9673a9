package outline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import o6.a0_2;
import o6.a_2;
import o6.f_2;
import pdf.PdfDocument;
import o6.j_2;
import o6.l_2;
import o6.p_2;
import o6.r_2;

/**
 * Wrapper around an indirect dictionary that holds a list of OutlineItems,
 * reads their tree and their expanded / bold state from the dictionary and
 * writes them back to it.
 */
public class OutlineTree extends r_2<f_2> {

    public List<OutlineItem> items = new ArrayList<>();



    @Override
    public boolean e()
    {
        return true;
    }
    /**
     * Reads the items listed in the dictionary and arranges them as a tree.
     *
     * @param dictionary the indirect dictionary to wrap
     */
    public OutlineTree(f_2 dictionary) {
        super(dictionary);
        if (dictionary.j == null)
            throw new h6.a_2("Object must be indirect to work with this wrapper.");

    // A missing or empty list leaves items empty.
    a_2 array = j.Q(l_2.v3);
    if (array==null || array.isEmpty())
        return;

    TreeMap<j_2, OutlineItem> outlineMap = new TreeMap<>();

    // Create an item for every listed object
    for (int i=0;i<array.size();i++) {
        // included=false marks the item as not yet placed; items still unplaced after parsing are
        // appended at the end.
        OutlineItem layer = new OutlineItem(array.Q(i).b0_4(j.j.q));
        layer.included = false;
        // Keyed by destination, so a later entry with the same destination replaces an earlier
        // one. Unplaced items are appended in the map's key order.
        outlineMap.put(layer.getDestination(), layer);
    }

    // Obtain expanded / bold attributes
    f_2 outlineAttributes = j.T(l_2.X0);
    if (outlineAttributes!=null && outlineAttributes.l.size() != 0) {
        a_2 closedPages = outlineAttributes.Q(l_2.y3);
        // References that were not listed are skipped, as in parseOutline.
        if (closedPages !=null) for (int i=0;i<closedPages.size();i++) {
            OutlineItem closed = outlineMap.get((j_2) closedPages.O(i, false));
            if (closed != null)
                closed.expanded = false;
        }

        a_2 boldPages = outlineAttributes.Q(l_2.T2);
        if (boldPages !=null) for (int i=0;i<boldPages.size();i++) {
            OutlineItem bold = outlineMap.get((j_2) boldPages.O(i, false));
            if (bold != null)
                bold.bold = true;
        }

        // Arrange the items as a tree from the nested array
        a_2 destArray = outlineAttributes.Q(l_2.C3);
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
    public static void appendOutline (a_2 pdfArray, OutlineItem item) {
        if (!item.included)
            return;

        if (item.title == null)
            pdfArray.l.add(item.j.j);

        List<OutlineItem> outlineList = item.children ==null ? null : new ArrayList<>(item.children);
        if (outlineList==null)
            return;

        a_2 childArray = new a_2();

        // Add title, if any
        if (item.title != null) {
            a0_2 string = new a0_2(item.title, "UnicodeBig");
            childArray.l.add(string);
        }

        for (OutlineItem child : outlineList)
            appendOutline (childArray, child);

        // An empty sub-array is not written, so an untitled item with an empty children list
        // writes only its reference.
        if (childArray.size()>0)
            pdfArray.l.add(childArray);
    }

    // Writes the items, their tree and their state back to the underlying dictionary
    @Override
    public void c() {
        // Only items with a listed object (no title) go in this list; titled items exist only in
        // the nested array.
        a_2 pdfArray = new a_2();
        for (OutlineItem item: items) {
            if (item.title == null)
                pdfArray.l.add(item.getDestination());
        }
        j.e0(l_2.v3, pdfArray);

        a_2 annotations = null;
        f_2 outlineAttributes = j.T(l_2.X0);
        if (outlineAttributes != null)
            annotations = outlineAttributes.Q(l_2.c4);
        // X0 is replaced by a new dictionary that keeps only the c4 entry; the rest is rebuilt
        // below.
        f_2 catalogMap = new f_2();
        if (annotations !=null)
            catalogMap.e0(l_2.c4, annotations);
        j.e0(l_2.X0, catalogMap);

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

        a_2 outlineArray = new a_2();
        for (OutlineItem item: topList)
            appendOutline(outlineArray, item);

        catalogMap.e0(l_2.C3, outlineArray);


        pdfArray = new a_2();
        for (OutlineItem item: items) {
            if (item.title == null && !item.expanded)
                pdfArray.l.add(item.getDestination());
        }
        // With no matches the key is removed rather than written as an empty array.
        if (pdfArray.size()>0)
            catalogMap.e0(l_2.y3, pdfArray);
        else catalogMap.g0(l_2.y3);


        pdfArray = new a_2();
        for (OutlineItem item: items) {
            if (item.title == null && item.bold)
                pdfArray.l.add(item.getDestination());
        }
        if (pdfArray.size()>0)
            catalogMap.e0(l_2.T2, pdfArray);
        else catalogMap.g0(l_2.T2);

        // addNamedDestination appends to S, so S is cleared first; otherwise each call of c()
        // would add the entries again.
        catalogMap.g0(l_2.S);
            addNamedDestination(l_2.L5, l_2.b6);
            addNamedDestination(l_2.L5, l_2.L5);
            addNamedDestination(l_2.V3, l_2.V3);
            addNamedDestination(l_2.F1, l_2.F1);
        // Runs last, after the dictionary holds the new state.
        super.c();
    }

    /**
     * Adds {D1: destination, y0: [type], v3: matches} to the S array of X0, creating S if absent.
     * Matches are the listed items whose H5 dictionary has a type entry. With no match nothing is
     * added. X0 must already exist.
     */
    public final void addNamedDestination(l_2 destination, l_2 type) {
        a_2 matchArray = new a_2();
        for(OutlineItem item: items) {
            if (item.title == null) {
            f_2 destinationDict = item.j.T(l_2.H5);
                if (destinationDict!=null && destinationDict.P(type,true)!=null)
                    matchArray.l.add(item.j.j);
            }
        }
        if (matchArray.size()==0)
            return;

        f_2 outlineAttributes = j.T(l_2.X0);
        a_2 dests = outlineAttributes.Q(l_2.S);
        if (dests == null) {
            dests = new a_2();
            outlineAttributes.e0(l_2.S, dests);
        }
        f_2 nameEntry = new f_2();
        nameEntry.e0(l_2.D1, destination);

        a_2 titleArray = new a_2();
        titleArray.l.add(type);

        nameEntry.e0(l_2.y0, titleArray);
        nameEntry.e0(l_2.v3, matchArray);

        dests.l.add(nameEntry);
    }

    /**
     * A reference (v()==3) is an item, and an untitled array right after it holds its children.
     * An array starting with a string (v()==10) is a titled item whose remaining elements are its children.
     * Any other array is read into the current parent. Example: [R1, [R2, R3], ["T", R4]] gives R1
     * with children R2 and R3, and T with child R4.
     */
    public final void parseOutline(OutlineItem parent, a_2 outlineArray, Map<j_2, OutlineItem> outlineMap) {

        for (int i=0;i<outlineArray.size();i++) {
        p_2 object = outlineArray.N(i);
            if(object.v()==3) { // Item that refers to a listed object
            j_2 reference = object.j;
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
                if (index<outlineArray.size() && outlineArray.N(index).v()==1
                        && (outlineArray.P(index).isEmpty() || outlineArray.P(index).N(0).v()!=10)) {
                    parseOutline(item, outlineArray.P(index), outlineMap);
                    // Skips the children array just consumed.
                    i++;
                }
            } else
            if(object.v()==1) { // If item is an Array
            a_2 list = (a_2)object;
                if (list.isEmpty())
                    continue;
            p_2 candidate = list.N(0);
            String title = null;
                if (candidate.v()==10) { // Title exists
                    title = ((a0_2)candidate).T();
                } else {
                    // Recurse
                    parseOutline(parent, list, outlineMap);
                    continue;
                }

            PdfDocument document = j.j.q;
                if (title == null)
                    throw new IllegalArgumentException("Invalid title argument");
            OutlineItem item = new OutlineItem(document);
                item.title  = title;
                item.included = true;
                items.add(item);

                if (parent !=null)
                    parent.addChild(item);

                final int size = list.size();
                list = new a_2(list.l.subList(1,size));
                parseOutline(item, list, outlineMap);
            }
        }
    }
}
