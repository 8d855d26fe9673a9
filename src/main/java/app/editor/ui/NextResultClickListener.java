package app.editor.ui;

import android.view.View;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

public final class NextResultClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public NextResultClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        int i = CodeViewerActivity.DEFAULT_INT;
        l8.g_2.e(codeViewerActivity, "this$0");

        k2.c_2 findResults = codeViewerActivity.editor;
        if (findResults != null) {
            // Moves forward only while a later result exists. At the last result the click does
            // nothing, so navigation never wraps to the first result.
            if (findResults.M < findResults.I.size() - 1) {
                findResults.M++;
                findResults.j();
                return;
            }
            return;
        }
        l8.g_2.h("editor");
        throw null;
    }
}
