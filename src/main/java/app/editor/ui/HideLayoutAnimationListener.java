/*
 * Animation callback that hides the activity's page up/down row when its closing animation ends;
 * ClearSearchClickListener attaches it.
 */
package app.editor.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HideLayoutAnimationListener implements Animation.AnimationListener {
    public final CodeViewerActivity activity;

    public HideLayoutAnimationListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LinearLayout linearLayout = this.activity.pageUpDownLayout;
        if (linearLayout != null) {
            // GONE rather than INVISIBLE, so the row also stops taking layout space.
            linearLayout.setVisibility(View.GONE);
        } else {
            // Throws if the activity's layout field was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("layoutPageUpDown");
            throw null;
        }
    }

    /**
     * Repeat and start need no action.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
