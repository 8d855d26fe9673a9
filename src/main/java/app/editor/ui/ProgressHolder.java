package app.editor.ui;

import android.widget.ProgressBar;

/**
 * Holds a single ProgressBar in a final field.
 */
public final class ProgressHolder {
    public final ProgressBar progressBar;

    public ProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
