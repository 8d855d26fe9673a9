/*
 * Calls ThemeOverlays.wrapWithOverlay with no attribute set, defStyleAttr 0 and the BottomAppBar
 * Colored style, whose materialThemeOverlay is the BottomAppBar Primary overlay. The first call
 * must give a ContextThemeWrapper over the application context with that theme. The later calls
 * check the cases that return their input unchanged.
 */
package themeoverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ellerel.kotlinviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ThemeOverlays.wrapWithOverlay wraps a context in the style's materialThemeOverlay once. */
@RunWith(RobolectricTestRunner.class)
public class ThemeOverlaysTest {

    @Test
    public void wrapsOnceWithTheOverlayTheme() {
        Context app = RuntimeEnvironment.getApplication();
        int style = R.style.Widget_MaterialComponents_BottomAppBar_Colored;
        Context wrapped = ThemeOverlays.wrapWithOverlay(app, null, 0, style);
        ContextThemeWrapper wrapper = (ContextThemeWrapper) wrapped;
        assertEquals(R.style.ThemeOverlay_MaterialComponents_BottomAppBar_Primary, wrapper.getThemeResId());
        assertSame(app, wrapper.getBaseContext());

        // Passing the wrapper back returns it as is, so overlays do not stack when a context is
        // wrapped twice.
        assertSame(wrapped, ThemeOverlays.wrapWithOverlay(wrapped, null, 0, style));
        // Style 0 has no overlay to read, so the application context comes back unwrapped.
        assertSame(app, ThemeOverlays.wrapWithOverlay(app, null, 0, 0));
    }
}
