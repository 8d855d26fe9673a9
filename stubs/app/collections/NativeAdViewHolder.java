// Stand-in for the ad SDK's native-ad view holder: points at the current native ad.
package app.collections;

public class NativeAdViewHolder {

    /** Nullable. */
    public NativeAd nativeAd;
}
