// Stand-in for iText's PdfDocument: an open A4 OpenPDF document writing to the writer's file.
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

public class PdfDocument {
    public final Document document;

    public PdfDocument(PdfWriter writer) {
        this.document = new Document(PageSize.A4, 36f, 36f, 36f, 36f);
        com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.out);
        document.open();
    }
}
