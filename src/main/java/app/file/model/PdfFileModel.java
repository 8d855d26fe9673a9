/*
 * Wraps a single File so that equality, hashing and the printed form all come from that File
 * alone, letting two wrappers of the same pathname compare equal.
 */
package app.file.model;


import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PdfFileModel {
   public final File file;
   public PdfFileModel(File file)
   {
      this.file = file;
   }
   public boolean equals(Object other)
   {
      if (this == other) {
         return true;
      }
      Object obj = other;
      if (!(obj instanceof PdfFileModel)) {
         return false;
      }
      obj = (PdfFileModel)other;
      if (!Intrinsics.areEqual(this.file, ((PdfFileModel)obj).file)) {
         return false;
      }
      return true;
   }
   public int hashCode()
   {
      // Needs file to be non-null, whereas equals accepts a null file through Intrinsics.areEqual.
      return this.file.hashCode();
   }
   public String toString()
   {
      return new StringBuilder("PdfFileModel(file=").append(this.file).append(')').toString();
   }
}
