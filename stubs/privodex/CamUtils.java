// Stand-in for androidx CamColor's colour-space helpers: CAM16 matrices and sRGB linearisation.
package privodex;

/**
 * Offers only these matrices and linearized, while the androidx class also converts between
 * colours, XYZ and L*.
 */
public final class CamUtils {

    /** XYZ to CAM16 cone responses. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** CAM16 cone responses back to XYZ (the inverse of XYZ_TO_CAM16RGB). */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};

    /** Linear sRGB to XYZ. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}};

    private CamUtils() {
    }

    /** Linearises an 8-bit sRGB component to the range 0..100. */
    public static float linearized(int component) {
        float c = component / 255.0f;
        if (c <= 0.04045f)
            return c / 12.92f * 100.0f;
        return (float) Math.pow((c + 0.055f) / 1.055f, 2.4) * 100.0f;
    }
}
