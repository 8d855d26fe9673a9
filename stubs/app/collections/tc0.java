// Stand-in for the ad SDK's destroyable interface.
package app.collections;

public interface tc0 {

    void destroy();
}
