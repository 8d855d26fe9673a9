// Stand-in for the ad SDK's value owner: holds the started value, guarded by its own monitor.
package app.collections;

public class ValueOwner {

    /** Guarded by this. */
    public Startable value;
}
