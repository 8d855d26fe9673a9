package outline;

import java.util.ArrayList;
import java.util.List;

import o6.f_2;
import pdf.PdfDocument;
import o6.j_2;
import o6.l_2;
import o6.r_2;

/**
 * Wrapper around an indirect dictionary that carries an optional title and
 * can be arranged in a tree of items through addChild().
 */
public class OutlineItem extends r_2<f_2> {

    public OutlineItem parent;
    public List<OutlineItem> children;


    public String title;

    public boolean expanded = true;
    public boolean included = true;

    public boolean bold = false;

    @Override
    public boolean e() {
        return true;
    }

    /**
     * The dictionary must be indirect (j not null), otherwise this throws.
     */
    public OutlineItem(f_2 dictionary) {
        super(dictionary);
        if (dictionary.j == null)
            throw new h6.a_2("Object must be indirect to work with this wrapper.");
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

    public j_2 getDestination() {
        j.b0_4(j.j.q);
        return j.j;
    }

    /**
     * Builds on a new dictionary; parseOutline uses this for titled items that have no listed
     * object.
     */
    public OutlineItem(PdfDocument document) {
        super(new f_2());
        j.E(document, null);
        j.e0(l_2.w5, l_2.u3);
    }

}
