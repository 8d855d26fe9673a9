// Stand-in for iText's PdfWriter: opens the output file that OpenPDF writes to.
package o6;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class c0_2 {
    public final OutputStream out;

    /** Creates the file, or empties it when it exists. */
    public c0_2(String path) throws FileNotFoundException {
        this.out = new FileOutputStream(path);
    }
}
