/*
 * Checks the main menu's three entries: each must open its screen, and an interstitial ad is shown
 * in between when one is loaded. The tests tap the entries in MainActivity through Robolectric.
 * They check the started intents and compare the activity's adRequest, interstitialAd and
 * clickCount fields before and after each tap. FakeAd stands in for a loaded interstitial so the
 * test can see show() and fire the dismiss callback itself.
 */
package com.ellerel.kotlinviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;
import com.ellerel.kotlinviewer.activities.EditedCodeFileActivity;
import com.ellerel.kotlinviewer.activities.MainActivity;
import com.ellerel.kotlinviewer.activities.SettingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main menu: PDF files, edited files and settings entries, with the every-second-tap ad gating. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * ENTRIES and SCREENS are index-aligned: the entry at index i must open the screen at index i.
     */
    private static final int[] ENTRIES = {R.id.layoutPdfFiles, R.id.layoutEditedFiles, R.id.layoutSetting};
    private static final Class<?>[] SCREENS = {ConvertedPdfFileActivity.class, EditedCodeFileActivity.class, SettingActivity.class};

    private static void assertOpened(MainActivity main, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The second poll must find nothing, so each tap starts exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachEntryOpensItsScreenOnEveryTap() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(((FrameLayout) main.findViewById(R.id.layoutAdContainer)).getChildAt(0) instanceof AdView);
        // Two rounds: the shared tap count puts each entry once on the ad-trying tap, once not.
        for (int tap = 0; tap < 6; tap++) {
            // Compared by identity: a new AdRequest object means the tap asked for another ad.
            AdRequest before = main.adRequest;
            main.findViewById(ENTRIES[tap % 3]).performClick();
            assertOpened(main, SCREENS[tap % 3]);
            assertNull(main.interstitialAd);
            // With three entries and six taps, entry i is tapped at taps i and i+3, which have
            // opposite parity. Each entry is therefore checked once on an even, ad-requesting tap
            // and once on an odd tap.
            assertEquals("new ad asked on tap " + tap, tap % 2 == 0, main.adRequest != before);
        }
    }

    @Test
    public void aLoadedAdIsShownAndTheScreenOpensWhenItIsDismissed() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 3; i++) {
            FakeAd ad = new FakeAd();
            main.interstitialAd = ad;
            // Resets the shared tap count so that this click is the one that tries to show the ad.
            main.clickCount = 0;
            main.findViewById(ENTRIES[i]).performClick();
            assertTrue(ad.shown);
            // The screen must wait until the ad is dismissed.
            assertNull(shadowOf(main).getNextStartedActivity());
            AdRequest before = main.adRequest;
            // Fires the dismiss callback by hand, standing in for the ad SDK.
            ad.callback.onAdDismissedFullScreenContent();
            assertOpened(main, SCREENS[i]);
            assertNull(main.interstitialAd);
            assertTrue(main.adRequest != before);
        }
    }

    /**
     * Records that show() was called and keeps the callback the activity installs, so the test can
     * dismiss the ad itself.
     */
    private static final class FakeAd extends InterstitialAd {
        boolean shown;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }
}
