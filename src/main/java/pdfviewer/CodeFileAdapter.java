/*
 * Shows a list of FileModel rows whose list lives in an AsyncListDiffer. submitList hands a new
 * list to the differ, which compares it with CodeFileDiffCallback and tells this adapter which
 * rows changed. getItemCount and onBindViewHolder both read the differ's current list, so the
 * adapter keeps no list of its own. Each bound row gets open, share and delete click listeners
 * that look up the row's item at click time and forward it to the CodeFileActionListener.
 */
package pdfviewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.kotlinviewer.R;

import app.file.model.FileModel;
import kotlin.jvm.internal.Intrinsics;

public final class CodeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CodeFileActionListener listener;
    public final androidx.recyclerview.widget.AsyncListDiffer<FileModel> differ;

    public CodeFileAdapter(CodeFileActionListener listener) {
        this.listener = listener;
        CodeFileDiffCallback diffCallback = new CodeFileDiffCallback();
        // The differ is given this adapter so it can send row inserts, removals, moves and changes
        // to it after each diff.
        this.differ = new androidx.recyclerview.widget.AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeFileViewHolder codeFileViewHolder = (CodeFileViewHolder) holder;
        Intrinsics.checkNotNullParameter(codeFileViewHolder, "holder");
        codeFileViewHolder.fileName.setText(this.differ.getCurrentList().get(position).fileName);
        // Size and modification text are joined with a comma and a space into one line.
        codeFileViewHolder.detailText.setText(this.differ.getCurrentList().get(position).fileSize + ", " + this.differ.getCurrentList().get(position).lastModified);
        // Listeners are created on each bind and read the row's position when clicked. The whole
        // row opens the file.
        codeFileViewHolder.itemView.setOnClickListener(new OpenClickListener(this, codeFileViewHolder));
        codeFileViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, codeFileViewHolder));
        codeFileViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, codeFileViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_code_file_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CodeFileViewHolder(view);
    }
    /**
     * The new list appears only after the differ finishes comparing it with the current one, so
     * getCurrentList may still return the old list right after this call.
     */
    public final void submitList(java.util.List<FileModel> list) { this.differ.submitList(list); }

    public final class CodeFileViewHolder extends RecyclerView.ViewHolder {

        public final TextView fileName;
        public final TextView detailText;
        public final ImageView shareButton;
        public final ImageView deleteButton;

        public CodeFileViewHolder(View itemView) {
            super(itemView);
            this.fileName = (TextView) itemView.findViewById(R.id.tvFileName);
            this.detailText = (TextView) itemView.findViewById(R.id.tvFileDetail);
            this.shareButton = (ImageView) itemView.findViewById(R.id.imgShare);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }

    public interface CodeFileActionListener {
        void onOpen(FileModel fileModel);
        void onShare(FileModel fileModel);
        void onDelete(FileModel fileModel);
    }
}
