/*
 * Replaces a text range with blank space as wide as a set number of space characters in the
 * current paint, and draws nothing over it.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IndentSpan extends ReplacementSpan {
   public final int spaces;

   // Constructor to specify the number of spaces
   public IndentSpan(int spaces) {
      this.spaces = spaces;
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Intrinsics.checkNotNullParameter(paint, "paint");
      // With spaces 4, the range takes the measured width of four spaces in this font; fm is left
      // untouched.
      return (int) paint.measureText(StringsKt.repeat(" ", spaces));
   }

   @Override
   public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint
   ) {
      // Only the arguments are checked, so the replaced text is never painted.
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(paint, "paint");
   }
}
