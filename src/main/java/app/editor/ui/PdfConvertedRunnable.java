/*
 * Finishes a PDF conversion on screen: shows a success toast, then dismisses and clears the shared
 * progress dialog held in CompatUtils.
 */
package app.editor.ui;

import android.app.AlertDialog;
import android.widget.Toast;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

import app.util.CompatUtils;

public final class PdfConvertedRunnable implements Runnable {
    public final CodeViewerActivity activity;

    public PdfConvertedRunnable(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void run() {
        CodeViewerActivity codeViewerActivity = this.activity;
        Toast.makeText(codeViewerActivity, "Code is successfully converted into pdf", Toast.LENGTH_SHORT).show();
        AlertDialog alertDialog = CompatUtils.pdfProgressDialog;
        // Only a dialog that is still showing is dismissed; any exception from dismiss() is caught
        // and dropped.
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                AlertDialog alertDialog2 = CompatUtils.pdfProgressDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
            } catch (Exception unused) {
            }
        }
        // Cleared in every case, so later code sees no pending progress dialog.
        CompatUtils.pdfProgressDialog = null;
    }
}
