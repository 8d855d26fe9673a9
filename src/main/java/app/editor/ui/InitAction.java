/*
 * Interstitial dismissal callback: after the ad closes it opens settings, clears the activity's ad
 * state and loads the next interstitial.
 */
package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InitAction extends FullScreenContentCallback {
    public final MainActivity activity;

    public InitAction(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity activity = this.activity;
        activity.openSettings();
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
