// Stand-in for Play services' ApiException: an exception carrying an API status code.
package b4;

public class b_2 extends Exception {

    public final b_2.Status j;

    public b_2(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.j = new Status(statusCode);
    }

    /** The API status. */
    public static final class Status {
        public final int k;

        public Status(int statusCode) {
            this.k = statusCode;
        }
    }
}
