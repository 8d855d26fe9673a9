/*
 * Error handler for the PDF view: a load error, or a failure on any single page, hides the
 * progress bar and shows one fixed message.
 */
package app.editor.ui;

import android.widget.ProgressBar;

import com.ellerel.kotlinviewer.activities.PdfViewerActivity;

public final class PdfProgressHolder implements com.github.barteksc.pdfviewer.listener.OnErrorListener, com.github.barteksc.pdfviewer.listener.OnPageErrorListener {
    public final PdfViewerActivity activity;
    public final ProgressBar progressBar;

    public PdfProgressHolder(ProgressBar progressBar, PdfViewerActivity pdfViewerActivity) {
        this.progressBar = progressBar;
        this.activity = pdfViewerActivity;
    }

    @Override
    public void onError(Throwable t) {
        this.progressBar.setVisibility(android.view.View.GONE);
        app.util.ToastHelper.show(this.activity, "Unable to open this PDF file");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Page errors reuse onError, so the page number is dropped and the user sees the same
        // message.
        onError(t);
    }
}
