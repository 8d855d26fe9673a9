package app.editor.ui;

import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.ellerel.kotlinviewer.R;
import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public ClearSearchClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeViewerActivity codeViewerActivity = this.activity;
        int i = CodeViewerActivity.DEFAULT_INT;
        l8.g_2.e(codeViewerActivity, "this$0");

        Animation loadAnimation = AnimationUtils.loadAnimation(codeViewerActivity, R.anim.anim_translate_bottom);
        TextProcessor editor = codeViewerActivity.editor;
        if (editor != null) {
            // Index 0 with an empty list means the next and previous buttons cannot move until a
            // new search fills the list.
            editor.M = 0;
            editor.I.clear();
            Spanned text = editor.getText();
            l8.g_2.c(text, "text");
            // The spans are gathered into an array first, so removing them does not disturb the
            // loop.
            Object[] spans = text.getSpans(0, editor.getText().length(), b2.b_2.class);
            l8.g_2.c(spans, "getSpans(start, end, T::class.java)");
            b2.b_2[] findResultSpanArr = (b2.b_2[]) spans;
            int i2 = 0;
            int length = findResultSpanArr.length;
            while (i2 < length) {
                b2.b_2 findResultSpan = findResultSpanArr[i2];
                i2++;
                editor.getText().removeSpan(findResultSpan);
            }
            LinearLayout linearLayout = codeViewerActivity.pageUpDownLayout;
            if (linearLayout != null) {
                linearLayout.startAnimation(loadAnimation);
                // The bar stays visible while it slides and is hidden only when the animation
                // ends.
                loadAnimation.setAnimationListener(new HideLayoutAnimationListener(codeViewerActivity));
                return;
            }
            l8.g_2.h("layoutPageUpDown");
            throw null;
        }
        l8.g_2.h("editor");
        throw null;
    }
}
