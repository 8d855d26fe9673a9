// Stand-in for the ad SDK's full-screen ad callback: apps override the dismiss event.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
