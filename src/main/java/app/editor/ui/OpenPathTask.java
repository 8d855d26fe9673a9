package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

public final class OpenPathTask extends e3.k_2 {
    public final MainActivity activity;
    public final String path;

    public OpenPathTask(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.path = str;
    }

    @Override
    public void a() {
        MainActivity mainActivity = this.activity;
        String str = this.path;
        l8.g_2.c(str, "path");
        int i = MainActivity.defaultCount;
        mainActivity.openCodeFile(str);
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
