// Stand-in for the ad SDK's message holder: keeps the current message and takes built ones.
package app.collections;

public class do_ {

    private cn message = new cn();

    /** The current message. */
    public cn m() {
        return message;
    }

    /** Takes the builder's message as the current one and marks the builder built. */
    public void n(bn builder) {
        message = builder.k;
        builder.l = true;
    }
}
