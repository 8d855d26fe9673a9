package app.editor.ui;

import android.view.View;

import com.ellerel.kotlinviewer.activities.MainActivity;

public final class PageCycleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PageCycleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.defaultCount;
        l8.g_2.e(mainActivity, "this$0");
        if (mainActivity.clickCount == 0) {
            p3.a_2 adManager = mainActivity.interstitialAd;
            if (adManager != null) {
                adManager.d(mainActivity);
            } else {
                mainActivity.openSettings();
                mainActivity.clearAdState();
                mainActivity.loadInterstitialAd();
            }
            p3.a_2 adManager2 = mainActivity.interstitialAd;
            if (adManager2 != null) {
                adManager2.b(new InitAction(mainActivity));
            }
        } else {
            mainActivity.openSettings();
        }
        mainActivity.clickCount++;
        if (mainActivity.clickCount == mainActivity.adInterval) {
            mainActivity.clickCount = 0;
        }
    }
}
