package app.editor.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ellerel.kotlinviewer.activities.MainActivity;

import helpers.ToastHelper;
import s8.i_2;
import app.util.FileNameResolver;

public final class FilePickedCallback implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;

    public FilePickedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.defaultCount;
        l8.g_2.e(mainActivity, "this$0");
        // -1 is Activity.RESULT_OK. Any other result, or a result without an Intent or URI, is
        // ignored with no message.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            String displayName = FileNameResolver.getDisplayName(data, mainActivity);
            String extension = displayName.substring(i_2.u(displayName, ".", 0, false, 6) + 1);
            l8.g_2.c(extension, "this as java.lang.String).substring(startIndex)");
            if (i_2.m(displayName, ".", false, 2)) {
                int lastDot = i_2.u(displayName, ".", 0, false, 6);
                displayName = displayName.substring(0, lastDot);
                l8.g_2.c(displayName, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            // Name and URI are cached before the extension check, so they change even when the
            // file is then rejected.
            FileNameResolver.cachedValue = displayName;
            FileNameResolver.cachedAuthority = data.toString();
            if (l8.g_2.a(extension, "kt")) {
                // The content URI string, not a file path, goes to openCodeFile.
                String uri = data.toString();
                l8.g_2.c(uri, "documentUri.toString()");
                mainActivity.openCodeFile(uri);
                return;
            }
            ToastHelper.show(mainActivity, "Sorry, Only kotlin file is allowed");
        }
    }
}
