// Stand-in for the ad SDK's native ad: forwards asset clicks to its click target.
package app.collections;

public class NativeAd {

    public NativeAd.ClickTarget clickTarget;

    public interface ClickTarget {
        void onAssetClicked(String assetName);
    }
}
