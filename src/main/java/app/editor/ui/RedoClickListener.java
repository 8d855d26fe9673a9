package app.editor.ui;

import android.view.View;
import android.widget.Toast;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

public final class RedoClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public RedoClickListener(CodeViewerActivity codeViewerActivity) {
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
        if (undoRedoManager.z.a() <= 0) {
            Toast.makeText(codeViewerActivity, "Nothing to be redo", 0).show();
            return;
        }
        TextProcessor textProcessor = codeViewerActivity.editor;
        if (textProcessor == null) {
            l8.g_2.h("editor");
            throw null;
        }
        b2.e_2 change = textProcessor.z.b();
        if (change.c >= 0) {
            textProcessor.B = true;
            textProcessor.y.c(change);
            // e.g. c 4, b of 3 chars, a of 5 chars: replaces the range 4..7 with a and puts the
            // cursor at 9.
            textProcessor.getText().replace(change.c, change.b.length() + change.c, change.a);
            textProcessor.setSelection(change.a.length() + change.c);
            textProcessor.B = false;
        } else {
            textProcessor.y.d();
        }
        // Notified whether or not the change was applied.
        k2.d_2.a_2 undoRedoListener = textProcessor.A;
        if (undoRedoListener != null) {
            undoRedoListener.a();
        }
    }
}
