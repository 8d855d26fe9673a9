// Stand-in for iText's PdfDocument: an open A4 OpenPDF document writing to the writer's file.
package o6;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

public class g_2 {
    public final Document document;

    public g_2(c0_2 writer) {
        this.document = new Document(PageSize.A4, 36f, 36f, 36f, 36f);
        PdfWriter.getInstance(document, writer.out);
        document.open();
    }
}
