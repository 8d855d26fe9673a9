package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ellerel.kotlinviewer.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {

    /**
     * Order matters: index 0 is read as android:theme and index 1 as app:theme.
     */
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};

    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};


    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        // 0 means no materialThemeOverlay was set, and the context is returned unchanged.
        int themeResourceId = a.getResourceId(0, 0);


        a.recycle();

        // No second wrap when the context is already a ContextThemeWrapper whose theme equals this overlay id, so
        // nested views do not stack the same overlay.
        boolean wrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResourceId;
        if (themeResourceId != 0 && !wrapped) {
            // Wrap the context in the overlay theme read from materialThemeOverlay.
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, themeResourceId);

            // Read through the original context, not the overlay one.
            TypedArray themeA = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int overlayThemeResId = themeA.getResourceId(0, 0);
            int customViewThemeResId = themeA.getResourceId(1, 0);
            themeA.recycle();

            // Apply the view's android:theme, or else its app:theme, on top of the overlay.
            if (overlayThemeResId == 0) {
                overlayThemeResId = customViewThemeResId;
            }

            if (overlayThemeResId != 0) {
                // force=true lets the view's own theme override values from the overlay.
                overlayContext.getTheme().applyStyle(overlayThemeResId, true);
            }
            return overlayContext;
        }
        return context;
    }
}
