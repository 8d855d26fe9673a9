// Stand-in for a protobuf-lite builder of the ad SDK: builds a Message, copying on write once built.
package app.collections;

public class MessageBuilder {

    public Message message;

    /** Built: the message must be copied before the next write. */
    public boolean built;

    /** Copies the message so writes do not touch the built one. */
    public void copyOnWrite() {
        message = message.copy();
    }
}
