// Stand-in for iText's FontProgramFactory: loads a font by name through OpenPDF.
package pdf.font;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class FontProgramFactory {

    /** Standard fonts such as "Helvetica-Bold" come in WinAnsi encoding and are not embedded. */
    public static BaseFont createFont(String name, boolean cached) throws IOException {
        return BaseFont.createFont(name, BaseFont.CP1252, BaseFont.NOT_EMBEDDED, cached, null, null);
    }
}
