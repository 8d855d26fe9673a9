/*
 * Checks PrivoDex in both directions. fromArgb must give the expected hue, chroma and J for pure
 * red, and toArgb under ViewingConditions.DEFAULT must give each test colour back. fromJch must
 * build the same perceptual coordinates as fromArgb. Robolectric supplies android.graphics.Color
 * for splitting the channels.
 */
package privodex;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PrivoDex computes CAM16 coordinates and turns them back into the colour. */
@RunWith(RobolectricTestRunner.class)
public class PrivoDexTest {

    @Test
    public void fromArgbThenToArgbGivesTheColourBack() {
        PrivoDex red = PrivoDex.fromArgb(0xFFFF0000);
        assertEquals(27.408, red.hue, 0.01);
        assertEquals(113.357, red.chroma, 0.01);
        assertEquals(46.445, red.j, 0.01);
        // Grey, white and black sit at the ends of the range; a tolerance of 1 per channel allows
        // for rounding back to 8-bit values.
        for (int argb : new int[] {0xFFFF0000, 0xFF3366CC, 0xFF12AB34, 0xFF808080, 0xFFFFFFFF, 0xFF000000}) {
            int back = PrivoDex.fromArgb(argb).toArgb(ViewingConditions.DEFAULT);
            assertEquals(Color.red(argb), Color.red(back), 1);
            assertEquals(Color.green(argb), Color.green(back), 1);
            assertEquals(Color.blue(argb), Color.blue(back), 1);
        }
    }

    @Test
    public void fromJchAgreesWithFromArgb() {
        for (int argb : new int[] {0xFF3366CC, 0xFFFFCC00, 0xFF7F3F9F}) {
            PrivoDex cam = PrivoDex.fromArgb(argb);
            // Feeding fromArgb's J, chroma and hue to fromJch must give jStar, aStar and bStar
            // within 1e-3 and the very same ARGB, so both constructors reach one state.
            PrivoDex jch = PrivoDex.fromJch(cam.j, cam.chroma, cam.hue);
            assertEquals(cam.jStar, jch.jStar, 1e-3);
            assertEquals(cam.aStar, jch.aStar, 1e-3);
            assertEquals(cam.bStar, jch.bStar, 1e-3);
            assertEquals(cam.toArgb(ViewingConditions.DEFAULT), jch.toArgb(ViewingConditions.DEFAULT));
        }
    }
}
