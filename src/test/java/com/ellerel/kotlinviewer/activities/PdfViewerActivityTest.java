/*
 * Runs PdfViewerActivity and PdfPrintAdapter under Robolectric. The activity takes its document
 * from the static FileNameResolver.cachedUri, copies it to temp.pdf in its files directory, titles
 * itself with the file name and tries to render. The print button hands a PdfPrintAdapter to
 * PrintManager.print, which the PrintSpy shadow catches so the test can call onLayout and onWrite
 * itself. The write helper turns the adapter's write callbacks into a string. The second test
 * checks the adapter's failure, cancel and layout-change answers.
 */
package com.ellerel.kotlinviewer.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.TextView;

import com.ellerel.kotlinviewer.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import app.util.FileNameResolver;
import pdfviewer.PdfPrintAdapter;

/**
 * Installs PrintSpy in place of the framework's PrintManager.print for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfViewerActivityTest.PrintSpy.class)
public class PdfViewerActivityTest {

    /** Keeps the adapter handed to PrintManager.print. */
    @Implements(PrintManager.class)
    public static class PrintSpy {
        /**
         * Static, so these fields hold the values from the latest print call for the test to read
         * after the click.
         */
        static String job;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter a, PrintAttributes attributes) {
            job = name;
            adapter = a;
            // No real job exists here; the test reads the kept fields instead of the returned job.
            return null;
        }
    }

    @Test
    public void opensCopiesAndPrints() throws Exception {
        // createTempFile puts random digits between the prefix and the suffix, giving a name like
        // report123.v1.pdf. The expected title removes only ".pdf", so the title must keep the
        // inner ".v1".
        File pdf = File.createTempFile("report", ".v1.pdf");
        byte[] bytes = new byte[10000]; // more than one copy buffer
        // A non-zero last byte makes the copy comparisons fail if the tail is dropped or the copy
        // is cut short.
        bytes[9999] = 7;
        Files.write(pdf.toPath(), bytes);
        // The viewer reads its document from this static field; buildActivity below is given no
        // Intent.
        FileNameResolver.cachedUri = Uri.fromFile(pdf);
        ActivityController<PdfViewerActivity> controller = Robolectric.buildActivity(PdfViewerActivity.class).setup();
        PdfViewerActivity activity = controller.get();
        // Lets queued main-thread work run, so the copy and the failed render have been handled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The activity's working copy, which must match the source byte for byte.
        File copy = new File(activity.getFilesDir(), "temp.pdf");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals(pdf.getName().replace(".pdf", ""),
                ((TextView) activity.findViewById(R.id.tvPdfFileTitle)).getText().toString());
        // pdfium has no native code on the JVM: the load fails and the error listener reports it.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Unable to open this PDF file", ShadowToast.getTextOfLatestToast());

        // The print button must pass the job name "Document" and its adapter to the spy.
        activity.findViewById(R.id.fabPrinter).performClick();
        assertEquals("Document", PrintSpy.job);
        File out = File.createTempFile("printed", ".pdf");
        // Writing all pages must report ALL_PAGES back and fill out with the same 10000 bytes as
        // the source.
        assertEquals("finished " + PageRange.ALL_PAGES, write(PrintSpy.adapter, new CancellationSignal(), out));
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
        // A rotation recreates the viewer on the same document; leaving it forgets the document.
        controller.recreate();
        // After recreate, cachedUri still holds the document, so the new instance shows the same
        // title.
        assertEquals(pdf.getName().replace(".pdf", ""),
                ((TextView) controller.get().findViewById(R.id.tvPdfFileTitle)).getText().toString());
        controller.destroy();
        assertNull(FileNameResolver.cachedUri);
    }

    @Test
    public void printAdapterRules() throws Exception {
        File out = File.createTempFile("printed", ".pdf");
        // A source path that does not exist makes onWrite report through onWriteFailed.
        assertEquals("failed", write(new PdfPrintAdapter(new File(out.getPath() + ".missing"), "Doc"), new CancellationSignal(), out));
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // A signal cancelled before the call makes onWrite answer with onWriteCancelled.
        assertEquals("cancelled", write(new PdfPrintAdapter(out, "Doc"), cancelled, out));

        StringBuilder log = new StringBuilder();
        PrintDocumentAdapter.LayoutResultCallback layout = new PrintDocumentAdapter.LayoutResultCallback() {
            // Logs the document name from PrintDocumentInfo and the changed flag, so the three
            // calls below read as one string.
            @Override public void onLayoutFinished(PrintDocumentInfo info, boolean changed) { log.append(info.getName()).append(changed).append(' '); }
            @Override public void onLayoutCancelled() { log.append("cancelled"); }
        };
        PrintAttributes a = new PrintAttributes.Builder().build();
        PdfPrintAdapter adapter = new PdfPrintAdapter(out, "Doc");
        // With no old attributes the layout counts as changed; with the same object as old and new
        // attributes it is unchanged; a cancelled signal gives onLayoutCancelled instead.
        adapter.onLayout(null, a, new CancellationSignal(), layout, null);
        adapter.onLayout(a, a, new CancellationSignal(), layout, null);
        adapter.onLayout(a, a, cancelled, layout, null);
        assertEquals("Doctrue Docfalse cancelled", log.toString());
    }

    /**
     * Calls onWrite for all pages into a read-write descriptor on out and returns which callback
     * ran: "finished <range>", "failed" or "cancelled". An empty string would mean that no
     * callback ran during the call.
     */
    private static String write(PrintDocumentAdapter adapter, CancellationSignal signal, File out) throws Exception {
        StringBuilder log = new StringBuilder();
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE), signal,
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override public void onWriteFinished(PageRange[] pages) { log.append("finished ").append(pages[0]); }
                    @Override public void onWriteFailed(CharSequence error) { log.append("failed"); }
                    @Override public void onWriteCancelled() { log.append("cancelled"); }
                });
        return log.toString();
    }
}
