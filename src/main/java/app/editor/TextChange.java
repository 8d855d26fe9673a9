/*
 * Holds one edit as the inserted text, the replaced text and the offset where both begin. Equality
 * and hash cover all three fields, and the setters let UndoHistory grow either text in place when
 * it merges edits.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

public final class TextChange {
   public String newText;
   public String oldText;
   public int start;

   public TextChange(String newText, String oldText, int start) {
      this.newText = newText;
      this.oldText = oldText;
      this.start = start;
   }

   public String getOldText() {
      return oldText;
   }

   public String getNewText() {
      return newText;
   }

   public void setNewText(String newText) {
      // The setters reject null, which hashCode depends on since it calls hashCode on both
      // strings.
      Intrinsics.checkNotNullParameter(newText, "<set-?>");
      this.newText = newText;
   }

   public void setOldText(String oldText) {
      Intrinsics.checkNotNullParameter(oldText, "<set-?>");
      this.oldText = oldText;
   }

   public int getStart() {
      return start;
   }

   @Override
   public String toString() {
      return "TextChange(newText=" + newText + ", oldText=" + oldText + ", start=" + start + ")";
   }

   @Override
   public int hashCode() {
      // Mixes the three fields with factor 31; because the setters and the public start field can
      // change them, a stored change's hash changes too.
      int result = ((newText.hashCode()) * 31 + oldText.hashCode()) * 31;
      return result + start;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TextChange)) {
         return false;
      }

      TextChange textChange = (TextChange) other;

      if (!Intrinsics.areEqual(newText, textChange.newText)) {
         return false;
      }
      if (!Intrinsics.areEqual(oldText, textChange.oldText)) {
         return false;
      }
      return start == textChange.start;
   }
}
