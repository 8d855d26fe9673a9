package app.editor.ui;

import android.view.View;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

public final class PreviousResultClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public PreviousResultClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        int i = CodeViewerActivity.DEFAULT_INT;
        l8.g_2.e(codeViewerActivity, "this$0");

        k2.c_2 findResults = codeViewerActivity.editor;
        if (findResults != null) {
            int i2 = findResults.M;
            // Steps back only from index 1 or higher. The upper bound ignores an index left past
            // an emptied list, and navigation never wraps to the last result.
            if (i2 > 0 && i2 < findResults.I.size()) {
                findResults.M--;
                findResults.j();
                return;
            }
            return;
        }
        l8.g_2.h("editor");
        throw null;
    }
}
