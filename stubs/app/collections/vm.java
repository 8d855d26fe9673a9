// Stand-in for the ad SDK's listener-event interface: delivers an event to a listener.
package app.collections;

public interface vm {

    void d_4(Object listener);
}
