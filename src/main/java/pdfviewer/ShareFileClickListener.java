package pdfviewer;

import android.view.View;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * The file is fixed at bind time; a click passes it to onFileAction with delete=false.
 */
public final class ShareFileClickListener implements View.OnClickListener {
    public final PdfFileAdapter adapter;
    public final File file;

    public ShareFileClickListener(PdfFileAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View it) {
        PdfFileAdapter adapter = this.adapter;
        File file = this.file;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        adapter.listener.onFileAction(file, false);
    }
}
