// Stand-in for a protobuf-lite message of the ad SDK: a message holding a child message.
package app.collections;

public class Message {

    ChildMessage child = new ChildMessage();

    /** A builder over a copy of this message. */
    public MessageBuilder toBuilder() {
        MessageBuilder builder = new MessageBuilder();
        builder.message = copy();
        builder.built = false;
        return builder;
    }

    public ChildMessage getChild() {
        return child;
    }

    public static void setChild(Message message, ChildMessage child) {
        message.child = child;
    }

    Message copy() {
        Message copy = new Message();
        copy.child = child;
        return copy;
    }
}
