package pdfviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.file.model.FileModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The item at the row's position when clicked is read from the current list, then passed to
 * onShare.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final CodeFileAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ShareClickListener(CodeFileAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        CodeFileAdapter adapter = this.adapter;
        // Read now, not at bind time: the differ moves rows without binding them again, and a row
        // on its way out has no position.
        int position = this.holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        CodeFileAdapter.CodeFileActionListener listener = adapter.listener;
        Object obj = adapter.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "differ.currentList[position]");
        listener.onShare((FileModel) obj);
    }
}
