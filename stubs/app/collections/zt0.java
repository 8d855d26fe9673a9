// Stand-in for the ad SDK's native ad: forwards asset clicks to its click target.
package app.collections;

public class zt0 {

    public zt0.ClickTarget k;

    /** Receives the name of a clicked asset. */
    public interface ClickTarget {
        void k(String assetName);
    }
}
