/*
 * Shows a PDF chosen elsewhere. onCreate reads its Uri from the shared FileNameResolver.cachedUri,
 * copies the content into a private temp.pdf held in pdfFile, and turns the display name into a
 * title without its extension. It then hands a second stream on the same Uri to PDFView, fitted to
 * page width with no page spacing. The progress bar goes to the load and error callbacks, and the
 * print button gets a listener bound to this activity. onDestroy clears the shared Uri unless the
 * activity is being recreated.
 */
package com.ellerel.kotlinviewer.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.BannerAdHelper;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ellerel.kotlinviewer.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import app.editor.ui.PdfProgressHolder;
import app.editor.ui.PrintClickListener;
import app.editor.ui.ProgressHolder;

import kotlin.text.StringsKt;

import app.util.FileNameResolver;

public final class PdfViewerActivity extends AppCompatActivity {
    /**
     * Points at the copied temp.pdf in the app's files directory. It is set whether or not the
     * copy succeeded, and each onCreate writes to the same path.
     */
    public File pdfFile;

    /**
     * Title shown above the document: the display name with its last extension removed. It is
     * empty until onCreate sets it.
     */
    public String fileName = "";

    @Override
    public void onCreate(Bundle bundle) {
        // openInputStream declares checked exceptions; they are rethrown unchanged.
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_pdf_viewer);
            // The Uri comes from shared static state, not the launching Intent, so it must be set
            // before this activity starts. onDestroy clears it unless the activity is recreated.
            Uri pdfUri = FileNameResolver.cachedUri;
            TextView textView = (TextView) findViewById(R.id.tvPdfFileTitle);
            PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
            ImageButton printButton = (FloatingActionButton) findViewById(R.id.fabPrinter);
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.layoutAdContainer);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
            BannerAdHelper.loadBanner(this, frameLayout);
            // Fails with a NullPointerException before any I/O if no Uri was stored.
            Intrinsics.checkNotNull(pdfUri);
            File file = new File(getFilesDir().getPath() + File.separatorChar + "temp.pdf");
            // Copy the document into a private temporary file.
            try (InputStream inputStream = getContentResolver().openInputStream(pdfUri)) {
                // openInputStream can return null. In that case nothing is copied, and temp.pdf
                // may still hold whatever an earlier run left there.
                if (inputStream != null) {
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // With a 4096-byte buffer, read returns at least one byte or -1 at end
                            // of stream, so the loop ends only when the data runs out.
                            if (read <= 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                            Log.d("jordan", Intrinsics.stringPlus("length= ", Integer.valueOf(read)));
                        }
                        outputStream.flush();
                    } catch (IOException e) {
                        String message = e.getMessage();
                        Intrinsics.checkNotNull(message);
                        Log.d("jordan", message);
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                Log.d("jordan", message);
                e.printStackTrace();
            }
            this.pdfFile = file;
            String displayName = FileNameResolver.getDisplayName(pdfUri, this);
            this.fileName = displayName;
            // Only the last dot is cut, so "notes.v2.pdf" becomes "notes.v2". A name without a dot
            // stays whole.
            if (StringsKt.contains(displayName, ".", false)) {
                String name = this.fileName;
                String substring = name.substring(0, StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false));
                this.fileName = substring;
            }
            textView.setText(this.fileName);
            // The viewer reads a new stream from the Uri rather than the temp copy, because
            // try-with-resources has already closed the first stream.
            InputStream documentStream = getContentResolver().openInputStream(pdfUri);
            PDFView.Configurator configurator = pdfView.fromStream(documentStream);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.autoSpacing(false);
            configurator.pageFitPolicy(com.github.barteksc.pdfviewer.util.FitPolicy.WIDTH);
            configurator.fitEachPage(false);
            // The same progress bar goes to the load callback and to both error callbacks; the two
            // error callbacks also receive this activity.
            configurator.onLoad(new ProgressHolder(progressBar));
            configurator.onError(new PdfProgressHolder(progressBar, this));
            configurator.onPageError(new PdfProgressHolder(progressBar, this));
            configurator.load();
            printButton.setOnClickListener(new PrintClickListener(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared Uri so a later launch cannot reopen this document by mistake. A
        // recreation, such as on rotation, keeps it for the new instance's onCreate.
        if (!isChangingConfigurations()) {
            FileNameResolver.cachedUri = null;
        }
    }

    /**
     * At the call site T is inferred as an unchecked type, and the cast is erased at runtime, so
     * the original Throwable is thrown unchanged. Returning RuntimeException lets callers write
     * throw, so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
