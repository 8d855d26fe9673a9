// Stand-in for the ad SDK's message holder: keeps the current message and takes built ones.
package app.collections;

public class MessageHolder {

    private Message message = new Message();

    /** The current message. */
    public Message message() {
        return message;
    }

    /** Takes the builder's message as the current one and marks the builder built. */
    public void setMessage(MessageBuilder builder) {
        message = builder.message;
        builder.built = true;
    }
}
