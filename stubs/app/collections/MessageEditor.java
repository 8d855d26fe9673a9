// Stand-in for the ad SDK's message-editor interface: edits the message of a container.
package app.collections;

public interface MessageEditor {

    void edit(MessageHolder container);
}
