/*
 * Lets the user pick a PDF to view. On API 29 and up it launches the system document picker
 * through the activity's result launcher; on older devices it shows a file chooser dialog, and the
 * chosen file goes through PdfFileSavedCallback to the activity's PDF viewer.
 */
package app.editor.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import filechooser.ChooserDialog;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPdfClickListener implements View.OnClickListener {
    public final ConvertedPdfFileActivity activity;

    public OpenPdfClickListener(ConvertedPdfFileActivity convertedPdfFileActivity) {
        this.activity = convertedPdfFileActivity;
    }

    @Override
    public final void onClick(View view) {
        ConvertedPdfFileActivity convertedPdfFileActivity = this.activity;
        Intrinsics.checkNotNullParameter(convertedPdfFileActivity, "this$0");
        // API 29 and up use the system document picker, limited to openable PDF files, with read
        // access granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("application/pdf");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The second argument of launch is the launch options; null uses the defaults.
            convertedPdfFileActivity.filePickerLauncher.launch(intent, null);
        } else {
            // Below API 29 a file chooser dialog is used instead, starting at the external storage
            // root and given a "pdf" filter.
            ChooserDialog filePickerBuilder = new ChooserDialog(convertedPdfFileActivity);
            filePickerBuilder.withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath());
            filePickerBuilder.withStartFile(Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/"));
            filePickerBuilder.withFilter(false, true, "pdf");
            filePickerBuilder.titleFollowsDir = true;
            filePickerBuilder.cancelOnTouchOutside = true;
            filePickerBuilder.navigateUp = p7.g_2.b;
            // A chosen file is passed to PdfFileSavedCallback, which turns its path into a URI and
            // opens the viewer.
            filePickerBuilder.chosenListener = new PdfFileSavedCallback(convertedPdfFileActivity);
            filePickerBuilder.build();
            filePickerBuilder.show();
        }
    }
}
