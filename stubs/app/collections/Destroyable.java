// Stand-in for the ad SDK's destroyable interface.
package app.collections;

public interface Destroyable {

    void destroy();
}
