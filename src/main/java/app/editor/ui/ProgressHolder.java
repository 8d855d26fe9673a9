/*
 * Hides the PDF loading progress bar once the document finishes loading, whatever its page count.
 */
package app.editor.ui;

import android.widget.ProgressBar;

public final class ProgressHolder implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener {
    public final ProgressBar progressBar;

    public ProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void loadComplete(int nbPages) {
        this.progressBar.setVisibility(android.view.View.GONE);
    }
}
