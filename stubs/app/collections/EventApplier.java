// Stand-in for the ad SDK's event-applier interface: applies an event to a target.
package app.collections;

public interface EventApplier {

    void apply(Object target);
}
