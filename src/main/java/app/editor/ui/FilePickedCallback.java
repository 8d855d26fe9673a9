/*
 * Handles the document picker's result. It derives the base name and extension from the picked
 * URI's display name and stores the name and the URI string in FileNameResolver's static cache.
 * Only a "kt" extension passes the URI string to openCodeFile; any other extension shows a toast.
 * The cache is written before the extension check, so it also changes for rejected files.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ellerel.kotlinviewer.activities.MainActivity;

import app.util.ToastHelper;
import kotlin.text.StringsKt;
import app.util.FileNameResolver;
import kotlin.jvm.internal.Intrinsics;

public final class FilePickedCallback implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;

    public FilePickedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Any result other than RESULT_OK, or a result without an Intent or URI, is
        // ignored with no message.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            String displayName = FileNameResolver.getDisplayName(data, mainActivity);
            // lastIndexOf returns -1 when there is no dot, so +1 gives 0. "Main.kt" yields "kt",
            // "my.file.kt" yields "kt", and "README" yields the whole "README", which is then
            // rejected.
            String extension = displayName.substring(StringsKt.lastIndexOf(displayName, ".", StringsKt.getLastIndex(displayName), false) + 1);
            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
            // The name is cut at the last dot only when a dot exists: "my.file.kt" becomes
            // "my.file", and "README" stays unchanged.
            if (StringsKt.contains(displayName, ".", false)) {
                int lastDot = StringsKt.lastIndexOf(displayName, ".", StringsKt.getLastIndex(displayName), false);
                displayName = displayName.substring(0, lastDot);
                Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            FileNameResolver.cachedFileName = displayName;
            FileNameResolver.cachedFileLocation = data.toString();
            // The check uses String equality and is case-sensitive, so "Main.KT" is rejected.
            if (Intrinsics.areEqual(extension, "kt")) {
                String uri = data.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "documentUri.toString()");
                mainActivity.openCodeFile(uri);
                return;
            }
            ToastHelper.show(mainActivity, "Sorry, Only kotlin file is allowed");
        }
    }
}
