/*
 * Holds five text attributes describing one file and gives it value semantics: two instances are
 * equal only when all five fields match, hashCode mixes the same five fields, and toString prints
 * each as name=value.
 */
package app.file.model;



import kotlin.jvm.internal.Intrinsics;

public final class FileModel {
    /**
     * fileName is the only reassignable field; since equals and hashCode use it, change it only
     * while the object is not held in a hashed set or used as a map key.
     */
    public String fileName;
    public final String fileSize, filePath, lastModified, extension;


    public FileModel(String fileName, String fileSize, String filePath, String lastModified, String extension) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.lastModified = lastModified;
        this.extension = extension;

    }

    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
         return true;
      }
      Object obj = other;
      if (!(obj instanceof FileModel)) {
         return false;
      }
      obj = (FileModel)other;
      // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
      // value, so null fields compare without throwing.
      if (!Intrinsics.areEqual(this.fileName, ((FileModel)obj).fileName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.fileSize, ((FileModel)obj).fileSize)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.filePath, ((FileModel)obj).filePath)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.lastModified, ((FileModel)obj).lastModified)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.extension, ((FileModel)obj).extension)) {
         return false;
      }
      return true;
   }
   public int hashCode()
   {
      // Combines the fields in declaration order with multiplier 31 and adds extension last; each
      // field must be non-null here.
      return this.extension.hashCode() + (((this.fileName.hashCode() * 31 + this.fileSize.hashCode()) * 31 + this.filePath.hashCode()) * 31 + this.lastModified.hashCode()) * 31;
   }
   public String toString()
   {
      return new StringBuilder("FileModel(fileName=").append(this.fileName).append(", fileSize=").append(this.fileSize).append(", filePath=").append(this.filePath)
              .append(", lastModified=").append(this.lastModified).append(", extension=").append(this.extension).append(')').toString();
   }
}
