// Stand-in for a protobuf-lite message of the ad SDK: a message holding a string.
package app.collections;

public class ChildMessage {

    String value = "";

    /** A builder over a copy of this message. */
    public ChildMessageBuilder toBuilder() {
        ChildMessageBuilder builder = new ChildMessageBuilder();
        builder.message = copy();
        builder.built = false;
        return builder;
    }

    public static void setValue(ChildMessage message, String value) {
        message.value = value;
    }

    ChildMessage copy() {
        ChildMessage copy = new ChildMessage();
        copy.value = value;
        return copy;
    }
}
