/*
 * Click handler that starts opening a Kotlin file in a way that depends on the API level. On API
 * 29 and above it launches the activity's codeFilePickerLauncher with a document-picker intent.
 * Below that it asks for storage read and write permissions, and StorageScanTask runs once they
 * are granted.
 */
package app.editor.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;
import com.ellerel.kotlinviewer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FileOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FileOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29+: pick the file through the system document picker
            String[] mimeTypes = {"application/octet-stream", "text/x-kotlin"};
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("text/x-kotlin");
            // setType carries a single type, so this extra offers octet-stream files alongside
            // text/x-kotlin.
            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
            intent.addCategory("android.intent.category.OPENABLE");
            // The picker's result grants read access to the returned URI.
            intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.codeFilePickerLauncher.launch(intent, null);
        } else {
            // Rationale and options are left null; the handler's onGranted runs only when both
            // permissions are granted.
            Permissions.check(activity,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, null, null, new StorageScanTask(activity));
        }
    }
}
