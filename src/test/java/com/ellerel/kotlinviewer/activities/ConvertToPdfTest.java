/*
 * Checks "convert to PDF" from the code viewer's menu: the PDF is written under Documents/Kotlin
 * Viewer, its contents are checked, and the progress dialog and file-name dialog are tested along
 * with the error path. Each test opens a viewer on a small snippet after resetting the
 * EditorSettings and CompatUtils statics. Conversion finishes in the background, so awaitToast
 * polls the main looper until the success toast appears. The PDFs are read back with PdfReader and
 * PdfTextExtractor.
 */
package com.ellerel.kotlinviewer.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.ellerel.kotlinviewer.R;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.CompatUtils;
import app.util.EditorSettings;
import app.util.FileNameResolver;

@RunWith(RobolectricTestRunner.class)
public class ConvertToPdfTest {
    private static final String DONE = "Code is successfully converted into pdf";
    private CodeViewerActivity activity;

    @Before
    public void openViewer() {
        EditorSettings.instance = null;
        // The progress dialog is held in a static field, so one left from an earlier test would
        // otherwise be closed by this one.
        CompatUtils.pdfProgressDialog = null;
        FileNameResolver.cachedCode = "fun main() {\n    println(\"Hi PDF\")\n}";
        FileNameResolver.cachedFileName = "Main";
        activity = Robolectric.setupActivity(CodeViewerActivity.class);
        // Runs the viewer's loading timer so the code is in the editor before any conversion
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void menuConvertsTheCodeUnderItsTitle() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.navConvertToPdf);
        // Captured while the conversion is still running, so the test can check later that it was
        // dismissed.
        AlertDialog progress = CompatUtils.pdfProgressDialog;
        assertTrue(progress.isShowing());
        awaitToast(DONE);

        PdfReader reader = new PdfReader(pdf("Main").getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        // The first page carries the "Created with Kotlin Viewer" line as well as the code itself.
        assertTrue(text, text.contains("Created with Kotlin Viewer"));
        assertTrue(text, text.contains("fun main() {") && text.contains("println(\"Hi PDF\")"));
        assertFalse(progress.isShowing());
        // When the conversion ends, the dialog is dismissed and the static field is set back to
        // null.
        assertNull(CompatUtils.pdfProgressDialog);
    }

    @Test
    public void fileNameDialogAndErrors() throws Exception {
        // With no cached name, the menu item asks for a file name instead of converting.
        FileNameResolver.cachedFileName = null;
        shadowOf(activity).clickMenuItem(R.id.navConvertToPdf);
        AlertDialog names = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = names.findViewById(R.id.etFileName);
        names.findViewById(R.id.btnSubmit).performClick();
        // Submitting an empty name sets an error on the field and keeps the dialog open.
        assertEquals("Enter a valid filename", name.getError().toString());
        assertTrue(names.isShowing());

        name.setText("Notes");
        names.findViewById(R.id.btnSubmit).performClick();
        assertFalse(names.isShowing());
        AlertDialog progress = CompatUtils.pdfProgressDialog;
        awaitToast(DONE);
        assertEquals(1, new PdfReader(pdf("Notes").getPath()).getNumberOfPages());

        // A new conversion closes a progress dialog still showing; a file that cannot be
        // opened gives "Error: ..." and no dialog is left.
        CompatUtils.pdfProgressDialog = progress;
        progress.show();
        // The name points into folders that do not exist, so the PDF file cannot be opened.
        FileNameResolver.cachedFileName = "no/such/Main";
        shadowOf(activity).clickMenuItem(R.id.navConvertToPdf);
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertNull(CompatUtils.pdfProgressDialog);
    }

    private File pdf(String title) {
        // The PDF is written to Documents/Kotlin Viewer and named by the title.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Kotlin Viewer/" + title + ".pdf");
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Polls for up to 200 × 50 ms = 10 s, letting the main looper post the toast.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
