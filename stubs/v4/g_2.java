// Stand-in for Play services' Task: a finished task that succeeded, failed or was cancelled.
package v4;

public class g_2 {

    private final Exception exception;
    private final boolean canceled;

    g_2(Exception exception, boolean canceled) {
        this.exception = exception;
        this.canceled = canceled;
    }

    /** Whether the task succeeded. */
    public boolean k() {
        return exception == null && !canceled;
    }

    /** Whether the task was cancelled. */
    public boolean i() {
        return canceled;
    }

    /** The failure, or null. */
    public Exception g() {
        return exception;
    }
}
