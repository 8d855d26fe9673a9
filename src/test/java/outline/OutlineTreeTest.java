package outline;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import o6.a0_2;
import o6.a_2;
import o6.f_2;
import o6.l_2;
import o6.p_2;
import org.junit.Test;

/** OutlineTree / OutlineItem read their dictionary into a tree and write it back. */
public class OutlineTreeTest {
    private final List<f_2> dicts = new ArrayList<>();

    @Test
    public void readsTreeAndStateThenWritesThemBackOnce() {
        for (int i = 0; i < 5; i++) dicts.add(new f_2().b0_4(null));
        f_2 usage = new f_2();
        usage.e0(l_2.L5, new f_2());
        dicts.get(0).e0(l_2.H5, usage);
        f_2 root = new f_2().b0_4(null);
        root.e0(l_2.v3, array(ref(0), ref(1), ref(2), ref(3), ref(4)));
        f_2 state = new f_2();
        state.e0(l_2.y3, array(ref(1)));
        state.e0(l_2.T2, array(ref(2)));
        state.e0(l_2.c4, array(ref(0)));
        state.e0(l_2.C3, array(ref(0), array(ref(1), ref(2)), array(new a0_2("T", "UnicodeBig"), ref(3))));
        root.e0(l_2.X0, state);

        OutlineTree tree = new OutlineTree(root);
        String read = "D0 D1-<D0 D2*<D0 T D3<T D4";
        assertEquals(read, items(tree));

        String written = "{/RBGroups=[D0], /Order=[D0 [D1 D2] [T D3]], /OFF=[D1], /Locked=[D2],"
                + " /AS=[{/Event=/View, /Category=[/View], /OCGs=[D0]}]}";
        for (int pass = 0; pass < 2; pass++) {
            tree.c();
            assertEquals("[D0 D1 D2 D3 D4]", render(root.Q(l_2.v3)));
            assertEquals(written, render(root.T(l_2.X0)));
        }
        assertEquals(read, items(new OutlineTree(root)));
    }

    @Test
    public void aTitledGroupAfterAnItemIsItsSiblingAndUnlistedStateIsSkipped() {
        for (int i = 0; i < 3; i++) dicts.add(new f_2().b0_4(null));
        f_2 root = new f_2().b0_4(null);
        root.e0(l_2.v3, array(ref(0), ref(1)));
        f_2 state = new f_2();
        state.e0(l_2.y3, array(ref(2)));
        state.e0(l_2.T2, array(ref(2), ref(1)));
        state.e0(l_2.C3, array(ref(0), array(new a0_2("T", "UnicodeBig"), ref(1))));
        root.e0(l_2.X0, state);

        assertEquals("D0 T D1*<T", items(new OutlineTree(root)));
    }

    private p_2 ref(int i) {
        return dicts.get(i).j;
    }

    private static a_2 array(p_2... items) {
        return new a_2(Arrays.asList(items));
    }

    private String name(OutlineItem item) {
        return item.title != null ? item.title : "D" + dicts.indexOf(item.j);
    }

    private String items(OutlineTree tree) {
        StringBuilder sb = new StringBuilder();
        for (OutlineItem item : tree.items) {
            sb.append(sb.length() > 0 ? " " : "").append(name(item)).append(item.expanded ? "" : "-")
                    .append(item.bold ? "*" : "").append(item.parent == null ? "" : "<" + name(item.parent));
        }
        return sb.toString();
    }

    private String render(p_2 o) {
        StringBuilder sb = new StringBuilder();
        if (o instanceof a_2) {
            for (p_2 e : ((a_2) o).l) sb.append(sb.length() > 0 ? " " : "").append(render(e));
            return "[" + sb + "]";
        }
        if (o instanceof f_2) {
            for (Map.Entry<l_2, p_2> e : ((f_2) o).l.entrySet())
                sb.append(sb.length() > 0 ? ", " : "").append(e.getKey()).append('=').append(render(e.getValue()));
            return "{" + sb + "}";
        }
        if (o instanceof a0_2) return ((a0_2) o).T();
        for (f_2 d : dicts) if (d.j == o) return "D" + dicts.indexOf(d);
        return String.valueOf(o);
    }
}
