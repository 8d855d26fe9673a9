// Stand-in for the ad SDK's value-holder callback: stores and starts a value, then releases it.
package app.collections;

public interface kb1 {

    /** Stores the value and starts it. */
    void e(Object value);

    /** Releases the stored value. */
    void zza_2();
}
