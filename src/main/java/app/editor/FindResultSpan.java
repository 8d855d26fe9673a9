/*
 * Marks a range of text with a background color taken from a StyleSpan, keeping that StyleSpan
 * together with start and end offsets so that two spans are equal, and hash alike, exactly when
 * all three values match.
 */
package app.editor;

import com.blacksquircle.ui.language.base.span.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

// span to represent find result highlight
public final class FindResultSpan extends android.text.style.BackgroundColorSpan {

   public final StyleSpan span;
   public int start;
   public int end;

   public FindResultSpan(StyleSpan span, int start, int end) {
      // The color is read from span once, at construction; start and end are plain mutable fields
      // that the span itself never reads when drawing.
      super(span.getColor());
      this.span = span;
      this.start = start;
      this.end = end;
   }

   @Override
   public String toString() {
      return "FindResultSpan(span=" + span + ", start=" + start + ", end=" + end + ")";
   }

   @Override
   public int hashCode() {
      return ((span.hashCode()) * 31 + start) * 31 + end;
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof FindResultSpan)) return false;
      final FindResultSpan that = (FindResultSpan) obj;
      if (!Intrinsics.areEqual(span, that.span)) return false;
      if (start != that.start) return false;
      if (end != that.end) return false;
      return true;
   }
}
