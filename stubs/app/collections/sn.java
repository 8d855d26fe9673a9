// Stand-in for a protobuf-lite builder of the ad SDK: builds a tn, copying on write once built.
package app.collections;

public class sn {

    public tn k;

    /** Built: the message must be copied before the next write. */
    public boolean l;

    /** Copies the message so writes do not touch the built one. */
    public void l() {
        k = k.copy();
    }

    /** Builds: marks the builder built and returns the message. */
    public tn j() {
        l = true;
        return k;
    }
}
