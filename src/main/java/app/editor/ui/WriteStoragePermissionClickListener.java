/*
 * Entry to the PDF files list. From API 29 it goes straight to showAdAndOpenPdfFiles without a
 * runtime permission request; below that it first asks for write and read storage permission.
 */
package app.editor.ui;

import android.os.Build;
import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;
import com.ellerel.kotlinviewer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WriteStoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WriteStoragePermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mainActivity.showAdAndOpenPdfFiles();
        } else {
            // Both permissions are requested together, and the outcome is handed to a
            // RefreshAction.
            Permissions.check(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, null, null, new RefreshAction(mainActivity));
        }
    }
}
