/*
 * Entry to the edited-files list. From API 29 it goes straight to showAdAndOpenEditedFiles without
 * a runtime permission request; below that it asks for read storage permission first.
 */
package app.editor.ui;

import android.os.Build;
import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;
import com.ellerel.kotlinviewer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReadStoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReadStoragePermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mainActivity.showAdAndOpenEditedFiles();
        } else {
            // The outcome of the permission request is handed to a PageCycleAction.
            Permissions.check(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, null, null, new PageCycleAction(mainActivity));
        }
    }
}
