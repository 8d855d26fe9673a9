/*
 * Each call creates a new banner view, sets its ad unit from a string resource, puts it in the
 * given container and requests an ad.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ellerel.kotlinviewer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Fills a screen's ad container with a banner view and requests an ad for it.
 */
public final class BannerAdHelper {

    public static void loadBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad));
        // Clearing first means repeated calls leave one banner in the container instead of
        // stacking them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
