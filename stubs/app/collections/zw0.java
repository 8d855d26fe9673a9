// Stand-in for the ad SDK's native-ad view holder: points at the current click target.
package app.collections;

public class zw0 {

    /** Nullable. */
    public zt0 m;
}
