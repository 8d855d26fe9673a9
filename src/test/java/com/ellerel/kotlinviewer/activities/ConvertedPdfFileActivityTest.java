/*
 * Drives ConvertedPdfFileActivity under Robolectric through a real folder and a fake picker
 * result. The first test puts one PDF and one text file into the app's external Documents/Kotlin
 * Viewer folder. It then checks the single row the activity lists and that tapping the row starts
 * PdfViewerActivity, leaving the file's Uri in the static FileNameResolver.cachedUri. It also
 * checks that share sends a FileProvider content Uri inside a chooser, and that delete empties
 * both the disk and the list. The second test covers the empty state and the ACTION_OPEN_DOCUMENT
 * pick, starting from a null cachedUri since that field is static.
 */
package com.ellerel.kotlinviewer.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.kotlinviewer.FileProviderRoots;
import com.ellerel.kotlinviewer.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.util.FileNameResolver;

@RunWith(RobolectricTestRunner.class)
public class ConvertedPdfFileActivityTest {

    /**
     * Clears what FileProviderRoots has kept before every test; the share Uri asserted below is
     * built by way of those roots.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }

    @Test
    public void listsOpensSharesAndDeletes() throws Exception {
        // The activity lists this folder: the external files Documents directory plus the
        // sub-folder "Kotlin Viewer". It is created here first because nothing else in the test
        // makes it.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Kotlin Viewer");
        dir.mkdirs();
        File pdf = new File(dir, "Main.pdf");
        // 1536 zero bytes = 1.5 × 1024, which the row must show as "1.5 KB".
        Files.write(pdf.toPath(), new byte[1536]);
        // A non-PDF in the same folder; the item count of 1 below shows that it is filtered out.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[1]);
        ConvertedPdfFileActivity activity = Robolectric.setupActivity(ConvertedPdfFileActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerViewPDFFile);
        View row = firstRow(list);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Main", text(row, R.id.tvFileName));
        assertEquals("1.5 KB", text(row, R.id.tvFileSize));
        // The date is compared with the same pattern in the default locale, so the row must format
        // lastModified that way.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(pdf.lastModified()), text(row, R.id.tvFileDate));
        assertEquals(R.drawable.ic_pdf, shadowOf(((android.widget.ImageView) row.findViewById(R.id.imgFileIcon)).getDrawable()).getCreatedFromResId());
        // This screen's empty-state label carries the id tvNoRecentCSVFile; with one row it is
        // hidden, as is the loading spinner.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoRecentCSVFile).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        // The opened file's Uri is checked in the static FileNameResolver.cachedUri, the field
        // PdfViewerActivityTest fills before building the viewer.
        row.performClick();
        assertEquals(PdfViewerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(Uri.fromFile(pdf), FileNameResolver.cachedUri);

        // Share starts an ACTION_CHOOSER whose EXTRA_INTENT is the send Intent, which carries the
        // file as EXTRA_STREAM.
        row.findViewById(R.id.layoutShareFile).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // In the expected content Uri, the authority is the package name plus ".provider" and
        // "app_documents" names the root for the external Documents directory. The space in the
        // folder name is encoded as %20.
        assertEquals("content://com.ellerel.kotlinviewer.provider/app_documents/Kotlin%20Viewer/Main.pdf", shared.toString());
        assertEquals("application/pdf", send.getType());

        // Delete must remove the file from disk and the row from the adapter, then swap the list
        // for the empty-state label.
        row.findViewById(R.id.layoutDeleteFile).performClick();
        assertFalse(pdf.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoRecentCSVFile).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void emptyFolderAndPickedFile() {
        // cachedUri is static and the first test may leave the PDF's Uri in it; the null check
        // after the cancelled pick depends on starting from null.
        FileNameResolver.cachedUri = null;
        ConvertedPdfFileActivity activity = Robolectric.setupActivity(ConvertedPdfFileActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoRecentCSVFile).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewPDFFile).getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        // The pick button asks for a document of type application/pdf through
        // ACTION_OPEN_DOCUMENT.
        activity.findViewById(R.id.btnPickPDFFile).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // A cancelled pick opens nothing; a picked Uri opens the viewer.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertNull(FileNameResolver.cachedUri);
        // A second click gives a fresh pick Intent to answer, since getNextStartedActivity has
        // already taken the first one.
        activity.findViewById(R.id.btnPickPDFFile).performClick();
        pick = shadow.getNextStartedActivity();
        Uri picked = Uri.parse("content://docs/picked.pdf");
        // RESULT_OK with the Uri as data; the activity must store it in cachedUri and start the
        // viewer.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(PdfViewerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(picked, FileNameResolver.cachedUri);
    }

    /**
     * Measures and lays the list out at a fixed 480 × 800 so the RecyclerView creates and binds
     * its rows; before layout, getChildAt(0) gives null.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
