// Stand-in for the ad SDK's listener-event interface: delivers an event to a listener.
package app.collections;

public interface ListenerEvent {

    void deliver(Object listener);
}
