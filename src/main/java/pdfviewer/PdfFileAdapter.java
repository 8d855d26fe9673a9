/*
 * Shows PdfFileModel rows from a list the caller passes in and keeps by reference, so the caller
 * must notify the adapter after changing it. Each bind reads the row's File to fill in the name
 * without its extension, the formatted size and the modification date. It then attaches open,
 * share and delete listeners that hold that File. Share and delete both reach the listener through
 * onFileAction, told apart by its boolean.
 */
package pdfviewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.kotlinviewer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.file.model.PdfFileModel;
import app.util.FileSizeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PdfFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PdfFileActionListener listener;
    public final ArrayList<PdfFileModel> files;


    public PdfFileAdapter(ArrayList<PdfFileModel> pdfFileList, PdfFileActionListener listener) {
        Intrinsics.checkNotNullParameter(pdfFileList, "pdfFileList");

        files = pdfFileList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfFileViewHolder pdfHolder = (PdfFileViewHolder) holder;
        Intrinsics.checkNotNullParameter(pdfHolder, "holder");
        File pdfFile = files.get(position).file;
        String fileName = pdfFile.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
        // The extension is cut at the last dot: "report.v2.pdf" becomes "report.v2", and ".pdf"
        // becomes an empty name. Names with no dot are shown whole.
        if (StringsKt.contains(fileName, ".", false)) {
            fileName = fileName.substring(0, StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false));
            Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        pdfHolder.nameText.setText(fileName);
        // File.length() gives 0 for a file that no longer exists, so a missing file shows a zero
        // size instead of failing.
        pdfHolder.sizeText.setText(FileSizeFormatter.formatSize(pdfFile.length()));
        TextView textView = pdfHolder.dateText;
        Long lastModified = pdfFile.lastModified();
        // A new formatter is made on each bind with the default locale, so month names follow the
        // device language. A missing file has lastModified 0 and shows the epoch date.
        String format = new SimpleDateFormat("dd MMM yyyy").format(lastModified);
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(lastModified)");
        textView.setText(format);
        pdfHolder.icon.setImageResource(R.drawable.ic_pdf);

        // Each listener holds the File bound here; a row gets new listeners whenever RecyclerView
        // binds it again.
        pdfHolder.itemView.setOnClickListener(new OpenFileClickListener(this, pdfFile));
        pdfHolder.deleteLayout.setOnClickListener(new DeleteFileClickListener(this, pdfFile));
        pdfHolder.shareLayout.setOnClickListener(new ShareFileClickListener(this, pdfFile));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pdf_file_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…_file_row, parent, false)");
        return new PdfFileViewHolder(view);
    }

    public final class PdfFileViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView nameText;
        public final TextView sizeText;
        public final TextView dateText;
        public final LinearLayout shareLayout;
        public final LinearLayout deleteLayout;

        public PdfFileViewHolder(View itemView) {
            super(itemView);
            this.icon =  itemView.findViewById(R.id.imgFileIcon);
            this.nameText = itemView.findViewById(R.id.tvFileName);
            this.sizeText = itemView.findViewById(R.id.tvFileSize);
            this.dateText = itemView.findViewById(R.id.tvFileDate);
            this.shareLayout = itemView.findViewById(R.id.layoutShareFile);
            this.deleteLayout = itemView.findViewById(R.id.layoutDeleteFile);
        }
    }

    /**
     * onFileAction carries delete true from the delete control and false from the share control.
     */
    public interface PdfFileActionListener {
        void onOpen(File file);
        void onFileAction(File file, boolean delete);
    }
}
