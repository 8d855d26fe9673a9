package app.editor.ui;

import android.net.Uri;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;

import java.io.File;

public final class PdfFileSavedCallback implements p7.h_2.g_2 {
    public final ConvertedPdfFileActivity activity;

    public PdfFileSavedCallback(ConvertedPdfFileActivity convertedPdfFileActivity) {
        this.activity = convertedPdfFileActivity;
    }

    @Override
    public final void a(String str, File file) {
        ConvertedPdfFileActivity convertedPdfFileActivity = this.activity;
        int i = ConvertedPdfFileActivity.defaultValue;
        l8.g_2.e(convertedPdfFileActivity, "this$0");

        Uri fromFile = Uri.fromFile(new File(str));
        l8.g_2.c(fromFile, "fromFile(File(path))");
        convertedPdfFileActivity.openPdfViewer(fromFile);
    }
}
