/*
 * Opens the activity's search dialog with the title for replacing all find results; false is
 * passed through as is, and this listener does no replacing itself.
 */
package app.editor.ui;

import android.view.View;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReplaceAllClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public ReplaceAllClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        Intrinsics.checkNotNullParameter(codeViewerActivity, "this$0");
        codeViewerActivity.showSearchDialog("Replace all find results", false);
    }
}
