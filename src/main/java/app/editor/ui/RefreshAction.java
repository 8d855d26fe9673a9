/*
 * Permission-granted handler that calls showAdAndOpenPdfFiles on the activity, with no ad gating
 * or click counting of its own.
 */
package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;

public final class RefreshAction extends PermissionHandler {

    public final MainActivity activity;

    public RefreshAction(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MainActivity activity = this.activity;
        activity.showAdAndOpenPdfFiles();
    }
}
