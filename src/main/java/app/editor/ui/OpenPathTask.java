/*
 * Full-screen ad callback that defers opening a code file until the ad is closed, then resets the
 * activity's ad state and starts loading the next interstitial.
 */
package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPathTask extends com.google.android.gms.ads.FullScreenContentCallback {
    public final MainActivity activity;
    public final String path;

    public OpenPathTask(MainActivity mainActivity, String path) {
        this.activity = mainActivity;
        this.path = path;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        String path = this.path;
        // Throws NullPointerException when path is null, before any of the three steps runs.
        Intrinsics.checkNotNullExpressionValue(path, "path");
        mainActivity.openCodeFile(path);
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
