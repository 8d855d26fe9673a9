// Stand-in for iText's PDF exception: an unchecked error with a message.
package h6;

public class a_2 extends RuntimeException {

    public a_2(String message) {
        super(message);
    }
}
