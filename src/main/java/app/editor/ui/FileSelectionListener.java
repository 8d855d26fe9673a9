/*
 * Receives a path picked in the file chooser and caches the file's base name and path in
 * FileNameResolver. It then opens the file, and on some selections it first tries to show an
 * interstitial ad. The activity's clickCount, shared with PageCycleAction, decides when: an ad is
 * tried only when the counter is 0. Each selection then increments the counter, and it resets to 0
 * on reaching adInterval.
 */
package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import filechooser.ChooserDialog;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.util.FileNameResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileSelectionListener implements ChooserDialog.Result {

    public final MainActivity activity;

    public FileSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoosePath(String path, File file) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(path, "path");
        // Takes the text after the last "/"; a path without "/" gives lastIndexOf -1, so the whole
        // path is kept.
        String fileName = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
        // Split the file name on "." to get the part before the first dot
        String[] delimiters = {"."};
        String delimiter = delimiters[0];
        List parts;
        ArrayList result;
        // Splits on every dot like String split with no limit: "a.b.kt" gives ["a", "b", "kt"],
        // and a name without a dot gives a one-element list.
        if (delimiter.length() != 0) {
            StringsKt.requireNonNegativeLimit(0);
            int index = StringsKt.indexOf(fileName, delimiter, 0, false);
            if (index != -1) {
                result = new ArrayList<>(10);
                parts = result;
                int start = 0;
                do {
                    result.add(fileName.subSequence(start, index).toString());
                    start = delimiter.length() + index;
                    index = StringsKt.indexOf(fileName, delimiter, start, false);
                } while (index != -1);
                result.add(fileName.subSequence(start, fileName.length()).toString());
            } else {
                parts = CollectionsKt.listOf(fileName.toString());
            }
        } else {
            parts = StringsKt.split(fileName, delimiters, false, 0);
        }
        // Keeps the text before the first dot: "Main.test.kt" caches "Main", and ".hidden" caches
        // an empty name.
        FileNameResolver.cachedFileName = (String) parts.get(0);
        FileNameResolver.cachedFileLocation = path;
        // With an ad present, opening the path is left to OpenPathTask. Without one, the file
        // opens now and a fresh ad load starts.
        if (mainActivity.clickCount == 0) {
            com.google.android.gms.ads.interstitial.InterstitialAd ad = mainActivity.interstitialAd;
            if (ad != null) {
                ad.show(mainActivity);
            } else {
                mainActivity.openCodeFile(path);
                mainActivity.clearAdState();
                mainActivity.loadInterstitialAd();
            }
            // The field is read again after show(), and the dismissal callback that opens the path
            // is attached only if an ad is still held.
            com.google.android.gms.ads.interstitial.InterstitialAd shownAd = mainActivity.interstitialAd;
            if (shownAd != null) {
                shownAd.setFullScreenContentCallback(new OpenPathTask(mainActivity, path));
            }
        } else {
            mainActivity.openCodeFile(path);
        }
        // With adInterval 3 the counter runs 0, 1, 2, 3, and 3 resets it to 0, so ads are tried on
        // the 1st, 4th and 7th selections; it resets only on an exact match.
        int count = mainActivity.clickCount + 1;
        mainActivity.clickCount = count;
        if (count == mainActivity.adInterval) {
            mainActivity.clickCount = 0;
        }
    }
}
