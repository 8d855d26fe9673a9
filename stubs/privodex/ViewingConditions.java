// Stand-in for androidx CamColor's viewing conditions: the CAM16 parameters of a viewing environment.
package privodex;

/**
 * The parameters are public final fields here, where the androidx class reads them through
 * getters, and the array rgbD is handed out as it is.
 */
public final class ViewingConditions {

    /** Achromatic response of the white point. */
    public final float aw;
    /** Background induction factor. */
    public final float nbb;
    /** Chromatic induction factor. */
    public final float ncb;
    /** Impact of the surround. */
    public final float c;
    /** Chromatic surround factor. */
    public final float nc;
    /** Background to white luminance ratio. */
    public final float n;
    /** Degree-of-adaptation factors per cone. */
    public final float[] rgbD;
    /** Luminance-level adaptation factor. */
    public final float fl;
    /** Fourth root of fl. */
    public final float flRoot;
    /** Base exponential nonlinearity. */
    public final float z;

    /** Default conditions: D65 white, 200/π lux·Y(L*50)/100 adapting luminance, grey background, average surround. */
    public static final ViewingConditions DEFAULT = make(new float[] {95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * yFromLstar(50.0f) / 100.0), 50.0f, 2.0f);

    private ViewingConditions(float aw, float nbb, float ncb, float c, float nc, float n, float[] rgbD, float fl, float flRoot, float z) {
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.n = n;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    private static ViewingConditions make(float[] white, float adaptingLuminance, float backgroundLstar, float surround) {
        float[][] m = CamUtils.XYZ_TO_CAM16RGB;
        float[] rgbW = new float[3];
        for (int x = 0; x < 3; x++)
            rgbW[x] = white[0] * m[x][0] + white[1] * m[x][1] + white[2] * m[x][2];

        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        float d = f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        d = Math.max(0.0f, Math.min(1.0f, d));
        float[] rgbD = new float[3];
        for (int x = 0; x < 3; x++)
            rgbD[x] = d * (100.0f / rgbW[x]) + 1.0f - d;

        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);

        float n = yFromLstar(backgroundLstar) / white[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);

        float[] rgbA = new float[3];
        for (int x = 0; x < 3; x++) {
            float factor = (float) Math.pow(fl * rgbD[x] * rgbW[x] / 100.0f, 0.42);
            rgbA[x] = 400.0f * factor / (factor + 27.13f);
        }
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        return new ViewingConditions(aw, nbb, nbb, c, f, n, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /** Relative luminance Y (0..100) of a CIE lightness L*. */
    private static float yFromLstar(float lstar) {
        double cube = Math.pow((lstar + 16.0) / 116.0, 3.0);
        return (float) (100.0 * (cube > 216.0 / 24389.0 ? cube : lstar / (24389.0 / 27.0)));
    }
}
