// Stand-in for kotlinx's CompletedExceptionally: the state of a job that ended with an exception.
package app.tasks;

public class j_2 {

    /** The cause. */
    public final Throwable a;

    private final boolean handled;

    /** Bit 2 of defaultsMask gives handled its default value, false. */
    public j_2(Throwable cause, boolean handled, int defaultsMask) {
        this.a = cause;
        this.handled = (defaultsMask & 2) == 0 && handled;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}
