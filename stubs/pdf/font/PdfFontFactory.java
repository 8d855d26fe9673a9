// Stand-in for iText's PdfFontFactory: makes an OpenPDF font in the asked encoding.
package pdf.font;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class PdfFontFactory {

    /** An empty encoding keeps the font as it is. */
    public static BaseFont createFont(BaseFont program, String encoding, boolean embedded) throws IOException {
        if (encoding == null || encoding.isEmpty()) {
            return program;
        }
        return BaseFont.createFont(program.getPostscriptFontName(), encoding, embedded);
    }
}
