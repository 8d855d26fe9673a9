// Stand-in for iText's PDF exception: an unchecked error with a message.
package pdf;

public class PdfException extends RuntimeException {

    public PdfException(String message) {
        super(message);
    }
}
