/*
 * Steps back to the previous find result by calling findPrevious on the activity's editor; it
 * throws UninitializedPropertyAccessException when the editor field has not been assigned yet, and
 * does nothing else.
 */
package app.editor.ui;

import android.view.View;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PreviousResultClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public PreviousResultClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        Intrinsics.checkNotNullParameter(codeViewerActivity, "this$0");

        com.blacksquircle.ui.editorkit.widget.TextProcessor editor = codeViewerActivity.editor;
        if (editor != null) {
            // Which match counts as previous is decided inside the editor widget.
            editor.findPrevious();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editor");
        throw null;
    }
}
