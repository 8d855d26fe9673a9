package app.editor;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.CharsKt;

/**
 * totalLength is kept equal to the summed lengths of newText and oldText across all stored
 * changes.
 */
public final class UndoHistory {
   public List<TextChange> changes = new ArrayList<>();
   public int totalLength;

   public UndoHistory() {
   }

   public int size() {
      return changes.size();
   }

   /**
    * Throws if the history is empty. The removed lengths come off totalLength.
    */
   public TextChange removeLast() {
      TextChange last = changes.get(size() - 1);
      changes.remove(size() - 1);
      totalLength -= (last.getNewText().length() + last.getOldText().length());
      return last;
   }

   public void add(TextChange change) {
      int l = change.getNewText().length();
      int oldTextLength = change.getOldText().length();
      int totalChange = l + oldTextLength;

      // A change whose combined length reaches Integer.MAX_VALUE is not kept, and the whole
      // history is cleared.
      if (totalChange < Integer.MAX_VALUE) {

         // Check if we can merge this change with the last change
         if (size() > 0) {
            TextChange lastChange = changes.get(size() - 1);

            // Typing merge applies to a single inserted character with no deletion, after a pure
            // insertion. It must start exactly where that insertion ended. For example, "ab" at 5
            // followed by "c" at 7 becomes "abc" at 5.
            if (change.getOldText().isEmpty() && change.getNewText().length() == 1 && lastChange.getOldText().isEmpty()) {
               // This is probably a new letter or word
               if (lastChange.getStart() + lastChange.getNewText().length() != change.getStart()) {
                  // The location doesn't match so just create a new TextChange
                  changes.add(change);
               } else {
                  // Check if the last character is the same type as the current one
                  if (CharsKt.isWhitespace(change.getNewText().charAt(0))) {
                     // Check that the entire string is whitespace
                     boolean matches = true;
                     for (char c : lastChange.getNewText().toCharArray()) {
                        if (!CharsKt.isWhitespace(c)) {
                           matches = false;
                        }
                     }
                     if (matches) {
                        lastChange.setNewText(lastChange.getNewText() + change.getNewText());
                     } else {
                        changes.add(change);
                     }
                  } else if (Character.isLetterOrDigit(change.getNewText().charAt(0))) {
                     boolean matches = true;
                     for (char c : lastChange.getNewText().toCharArray()) {
                        if (!Character.isLetterOrDigit(c)) {
                           matches = false;
                        }
                     }
                     if (matches) {
                        lastChange.setNewText(lastChange.getNewText() + change.getNewText());
                     } else {
                        changes.add(change);
                     }
                  } else {
                     changes.add(change);
                  }
               }
            } else if (change.getOldText().length() == 1 && change.getNewText().length() <= 0 && lastChange.getNewText()
               .length() <= 0) {
               // Check if the last character is the same type as the current one
               // This is probably a backspace
               if (lastChange.getStart() - 1 != change.getStart()) {
                  // The location doesn't match so just create a new TextChange
                  changes.add(change);
               } else {
                  // Check if the last character is whitespace
                  if (CharsKt.isWhitespace(change.getOldText().charAt(0))) {
                     // Check that the entire string is whitespace
                     boolean matches = true;
                     for (char c : lastChange.getOldText().toCharArray()) {
                        if (!CharsKt.isWhitespace(c)) {
                           matches = false;
                        }
                     }
                     if (matches) {
                        // Prepends the character and moves start back. For example, deleted "c" at
                        // 7 followed by "b" at 6 becomes "bc" at 6.
                        lastChange.setOldText(change.getOldText() + lastChange.getOldText());
                        lastChange.start -= change.getOldText().length();
                     } else {
                        changes.add(change);
                     }
                  } else if (Character.isLetterOrDigit(change.getOldText().charAt(0))) {
                     boolean matches = true;
                     for (char c : lastChange.getOldText().toCharArray()) {
                        if (!Character.isLetterOrDigit(c)) {
                           matches = false;
                        }
                     }
                     if (matches) {
                        lastChange.setOldText(change.getOldText() + lastChange.getOldText());
                        lastChange.start -= change.getOldText().length();
                     } else {
                        changes.add(change);
                     }
                  } else {
                     changes.add(change);
                  }
               }
            } else {
               changes.add(change);
            }
         } else {
            changes.add(change);
         }

         // Account for this change for the totalLength
         totalLength += totalChange;

         while (totalLength > Integer.MAX_VALUE) {
            boolean removed;
            if (size() <= 0) {
               removed = false;
            } else {
               TextChange first = changes.get(0);
               changes.remove(0);
               totalLength -= (first.getNewText().length() + first.getOldText().length());
               removed = true;
            }
            if (!removed) {
               break;
            }
         }
      } else {
         // The change is too large to keep, so the history is cleared
         this.clear();
      }
   }

   public void clear() {
      totalLength = 0;
      changes.clear();
   }
}
