package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import e3.k_2;

public final class Callback extends k_2 {
    public final MainActivity activity;

    public Callback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        // Registered by PageCycleAction on the interstitial. It opens edited files, then resets ad
        // state and reloads.
        MainActivity activity = this.activity;
        int i = MainActivity.defaultCount;
        activity.showAdAndOpenEditedFiles();
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
