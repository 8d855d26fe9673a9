// Stand-in for iText's TextAlignment: each value carries the matching OpenPDF alignment.
package pdf.layout;

import com.lowagie.text.Element;

/**
 * LEFT only, unlike iText.
 */
public enum TextAlignment {
    LEFT(Element.ALIGN_LEFT);

    public final int element;

    TextAlignment(int element) {
        this.element = element;
    }
}
