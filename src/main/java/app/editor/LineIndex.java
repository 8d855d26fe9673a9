/*
 * Keeps the start offset of each text line in list order, beginning with a single line at offset
 * 0, and maps a character offset to its line by binary search over those starts. insertLine places
 * a start at a given index without sorting, so the search only gives correct lines while callers
 * keep starts ascending.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIndex implements Iterable<LineIndex.Line>, KMappedMarker {
   public final List<Line> lines;

   public LineIndex() {
      lines = new ArrayList<>();
      lines.add(new Line(0));
   }

   public int getLineStart(int line) {
      // An index at or past getLineCount returns -1 instead of throwing.
      if (line >= getLineCount()) {
         return -1;
      }
      return lines.get(line).start;
   }

   public int getLineEnd(int line) {
      return getLineStart(line + 1) - 1;
   }

   public void insertLine(int line, int start) {
      lines.add(line, new Line(start));
   }

   public int getLineCount() {
      return lines.size();
   }

   @Override
   public Iterator<Line> iterator() {
      return lines.iterator();
   }

   public int findLineIndex(int position) {
      int left = 0;
      int right = getLineCount() - 1;

      while (left < right) {
         int mid = (left + right) / 2;
         if (position < getLineStart(mid)) {
            right = mid;
         } else if (position > getLineStart(mid)) {
            left = mid + 1;
            if (position < getLineStart(left)) {
               return mid;
            }
         } else {
            return mid;
         }
      }
      return getLineCount() - 1;
   }

   public static final class Line implements Comparable<Line> {
      public int start;

      public Line(int start) {
         this.start = start;
      }

      @Override
      public String toString() {
         return "Line(start=" + this.start + ')';
      }

      @Override
      public int hashCode() {
         return this.start;
      }

      @Override
      public int compareTo(Line other) {
         Intrinsics.checkNotNullParameter(other, "other");
         return start - other.start;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Line)) {
            return false;
         }

         Line line = (Line) other;

         return start == line.start;
      }
   }
}
