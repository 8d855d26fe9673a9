/*
 * Tells the differ that two FileModels are one row when their fileNames match, and need no rebind
 * when the models are equal; a renamed file counts as a removal plus an insertion.
 */
package pdfviewer;

import androidx.recyclerview.widget.DiffUtil;

import app.file.model.FileModel;
import kotlin.jvm.internal.Intrinsics;

public final class CodeFileDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        FileModel oldModel = (FileModel) oldItem;
        FileModel newModel = (FileModel) newItem;
        return Intrinsics.areEqual(oldModel.fileName, newModel.fileName);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((FileModel) oldItem, (FileModel) newItem);
    }
}
