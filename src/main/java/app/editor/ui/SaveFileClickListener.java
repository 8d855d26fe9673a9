/*
 * Confirm handler of the save-as-PDF dialog: reads the typed file name and, if it is not empty,
 * closes the dialog and passes the editor's current text and that name to the activity's
 * generatePdf.
 */
package app.editor.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SaveFileClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final CodeViewerActivity activity;

    public SaveFileClickListener(EditText editText, AlertDialog alertDialog, CodeViewerActivity codeViewerActivity) {
        this.input = editText;
        this.dialog = alertDialog;
        this.activity = codeViewerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.input;
        AlertDialog alertDialog = this.dialog;
        CodeViewerActivity codeViewerActivity = this.activity;
        Intrinsics.checkNotNullParameter(codeViewerActivity, "this$0");

        String fileName = editText.getText().toString();
        // Any non-empty text passes, including spaces only; an empty field keeps the dialog open
        // and puts an error on the input.
        boolean hasName = fileName.length() > 0;
        if (hasName) {
            // The dialog closes before the editor is checked, so an unset editor throws with the
            // dialog already gone.
            alertDialog.dismiss();
            MultiAutoCompleteTextView codeEditor = codeViewerActivity.editor;
            if (codeEditor != null) {
                // The text is taken at click time, so later edits are not in the PDF.
                codeViewerActivity.generatePdf(codeEditor.getText().toString(), fileName);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
        } else {
            editText.setError("Enter a valid filename");
        }
    }
}
