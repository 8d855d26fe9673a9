/*
 * Draws a zigzag underline along the bottom of each line it covers, in a chosen color, stroke
 * width and wave height. The four-argument constructor resolves defaults from a bit mask, and
 * drawBackground repeats one rising and falling stroke pair across the measured width of the
 * line's text.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public final class WavyUnderlineSpan implements LineBackgroundSpan {
   public final int color;
   public final float strokeWidth;
   public final float amplitude;

   public WavyUnderlineSpan(float strokeWidth, float amplitude, int color, int defaultsMask) {
      // Each set bit of defaultsMask replaces the matching argument with its default value
      float resolvedStrokeWidth = (defaultsMask & 1) != 0 ? 1 * Resources.getSystem().getDisplayMetrics().density + 0.5F : strokeWidth;
      float resolvedAmplitude = (defaultsMask & 2) != 0 ? 3 * Resources.getSystem().getDisplayMetrics().density + 0.5F : amplitude;
      int resolvedColor = (defaultsMask & 4) != 0 ? Color.RED : color;
      this.strokeWidth = resolvedStrokeWidth;
      this.amplitude = resolvedAmplitude;
      this.color = resolvedColor;
   }

   public WavyUnderlineSpan() {
      // Mask 7 sets all three bits, so the zeros are ignored and the span gets a stroke of
      // 1*density+0.5 px, an amplitude of 3*density+0.5 px and Color.RED.
      this(0, 0, 0, 7);
   }

   @Override
   public void drawBackground(
      Canvas c,
      Paint p,
      int left,
      int right,
      int top,
      int baseline,
      int bottom,
      CharSequence text,
      int start,
      int end,
      int lineNum
   ) {
      float textWidth = p.measureText(text, start, end);

      // Set up paint for drawing
      Paint paint = new Paint(p);
      paint.setColor(color);
      paint.setStrokeWidth(strokeWidth);

      // Draw wavy line
      float waveLength = amplitude * 2;
      // Each step spans 2*amplitude: a stroke up from bottom by amplitude, then one back down; the
      // last step can run past the text by up to one wave.
      for (float x = left; x < left + textWidth; x += waveLength) {
         c.drawLine(x, bottom, x + amplitude, bottom - amplitude, paint);
         c.drawLine(x + amplitude, bottom - amplitude, x + waveLength, bottom, paint);
      }
   }
}
