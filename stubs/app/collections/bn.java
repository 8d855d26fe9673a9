// Stand-in for a protobuf-lite builder of the ad SDK: builds a cn, copying on write once built.
package app.collections;

public class bn {

    public cn k;

    /** Built: the message must be copied before the next write. */
    public boolean l;

    /** Copies the message so writes do not touch the built one. */
    public void l() {
        k = k.copy();
    }
}
