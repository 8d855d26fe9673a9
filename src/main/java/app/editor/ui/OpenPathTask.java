package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPathTask extends com.google.android.gms.ads.FullScreenContentCallback {
    public final MainActivity activity;
    public final String path;

    public OpenPathTask(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.path = str;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        String str = this.path;
        Intrinsics.checkNotNullExpressionValue(str, "path");
        mainActivity.openCodeFile(str);
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
