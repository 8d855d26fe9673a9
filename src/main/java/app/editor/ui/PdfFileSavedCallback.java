package app.editor.ui;

import android.net.Uri;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PdfFileSavedCallback implements p7.h_2.g_2 {
    public final ConvertedPdfFileActivity activity;

    public PdfFileSavedCallback(ConvertedPdfFileActivity convertedPdfFileActivity) {
        this.activity = convertedPdfFileActivity;
    }

    @Override
    public final void a(String str, File file) {
        ConvertedPdfFileActivity convertedPdfFileActivity = this.activity;
        Intrinsics.checkNotNullParameter(convertedPdfFileActivity, "this$0");

        Uri fromFile = Uri.fromFile(new File(str));
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(File(path))");
        convertedPdfFileActivity.openPdfViewer(fromFile);
    }
}
