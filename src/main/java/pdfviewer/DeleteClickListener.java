package pdfviewer;

import android.view.View;

import app.file.model.FileModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The position is fixed when the row is bound; the item is read from the current list on click,
 * then passed to onDelete.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final CodeFileAdapter adapter;
    public final int position;

    public DeleteClickListener(CodeFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        CodeFileAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        CodeFileAdapter.CodeFileActionListener listener = adapter.listener;
        Object obj = adapter.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "differ.currentList[position]");
        listener.onDelete((FileModel) obj);
    }
}
