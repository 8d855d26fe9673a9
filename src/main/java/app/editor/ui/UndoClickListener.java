package app.editor.ui;

import android.view.View;
import android.widget.Toast;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

public final class UndoClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public UndoClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        int i = CodeViewerActivity.DEFAULT_INT;
        l8.g_2.e(codeViewerActivity, "this$0");

        k2.d_2 undoRedoManager = codeViewerActivity.editor;
        if (undoRedoManager == null) {
            l8.g_2.h("editor");
            throw null;
        }
        // With nothing to undo, only a toast is shown and the text is left untouched.
        if (undoRedoManager.y.a() <= 0) {
            Toast.makeText(codeViewerActivity, "Nothing to be undo", 0).show();
            return;
        }
        TextProcessor textProcessor = codeViewerActivity.editor;
        if (textProcessor == null) {
            l8.g_2.h("editor");
            throw null;
        }
        b2.e_2 change = textProcessor.y.b();
        if (change.c >= 0) {
            textProcessor.B = true;
            // Start and end are clamped to the current text length so a stale change cannot reach
            // past the text. e.g. start 10, a of length 5, text length 12 gives end 12.
            if (change.c > textProcessor.getText().length()) {
                change.c = textProcessor.getText().length();
            }
            int length = change.a.length() + change.c;
            if (length < 0) {
                length = 0;
            }
            if (length > textProcessor.getText().length()) {
                length = textProcessor.getText().length();
            }
            textProcessor.z.c(change);
            textProcessor.getText().replace(change.c, length, change.b);
            // The cursor lands just after the restored text.
            textProcessor.setSelection(change.b.length() + change.c);
            textProcessor.B = false;
        } else {
            textProcessor.y.d();
        }
        // The listener is notified on every path that reaches this point, including the one that
        // did not apply a change.
        k2.d_2.a_2 undoRedoListener = textProcessor.A;
        if (undoRedoListener != null) {
            undoRedoListener.a();
        }
    }
}
