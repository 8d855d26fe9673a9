/*
 * Feeds an existing PDF file to the Android print framework. onLayout reports the document under
 * the given name with an unknown page count. onWrite copies the file's bytes unchanged into the
 * destination the framework provides. Requested page ranges are not used: the whole file is
 * written and reported as all pages.
 */
package pdfviewer;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final File file;
    public final String fileName;

    public PdfPrintAdapter(File file, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // PAGE_COUNT_UNKNOWN leaves page counting to the print system, since the file is never
        // parsed here.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.fileName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
        Intrinsics.checkNotNullExpressionValue(info, "Builder(fileName)\n      \u2026OWN)\n            .build()");
        // The second argument is true only when the new attributes differ from the old ones, which
        // tells the framework the layout changed and the content must be written again.
        callback.onLayoutFinished(info, true ^ Intrinsics.areEqual(oldAttributes, newAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(this.file);
            output = new FileOutputStream(destination.getFileDescriptor());
            // Copies until the end of the input in chunks of the Kotlin default buffer size.
            // Cancellation is not checked during the copy, only after it.
            ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any exception from opening or copying, including a missing file, ends the job as
            // failed with the exception's message.
            callback.onWriteFailed(e.getMessage());
            Log.e("PDFDocumentAdapter", Intrinsics.stringPlus("Could not write: ", e.getLocalizedMessage()));
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                // A failure while closing is thrown on, unchecked, through rethrow, after the
                // callback has already been told the outcome.
                throw rethrow(e);
            }
        }
    }

    // Lets a checked exception from closing the streams pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
