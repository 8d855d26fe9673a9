// Stand-in for iText's PDF string object: a text with the encoding it is written in.
package o6;

public final class a0_2 extends p_2 {

    private final String value;
    /** "UnicodeBig" means UTF-16BE with a byte order mark when written. */
    private final String encoding;

    public a0_2(String value, String encoding) {
        this.value = value;
        this.encoding = encoding;
    }

    /** The text. */
    public String T() {
        return value;
    }

    @Override
    public int v() {
        return 10;
    }
}
