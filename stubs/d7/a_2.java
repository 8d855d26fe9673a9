// Stand-in for iText's layout Document: adds paragraphs to the OpenPDF document and closes it.
package d7;

import f7.h_2;
import o6.g_2;

public class a_2 {
    private final g_2 pdf;

    public a_2(g_2 pdf) {
        this.pdf = pdf;
    }

    /** Adds the paragraph; OpenPDF carries it over as many pages as it needs. */
    public a_2 x(h_2 block) {
        pdf.document.add(block.toParagraph());
        return this;
    }

    /** Finishes the document and closes its file. */
    public void close() {
        pdf.document.close();
    }
}
