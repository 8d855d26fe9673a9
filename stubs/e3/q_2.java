// Stand-in for the class whose nested single-action callback ResultUtils runs.
package e3;

public final class q_2 {

    /** A callback with one action. */
    public interface a_2 {
        void a();
    }
}
