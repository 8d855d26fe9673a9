// Stand-in for the ad SDK's startable value interface.
package app.collections;

public interface Startable {

    void start();
}
