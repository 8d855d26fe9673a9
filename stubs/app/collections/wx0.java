// Stand-in for the ad SDK's startable value interface.
package app.collections;

public interface wx0 {

    /** Starts the value. */
    void b();
}
