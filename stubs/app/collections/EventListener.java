// Stand-in for the ad SDK's event listener interface: receives a payload.
package app.collections;

public interface EventListener {

    void onEvent(Object payload);
}
