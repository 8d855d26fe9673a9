// Stand-in for iText's PDF name object: a value-equal name.
package pdf;

/**
 * Holds only sixteen of the predefined name constants, unlike iText's PdfName, which declares many
 * more; any other name has to be built with the constructor.
 */
public final class PdfName extends PdfObject {

    public static final PdfName AS = new PdfName("AS");
    public static final PdfName Category = new PdfName("Category");
    public static final PdfName D = new PdfName("D");
    public static final PdfName Event = new PdfName("Event");
    public static final PdfName Export = new PdfName("Export");
    public static final PdfName Locked = new PdfName("Locked");
    public static final PdfName OCG = new PdfName("OCG");
    public static final PdfName OCGs = new PdfName("OCGs");
    public static final PdfName OFF = new PdfName("OFF");
    public static final PdfName Order = new PdfName("Order");
    public static final PdfName Print = new PdfName("Print");
    public static final PdfName RBGroups = new PdfName("RBGroups");
    public static final PdfName Type = new PdfName("Type");
    public static final PdfName Usage = new PdfName("Usage");
    public static final PdfName View = new PdfName("View");
    public static final PdfName Zoom = new PdfName("Zoom");

    private final String value;

    public PdfName(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfName && value.equals(((PdfName) other).value);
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
