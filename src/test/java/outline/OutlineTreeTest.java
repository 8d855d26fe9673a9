/*
 * Builds PDF optional-content properties by hand, as an /OCGs array of indirect group dictionaries
 * plus a default /D configuration. It then checks how OutlineTree turns them into its flat items
 * list and how flush writes them back. Groups are named Dn by their index in dicts. items() prints
 * each item with "-" when not expanded, "*" when bold and "<parent" for its parent, and render()
 * prints arrays and dictionaries, so whole structures compare as strings. The tests show that a
 * group in /OFF reads as not expanded, one in /Locked reads as bold, and /Order nesting sets the
 * parent links.
 */
package outline;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pdf.PdfString;
import pdf.PdfArray;
import pdf.PdfDictionary;
import pdf.PdfName;
import pdf.PdfObject;
import org.junit.Test;

/** OutlineTree / OutlineItem read their dictionary into a tree and write it back. */
public class OutlineTreeTest {
    /**
     * Groups made by each test, indexed to give the names D0, D1, and so on. JUnit makes a new
     * instance per test, so the list starts empty.
     */
    private final List<PdfDictionary> dicts = new ArrayList<>();

    @Test
    public void readsTreeAndStateThenWritesThemBackOnce() {
        // makeIndirect gives each group the indirectReference that ref() returns and render()
        // matches by identity.
        for (int i = 0; i < 5; i++) dicts.add(new PdfDictionary().makeIndirect(null));
        PdfDictionary usage = new PdfDictionary();
        usage.put(PdfName.View, new PdfDictionary());
        // Only D0 has a /Usage with /View; flush turns that into the /AS entry seen in the written
        // string.
        dicts.get(0).put(PdfName.Usage, usage);
        PdfDictionary root = new PdfDictionary().makeIndirect(null);
        root.put(PdfName.OCGs, array(ref(0), ref(1), ref(2), ref(3), ref(4)));
        PdfDictionary state = new PdfDictionary();
        state.put(PdfName.OFF, array(ref(1)));
        state.put(PdfName.Locked, array(ref(2)));
        state.put(PdfName.RBGroups, array(ref(0)));
        // /Order holds D0, then an array with D0's children D1 and D2, then an array starting with
        // a string, which is a titled group "T" holding D3. D4 is in /OCGs but not in /Order.
        state.put(PdfName.Order, array(ref(0), array(ref(1), ref(2)), array(new PdfString("T", "UnicodeBig"), ref(3))));
        root.put(PdfName.D, state);

        OutlineTree tree = new OutlineTree(root);
        // D4 still appears, last and at top level, though /Order leaves it out; T has no parent.
        String read = "D0 D1-<D0 D2*<D0 T D3<T D4";
        assertEquals(read, items(tree));

        String written = "{/RBGroups=[D0], /Order=[D0 [D1 D2] [T D3]], /OFF=[D1], /Locked=[D2],"
                + " /AS=[{/Event=/View, /Category=[/View], /OCGs=[D0]}]}";
        // Two passes: a second flush must give the same arrays and dictionary, with nothing added
        // twice, such as a second /AS entry.
        for (int pass = 0; pass < 2; pass++) {
            tree.flush();
            assertEquals("[D0 D1 D2 D3 D4]", render(root.getAsArray(PdfName.OCGs)));
            assertEquals(written, render(root.getAsDictionary(PdfName.D)));
        }
        // Reading the written dictionary again gives the same items, so flush keeps everything the
        // reader uses.
        assertEquals(read, items(new OutlineTree(root)));
    }

    @Test
    public void aTitledGroupAfterAnItemIsItsSiblingAndUnlistedStateIsSkipped() {
        // D2 is never added to /OCGs, so its /OFF and /Locked entries must be skipped.
        for (int i = 0; i < 3; i++) dicts.add(new PdfDictionary().makeIndirect(null));
        PdfDictionary root = new PdfDictionary().makeIndirect(null);
        root.put(PdfName.OCGs, array(ref(0), ref(1)));
        PdfDictionary state = new PdfDictionary();
        state.put(PdfName.OFF, array(ref(2)));
        state.put(PdfName.Locked, array(ref(2), ref(1)));
        // [T D1] after D0 is a titled group of its own, not a list of D0's children, so T has no
        // parent and D1 (locked) is bold under T.
        state.put(PdfName.Order, array(ref(0), array(new PdfString("T", "UnicodeBig"), ref(1))));
        root.put(PdfName.D, state);

        assertEquals("D0 T D1*<T", items(new OutlineTree(root)));
    }

    private PdfObject ref(int i) {
        return dicts.get(i).indirectReference;
    }

    private static PdfArray array(PdfObject... items) {
        return new PdfArray(Arrays.asList(items));
    }

    /**
     * Titled groups print their title; the others print D plus the index of their pdfObject in
     * dicts, which is -1 for an object not made by this test.
     */
    private String name(OutlineItem item) {
        return item.title != null ? item.title : "D" + dicts.indexOf(item.pdfObject);
    }

    private String items(OutlineTree tree) {
        StringBuilder sb = new StringBuilder();
        for (OutlineItem item : tree.items) {
            sb.append(sb.length() > 0 ? " " : "").append(name(item)).append(item.expanded ? "" : "-")
                    .append(item.bold ? "*" : "").append(item.parent == null ? "" : "<" + name(item.parent));
        }
        return sb.toString();
    }

    /**
     * Arrays print as [a b], dictionaries as {key=value, ...} in their map's iteration order,
     * strings by value and known group references as Dn. Because of the == test, only the
     * reference objects made by makeIndirect count. The written string thus also depends on the
     * key order of PdfDictionary's map.
     */
    private String render(PdfObject o) {
        StringBuilder sb = new StringBuilder();
        if (o instanceof PdfArray) {
            for (PdfObject e : ((PdfArray) o).list) sb.append(sb.length() > 0 ? " " : "").append(render(e));
            return "[" + sb + "]";
        }
        if (o instanceof PdfDictionary) {
            for (Map.Entry<PdfName, PdfObject> e : ((PdfDictionary) o).map.entrySet())
                sb.append(sb.length() > 0 ? ", " : "").append(e.getKey()).append('=').append(render(e.getValue()));
            return "{" + sb + "}";
        }
        if (o instanceof PdfString) return ((PdfString) o).getValue();
        for (PdfDictionary d : dicts) if (d.indirectReference == o) return "D" + dicts.indexOf(d);
        return String.valueOf(o);
    }
}
