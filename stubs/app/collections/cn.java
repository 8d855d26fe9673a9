// Stand-in for a protobuf-lite message of the ad SDK: a message holding a sub-message.
package app.collections;

public class cn {

    tn child = new tn();

    /** A builder over a copy of this message. */
    public bn s() {
        bn builder = new bn();
        builder.k = copy();
        builder.l = false;
        return builder;
    }

    /** The sub-message. */
    public tn y() {
        return child;
    }

    /** Sets the sub-message. */
    public static void A(cn message, tn child) {
        message.child = child;
    }

    cn copy() {
        cn copy = new cn();
        copy.child = child;
        return copy;
    }
}
