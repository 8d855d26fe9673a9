// Stand-in for iText's layout Property: the ids of the properties a paragraph takes.
package pdf.layout;

/**
 * Holds only seven of iText's ids.
 */
public final class Property {
    public static final int FONT = 20;
    public static final int FONT_SIZE = 24;
    public static final int MARGIN_BOTTOM = 43;
    public static final int MARGIN_TOP = 46;
    public static final int PADDING_LEFT = 48;
    public static final int PADDING_RIGHT = 49;
    public static final int TEXT_ALIGNMENT = 70;

    private Property() {
    }
}
