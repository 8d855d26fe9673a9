// Stand-in for Play services' Tasks helper: makes finished tasks.
package v4;

public final class j_2 {

    private j_2() {
    }

    /** A task that failed with e. */
    public static g_2 a(Exception e) {
        return new g_2(e, false);
    }
}
