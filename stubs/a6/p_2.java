// Stand-in for iText's FontProgramFactory: loads a font by name through OpenPDF.
package a6;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class p_2 {

    /** Standard fonts such as "Helvetica-Bold" come in WinAnsi encoding and are not embedded. */
    public static BaseFont a(String name, boolean cached) throws IOException {
        return BaseFont.createFont(name, BaseFont.CP1252, BaseFont.NOT_EMBEDDED, cached, null, null);
    }
}
