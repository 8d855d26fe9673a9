// Stand-in for the ad SDK's value-holder callback: stores and starts a value, then releases it.
package app.collections;

public interface ValueCallback {

    /** Stores the value and starts it. */
    void onValue(Object value);

    /** Releases the stored value. */
    void release();
}
