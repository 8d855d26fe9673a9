package app.editor.ui;

import android.widget.ProgressBar;

import com.ellerel.kotlinviewer.activities.PdfViewerActivity;

/**
 * Pairs a ProgressBar with its PDF viewer activity; both references are final.
 */
public final class PdfProgressHolder {
    public final PdfViewerActivity activity;
    public final ProgressBar progressBar;

    public PdfProgressHolder(ProgressBar progressBar, PdfViewerActivity pdfViewerActivity) {
        this.progressBar = progressBar;
        this.activity = pdfViewerActivity;
    }
}
