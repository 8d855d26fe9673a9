package app.editor.ui;

import android.os.Environment;

import com.ellerel.kotlinviewer.activities.MainActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;
import filechooser.ChooserDialog;
import p7.j_2;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class StorageScanTask extends PermissionHandler {
    public final MainActivity activity;

    public StorageScanTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Builds a chooser rooted at external storage and sends the picked path to
        // FileSelectionListener. Its listener and flags are set before build() and show() are called.
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ChooserDialog chooser = new ChooserDialog(activity);
        chooser.withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath());
        chooser.withStartFile(Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/"));
        chooser.withFilter(false, false, "kt");
        chooser.titleFollowsDir = true;
        chooser.cancelOnTouchOutside = true;
        chooser.navigateUp = j_2.b;
        chooser.chosenListener = new FileSelectionListener(activity);
        chooser.build();
        chooser.show();
    }
}
