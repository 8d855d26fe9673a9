// Stand-in for iText's PDF string object: a text with the encoding it is written in.
package pdf;

public final class PdfString extends PdfObject {

    private final String value;
    /** "UnicodeBig" means UTF-16BE with a byte order mark when written. */
    private final String encoding;

    public PdfString(String value, String encoding) {
        this.value = value;
        this.encoding = encoding;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getType() {
        return 10;
    }
}
