package pdfviewer;

import androidx.recyclerview.widget.r_2;

import app.file.model.FileModel;

public final class CodeFileDiffCallback extends r_2.d_2 {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        FileModel oldModel = (FileModel) oldItem;
        FileModel newModel = (FileModel) newItem;
        // Rows are the same item when fileName matches; content is then compared on the whole
        // models.
        return l8.g_2.a(oldModel.fileName, newModel.fileName);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return l8.g_2.a((FileModel) oldItem, (FileModel) newItem);
    }
}
