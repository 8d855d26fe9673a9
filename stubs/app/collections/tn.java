// Stand-in for a protobuf-lite message of the ad SDK: a message holding a string.
package app.collections;

public class tn {

    String value = "";

    /** A builder over a copy of this message. */
    public sn s() {
        sn builder = new sn();
        builder.k = copy();
        builder.l = false;
        return builder;
    }

    /** Sets the string. */
    public static void y(tn message, String value) {
        message.value = value;
    }

    tn copy() {
        tn copy = new tn();
        copy.value = value;
        return copy;
    }
}
