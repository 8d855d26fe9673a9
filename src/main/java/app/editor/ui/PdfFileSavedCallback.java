/*
 * Receives the file chosen in the pre-API-29 PDF chooser and opens it in the activity's PDF
 * viewer.
 */
package app.editor.ui;

import android.net.Uri;

import filechooser.ChooserDialog;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PdfFileSavedCallback implements ChooserDialog.Result {
    public final ConvertedPdfFileActivity activity;

    public PdfFileSavedCallback(ConvertedPdfFileActivity convertedPdfFileActivity) {
        this.activity = convertedPdfFileActivity;
    }

    @Override
    public final void onChoosePath(String path, File file) {
        ConvertedPdfFileActivity convertedPdfFileActivity = this.activity;
        Intrinsics.checkNotNullParameter(convertedPdfFileActivity, "this$0");

        Uri fromFile = Uri.fromFile(new File(path));
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(File(path))");
        convertedPdfFileActivity.openPdfViewer(fromFile);
    }
}
