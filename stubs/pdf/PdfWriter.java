// Stand-in for iText's PdfWriter: opens the output file that OpenPDF writes to.
package pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {
    public final OutputStream out;

    /** Creates the file, or empties it when it exists. */
    public PdfWriter(String path) throws FileNotFoundException {
        this.out = new FileOutputStream(path);
    }
}
