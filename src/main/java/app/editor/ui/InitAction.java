package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import e3.k_2;

public final class InitAction extends k_2 {
    public final MainActivity activity;

    public InitAction(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        // Resumes first. Only then is ad state cleared and the next interstitial load started.
        MainActivity activity = this.activity;
        int i = MainActivity.defaultCount;
        activity.resumeAfterAd();
        this.activity.clearAdState();
        this.activity.loadInterstitialAd();
    }
}
