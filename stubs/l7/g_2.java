// Stand-in for iText's TextAlignment: each value carries the matching OpenPDF alignment.
package l7;

import com.lowagie.text.Element;

public enum g_2 {
    LEFT(Element.ALIGN_LEFT);

    public final int element;

    g_2(int element) {
        this.element = element;
    }
}
