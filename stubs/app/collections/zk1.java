// Stand-in for the ad SDK's value owner: holds the started value, guarded by its own monitor.
package app.collections;

public class zk1 {

    /** Guarded by this. */
    public wx0 m;
}
