// Stand-in for iText's Paragraph: keeps the text and its properties, and builds the OpenPDF paragraph from them.
package pdf.layout;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.util.HashMap;
import java.util.Map;

/**
 * Only font, size, alignment, top and bottom margins and left and right padding are read back, so
 * other properties set here do nothing, unlike iText, whose renderers honour many more.
 */
public class Paragraph {
    private final String text;
    private final Map<Integer, Object> properties = new HashMap<>();

    public Paragraph(String text) {
        this.text = text;
    }

    /** Sets one property by its Property id; ids the stand-in does not know are ignored when building. */
    public void setProperty(int property, Object value) {
        properties.put(property, value);
    }

    /** The OpenPDF paragraph: Helvetica 12 unless a font or size is set, tabs as four spaces. */
    public com.lowagie.text.Paragraph toParagraph() {
        Object size = properties.get(Property.FONT_SIZE);
        float fontSize = size != null ? ((Number) size).floatValue() : 12f;
        Object baseFont = properties.get(Property.FONT);
        Font font = baseFont != null ? new Font((BaseFont) baseFont, fontSize) : new Font(Font.HELVETICA, fontSize);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text.replace("\t", "    "), font);

        Object alignment = properties.get(Property.TEXT_ALIGNMENT);
        if (alignment != null) {
            paragraph.setAlignment(((TextAlignment) alignment).element);
        }
        Object value = properties.get(Property.MARGIN_TOP);
        if (value != null) {
            paragraph.setSpacingBefore(((Number) value).floatValue());
        }
        value = properties.get(Property.MARGIN_BOTTOM);
        if (value != null) {
            paragraph.setSpacingAfter(((Number) value).floatValue());
        }
        value = properties.get(Property.PADDING_LEFT);
        if (value != null) {
            paragraph.setIndentationLeft(((Number) value).floatValue());
        }
        value = properties.get(Property.PADDING_RIGHT);
        if (value != null) {
            paragraph.setIndentationRight(((Number) value).floatValue());
        }
        return paragraph;
    }
}
