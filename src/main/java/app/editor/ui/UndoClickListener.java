/*
 * Undo button: undoes the last edit in the activity's editor, or shows a short toast when its
 * history has nothing to undo.
 */
package app.editor.ui;

import android.view.View;
import android.widget.Toast;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UndoClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public UndoClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        Intrinsics.checkNotNullParameter(codeViewerActivity, "this$0");

        // The editor field is read and null-checked twice, once for canUndo and once for undo;
        // each read throws UninitializedPropertyAccessException if the field was never assigned.
        TextProcessor historyEditor = codeViewerActivity.editor;
        if (historyEditor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // Checking canUndo first means undo() is only called when there is something to undo.
        if (!historyEditor.canUndo()) {
            Toast.makeText(codeViewerActivity, "Nothing to be undo", Toast.LENGTH_SHORT).show();
            return;
        }
        TextProcessor textProcessor = codeViewerActivity.editor;
        if (textProcessor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        textProcessor.undo();
    }
}
