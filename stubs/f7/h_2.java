// Stand-in for iText's Paragraph: keeps the text and its properties, and builds the OpenPDF paragraph from them.
package f7;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;

import java.util.HashMap;
import java.util.Map;

import l7.g_2;

public class h_2 {
    private static final int FONT = 20;
    private static final int FONT_SIZE = 24;
    private static final int MARGIN_BOTTOM = 43;
    private static final int MARGIN_TOP = 46;
    private static final int PADDING_LEFT = 48;
    private static final int PADDING_RIGHT = 49;
    private static final int TEXT_ALIGNMENT = 70;

    private final String text;
    private final Map<Integer, Object> properties = new HashMap<>();

    public h_2(String text) {
        this.text = text;
    }

    /** Sets one property by its id; ids the stand-in does not know are ignored when building. */
    public void g(int property, Object value) {
        properties.put(property, value);
    }

    /** The OpenPDF paragraph: Helvetica 12 unless a font or size is set, tabs as four spaces. */
    public Paragraph toParagraph() {
        Object size = properties.get(FONT_SIZE);
        float fontSize = size != null ? ((Number) size).floatValue() : 12f;
        Object baseFont = properties.get(FONT);
        Font font = baseFont != null ? new Font((BaseFont) baseFont, fontSize) : new Font(Font.HELVETICA, fontSize);
        Paragraph paragraph = new Paragraph(text.replace("\t", "    "), font);

        Object alignment = properties.get(TEXT_ALIGNMENT);
        if (alignment != null) {
            paragraph.setAlignment(((g_2) alignment).element);
        }
        Object value = properties.get(MARGIN_TOP);
        if (value != null) {
            paragraph.setSpacingBefore(((Number) value).floatValue());
        }
        value = properties.get(MARGIN_BOTTOM);
        if (value != null) {
            paragraph.setSpacingAfter(((Number) value).floatValue());
        }
        value = properties.get(PADDING_LEFT);
        if (value != null) {
            paragraph.setIndentationLeft(((Number) value).floatValue());
        }
        value = properties.get(PADDING_RIGHT);
        if (value != null) {
            paragraph.setIndentationRight(((Number) value).floatValue());
        }
        return paragraph;
    }
}
