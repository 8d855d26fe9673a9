/*
 * Shows an interstitial ad on every adInterval-th click and opens settings otherwise; clickCount,
 * kept on the activity, counts clicks and wraps to 0. Example with adInterval 3: clicks one, four
 * and seven show the ad, the rest open settings directly.
 */
package app.editor.ui;

import android.view.View;

import com.ellerel.kotlinviewer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PageCycleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PageCycleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (mainActivity.clickCount == 0) {
            com.google.android.gms.ads.interstitial.InterstitialAd ad = mainActivity.interstitialAd;
            if (ad != null) {
                // When the ad is shown, settings are not opened in this branch; the InitAction set
                // below receives the ad's full-screen events.
                ad.show(mainActivity);
            } else {
                // No ad loaded: settings open at once, the ad state is cleared and a fresh load
                // starts.
                mainActivity.openSettings();
                mainActivity.clearAdState();
                mainActivity.loadInterstitialAd();
            }
            com.google.android.gms.ads.interstitial.InterstitialAd shownAd = mainActivity.interstitialAd;
            if (shownAd != null) {
                shownAd.setFullScreenContentCallback(new InitAction(mainActivity));
            }
        } else {
            mainActivity.openSettings();
        }
        // The counter advances after either branch, so a click made without a loaded ad still uses
        // up the ad turn.
        mainActivity.clickCount++;
        if (mainActivity.clickCount == mainActivity.adInterval) {
            mainActivity.clickCount = 0;
        }
    }
}
