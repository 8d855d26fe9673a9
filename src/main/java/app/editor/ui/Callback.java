/*
 * Interstitial dismissal callback: after the ad closes it calls showAdAndOpenEditedFiles, clears
 * the activity's ad state and starts loading the next interstitial.
 */
package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class Callback extends FullScreenContentCallback {
    public final MainActivity activity;

    public Callback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity activity = this.activity;
        activity.showAdAndOpenEditedFiles();
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
