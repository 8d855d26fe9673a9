/*
 * Closes the find bar. It clears the editor's search highlights, slides the page up/down button
 * row out with a translate animation, and hands off to HideLayoutAnimationListener, which hides
 * the row once the animation ends.
 */
package app.editor.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.ellerel.kotlinviewer.R;
import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public ClearSearchClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        Intrinsics.checkNotNullParameter(codeViewerActivity, "this$0");

        // The animation is loaded on every click, so each close gets its own Animation instance
        // and listener.
        Animation loadAnimation = AnimationUtils.loadAnimation(codeViewerActivity, R.anim.anim_translate_bottom);
        TextProcessor editor = codeViewerActivity.editor;
        if (editor != null) {
            // Highlights are cleared before the layout field is checked, so they are removed even
            // when pageUpDownLayout is unset and the method then throws.
            editor.clearFindResultSpans();
            LinearLayout linearLayout = codeViewerActivity.pageUpDownLayout;
            if (linearLayout != null) {
                linearLayout.startAnimation(loadAnimation);
                // The row stays visible while it animates; only onAnimationEnd sets it to GONE.
                loadAnimation.setAnimationListener(new HideLayoutAnimationListener(codeViewerActivity));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutPageUpDown");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editor");
        throw null;
    }
}
