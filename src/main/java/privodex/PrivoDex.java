/*
 * Models a color in the CAM16 appearance space together with its uniform J*, a*, b* coordinates.
 * fromArgb takes an sRGB color forward through linearization, XYZ, adapted cone responses,
 * nonlinear compression and opponent signals to reach hue, lightness J and chroma. fromJch fills
 * the same fields directly from J, chroma and hue, and toArgb runs the steps backward to an ARGB
 * int. Both factories use ViewingConditions.DEFAULT, so a round trip matches only when toArgb is
 * given those same conditions.
 */
package privodex;

import android.graphics.Color;


public class PrivoDex {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    public PrivoDex(float hue, float chroma, float j, float q, float m, float s, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Computes the appearance coordinates of an sRGB color under the default viewing conditions.
    public static PrivoDex fromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float redLinear = CamUtils.linearized(Color.red(argb));
        float greenLinear = CamUtils.linearized(Color.green(argb));
        float blueLinear = CamUtils.linearized(Color.blue(argb));
        float[][] toXyz = CamUtils.SRGB_TO_XYZ;
        float[] xyzValues = {
                toXyz[0][0] * redLinear + toXyz[0][1] * greenLinear + toXyz[0][2] * blueLinear,
                toXyz[1][0] * redLinear + toXyz[1][1] * greenLinear + toXyz[1][2] * blueLinear,
                redLinear * toXyz[2][0] + greenLinear * toXyz[2][1] + blueLinear * toXyz[2][2]};
        float[][] toCone = CamUtils.XYZ_TO_CAM16RGB;
        float redCone = xyzValues[0] * toCone[0][0] + xyzValues[1] * toCone[0][1] + xyzValues[2] * toCone[0][2];
        float greenCone = xyzValues[0] * toCone[1][0] + xyzValues[1] * toCone[1][1] + xyzValues[2] * toCone[1][2];
        float blueCone = xyzValues[0] * toCone[2][0] + xyzValues[1] * toCone[2][1] + xyzValues[2] * toCone[2][2];
        // rgbD scales each cone response for chromatic adaptation to the conditions' white point.
        float[] rgbD = conditions.rgbD;
        float redD = rgbD[0] * redCone;
        float greenD = rgbD[1] * greenCone;
        float blueD = rgbD[2] * blueCone;
        // Compression works on the magnitude and the sign is restored below, so negative responses
        // mirror positive ones. A = sign·400·F/(F + 27.13) keeps each response under 400 in size.
        float redAF = (float) Math.pow(Math.abs(redD) * conditions.fl / 100.0, 0.42);
        float greenAF = (float) Math.pow(Math.abs(greenD) * conditions.fl / 100.0, 0.42);
        float blueAF = (float) Math.pow(Math.abs(blueD) * conditions.fl / 100.0, 0.42);
        float redA = Math.signum(redD) * 400.0F * redAF / (redAF + 27.13F);
        float greenA = Math.signum(greenD) * 400.0F * greenAF / (greenAF + 27.13F);
        float blueA = Math.signum(blueD) * 400.0F * blueAF / (blueAF + 27.13F);
        // a is the red-green opponent signal and b the yellow-blue one. u feeds chroma, and p2
        // feeds lightness below.
        float a = (float) (greenA * -12.0 + redA * 11.0 + blueA) / 11.0F;
        float b = (float) (redA + greenA - blueA * 2.0) / 9.0F;
        float greenScaled = greenA * 20.0F;
        float u = (21.0F * blueA + (redA * 20.0F + greenScaled)) / 20.0F;
        float p2 = (redA * 40.0F + greenScaled + blueA) / 20.0F;
        // atan2 returns -180° to 180°, so -90° becomes 270° and the result lies in [0, 360).
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J = 100·(A/aw)^(c·z), where p2·nbb is the achromatic response A, so a color matching the
        // white's response gives J = 100.
        float j = (float) Math.pow(p2 * conditions.nbb / conditions.aw, conditions.c * conditions.z) * 100.0F;
        float jRoot = 4.0F / conditions.c * (float) Math.sqrt(j / 100.0F);
        float q = (conditions.aw + 4.0F) * jRoot * conditions.flRoot;
        // The eccentricity term shifts hues below 20.14° up by 360°, so 10° is used as 370°.
        // 3846.1538 is 50000/13.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = chroma * conditions.flRoot;
        float s = (float) Math.sqrt(alpha * conditions.c / (conditions.aw + 4.0F)) * 50.0F;
        // 43.85965 is 1/0.0228, so M* = ln(1 + 0.0228·M)/0.0228, which grows roughly like M when M
        // is small.
        float mStar = (float) Math.log(0.0228F * m + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        // J* = 1.7J/(1 + 0.007J), so J = 100 gives 170/1.7 = 100 and J = 50 gives 85/1.35 ≈ 62.96.
        return new PrivoDex(hue, chroma, j, q, m, s, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    // Builds the appearance coordinates from lightness, chroma and hue in degrees.
    public static PrivoDex fromJch(float j, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float jScale = 4.0F / conditions.c;
        double jFraction = j / 100.0;
        float jRoot = jScale * (float) Math.sqrt(jFraction);
        float qBase = (conditions.aw + 4.0F) * jRoot;
        float scale = conditions.flRoot;
        float m = chroma * scale;
        // Alpha is recovered as chroma/√(J/100), which inverts chroma = alpha·√(J/100) from
        // fromArgb.
        float s = (float) Math.sqrt(chroma / (float) Math.sqrt(jFraction) * conditions.c / (conditions.aw + 4.0F)) * 50.0F;
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        // Brightness uses the same (aw + 4)·(4/c)·√(J/100)·flRoot formula as fromArgb.
        return new PrivoDex(hue, chroma, j, qBase * scale, m, s, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    // Converts the coordinates back to an ARGB color under the given viewing conditions.
    public int toArgb(ViewingConditions conditions) {
        float chroma = this.chroma;
        double lightness;
        float alpha;
        // If chroma or J is zero, alpha is 0, so t, gamma, a and b all become 0 and the result is
        // achromatic.
        if (chroma != 0.0 && (lightness = j) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Inverts alpha = (1.64 − 0.29^n)^0.73 · t^0.9; 1.1111 is 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts J = 100·(A/aw)^(c·z) to recover the achromatic response A.
        float achromatic = conditions.aw * (float) Math.pow(j / 100.0, 1.0 / conditions.c / conditions.z);
        float p1 = eccentricity * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = achromatic / conditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma is the opponent magnitude that, split by hue into a and b, reproduces the
        // requested t given p2.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float a = hueCos * gamma;
        float b = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        // These three lines invert the opponent combination, turning p2, a and b back into adapted
        // cone responses.
        float redA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float greenA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float blueA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Reverses the compression; 2.3809 is 1/0.42. A response above 400 in size makes the base
        // negative, and max(0, …) turns it into 0.
        float redBase = (float) Math.max(0.0, Math.abs(redA) * 27.13 / (400.0 - Math.abs(redA)));
        float redSign = Math.signum(redA);
        float redC = 100.0F / conditions.fl * redSign * (float) Math.pow(redBase, 2.380952380952381);
        float greenBase = (float) Math.max(0.0, Math.abs(greenA) * 27.13 / (400.0 - Math.abs(greenA)));
        float greenSign = Math.signum(greenA);
        float greenC = 100.0F / conditions.fl * greenSign * (float) Math.pow(greenBase, 2.380952380952381);
        float blueBase = (float) Math.max(0.0, Math.abs(blueA) * 27.13 / (400.0 - Math.abs(blueA)));
        float blueSign = Math.signum(blueA);
        float blueC = 100.0F / conditions.fl * blueSign * (float) Math.pow(blueBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Undoes the chromatic adaptation before the cone-to-XYZ matrix is applied.
        float redF = redC / rgbD[0];
        float greenF = greenC / rgbD[1];
        float blueF = blueC / rgbD[2];
        float[][] toXyz = CamUtils.CAM16RGB_TO_XYZ;
        float x = toXyz[0][0] * redF + toXyz[0][1] * greenF + toXyz[0][2] * blueF;
        float y = toXyz[1][0] * redF + toXyz[1][1] * greenF + toXyz[1][2] * blueF;
        float z = redF * toXyz[2][0] + greenF * toXyz[2][1] + blueF * toXyz[2][2];
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }
}
