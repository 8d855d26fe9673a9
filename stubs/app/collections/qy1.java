// Stand-in for the ad SDK's future callback: told of a result or a failure.
package app.collections;

public interface qy1 {

    /** Success with the result. */
    void e(Object result);

    /** Failure with the throwable. */
    void g(Throwable t);
}
