// Stand-in for iText's layout Document: adds paragraphs to the OpenPDF document and closes it.
package pdf.layout;

import pdf.PdfDocument;

public class Document {
    private final PdfDocument pdf;

    public Document(PdfDocument pdf) {
        this.pdf = pdf;
    }

    /** Adds the paragraph; OpenPDF carries it over as many pages as it needs. */
    public Document add(Paragraph block) {
        pdf.document.add(block.toParagraph());
        return this;
    }

    /** Finishes the document and closes its file. */
    public void close() {
        pdf.document.close();
    }
}
