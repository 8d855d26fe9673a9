// Stand-in for iText's PDF name object: a value-equal name.
package o6;

public final class l_2 extends p_2 {

    public static final l_2 C3 = new l_2("Order");
    public static final l_2 D1 = new l_2("Event");
    public static final l_2 F1 = new l_2("Export");
    public static final l_2 H5 = new l_2("Usage");
    public static final l_2 L5 = new l_2("View");
    public static final l_2 S = new l_2("AS");
    public static final l_2 T2 = new l_2("Locked");
    public static final l_2 V3 = new l_2("Print");
    public static final l_2 X0 = new l_2("D");
    public static final l_2 b6 = new l_2("Zoom");
    public static final l_2 c4 = new l_2("RBGroups");
    public static final l_2 u3 = new l_2("OCG");
    public static final l_2 v3 = new l_2("OCGs");
    public static final l_2 w5 = new l_2("Type");
    public static final l_2 y0 = new l_2("Category");
    public static final l_2 y3 = new l_2("OFF");

    private final String value;

    public l_2(String value) {
        this.value = value;
    }

    @Override
    public int v() {
        return 6;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && value.equals(((l_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "/" + value;
    }
}
