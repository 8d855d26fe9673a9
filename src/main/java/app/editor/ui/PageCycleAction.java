/*
 * Permission-granted handler for the edited-files view, using the same ad rhythm as
 * FileSelectionListener through the shared clickCount and adInterval. When the counter is 0 it
 * shows the held interstitial, and Callback opens the view on dismissal. With no ad held it opens
 * the view at once and reloads an ad. On other counts it opens the view directly.
 */
package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PageCycleAction extends PermissionHandler {

    public final MainActivity activity;

    public PageCycleAction(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (activity.clickCount == 0) {
            InterstitialAd ad = activity.interstitialAd;
            MainActivity currentActivity;
            if (ad != null) {
                ad.show(activity);
            } else {
                activity.showAdAndOpenEditedFiles();
                this.activity.clearAdState();
                this.activity.loadInterstitialAd();
            }
            currentActivity = this.activity;
            InterstitialAd shownAd = currentActivity.interstitialAd;
            if (shownAd != null) {
                // Attached only when an ad is still held after show(), so Callback opens the
                // edited-files view after the ad closes.
                shownAd.setFullScreenContentCallback(new Callback(currentActivity));
            }
        } else {
            activity.showAdAndOpenEditedFiles();
        }
        // The counter is incremented after the action and resets to 0 only when it equals
        // adInterval exactly.
        int count = activity.clickCount + 1;
        activity.clickCount = count;
        if (count == activity.adInterval) {
            activity.clickCount = 0;
        }
    }
}
