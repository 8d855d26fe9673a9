/*
 * Checks the screen that lists the edited Kotlin files, using Robolectric against the app's
 * external Documents folder. Each test writes real files with write(), starts
 * EditedCodeFileActivity, and then checks the rows that row() finds in the RecyclerView, the
 * empty-state views and the intents the activity starts. One test follows a file from its row into
 * CodeViewerActivity, saves an edit and shares it back out. Sharing goes through FileProvider, so
 * every test first clears that provider's cached roots.
 */
package com.ellerel.kotlinviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;
import com.ellerel.kotlinviewer.activities.EditedCodeFileActivity;
import com.google.android.gms.ads.AdView;

import app.util.FileNameResolver;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Edited files: the .kt files of Documents/<app_name>/Kotlin Edited Files, open, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class EditedFilesTest {

    /**
     * Robolectric gives each test a new external files dir, so roots cached by an earlier test
     * would point at a folder that no longer exists.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }

    private static File folder() {
        Context c = RuntimeEnvironment.getApplication();
        // This is the folder the activity lists and the viewer saves into. It does not exist until
        // write() creates it, and the missing-folder test relies on that.
        return new File(c.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), c.getString(R.string.app_name) + "/Kotlin Edited Files");
    }

    private static File write(String name, String text) throws IOException {
        File file = new File(folder(), name);
        // Creates the folder on the first write, so a test can build its folder contents in any
        // order.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return file;
    }

    /** The row showing this name, or null. */
    private static View row(EditedCodeFileActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Only children that are laid out are scanned, so a row that has not been attached again
        // after a change is reported as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvFileName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static void assertEmptyState(EditedCodeFileActivity a, boolean empty) {
        // The two views always swap: the placeholder is VISIBLE while the list is GONE, and the
        // reverse when files exist.
        assertEquals(empty ? View.VISIBLE : View.GONE, a.findViewById(R.id.layoutNoEditedFile).getVisibility());
        assertEquals(empty ? View.GONE : View.VISIBLE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void listsTheKtFilesAndOpensOneInTheViewer() throws IOException {
        File main = write("Main.kt", "fun main() {}\n");
        // GregorianCalendar months start at 0, so 2 is March, giving "05 Mar 2024". The text "fun
        // main() {}\n" is 14 characters, giving "14 B".
        main.setLastModified(new GregorianCalendar(2024, 2, 5, 12, 0).getTimeInMillis());
        write("Util.test.kt", "");
        // Only names ending in .kt are listed, so these three files give exactly two rows.
        write("notes.txt", "");
        EditedCodeFileActivity a = Robolectric.setupActivity(EditedCodeFileActivity.class);
        assertEmptyState(a, false);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("14 B, 05 Mar 2024", ((TextView) row(a, "Main").findViewById(R.id.tvFileDetail)).getText().toString());
        assertTrue(row(a, "Util.test") != null); // only the extension is cut
        assertTrue(((FrameLayout) a.findViewById(R.id.layoutAdContainer)).getChildAt(0) instanceof AdView);

        // The cache is filled with stale values, so the check below proves that the click loads
        // the file's own text.
        FileNameResolver.cachedCode = "old text";
        FileNameResolver.cachedFileName = "Old.kt";
        FileNameResolver.cachedExtension = ""; // as on a fresh start
        FileNameResolver.cachedFileLocation = null;
        row(a, "Main").performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CodeViewerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("fun main() {}\n", FileNameResolver.cachedCode);

        // The viewer saves the edit back to that same file, and its share streams that file.
        CodeViewerActivity viewer = Robolectric.buildActivity(CodeViewerActivity.class, open).setup().get();
        // Lets the viewer's loading timer run before the text is edited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        viewer.editor.getText().append("// edited\n");
        viewer.findViewById(R.id.imgSaveCode).performClick();
        assertEquals("fun main() {}\n// edited\n", new String(Files.readAllBytes(main.toPath()), "UTF-8"));
        // Still three entries (Main.kt, Util.test.kt, notes.txt), so the save overwrote Main.kt
        // instead of adding a file.
        assertEquals(3, folder().list().length);
        shadowOf(viewer).clickMenuItem(R.id.navShareFile);
        // The started activity is a chooser, and the real ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        InputStream shared = viewer.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("fun main() {}\n// edited\n", new String(shared.readAllBytes(), "UTF-8"));
    }

    @Test
    public void shareOffersTheFileAndDeleteRemovesFileAndRow() throws IOException {
        File main = write("Main.kt", "fun main() {}\n");
        File util = write("Util.kt", "");
        EditedCodeFileActivity a = Robolectric.setupActivity(EditedCodeFileActivity.class);

        row(a, "Main").findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ellerel.kotlinviewer.provider", uri.getAuthority());
        assertEquals("Main.kt", uri.getLastPathSegment());

        // A second tap before the list is laid out again deletes nothing more.
        row(a, "Main").findViewById(R.id.imgDelete).performClick();
        row(a, "Main").findViewById(R.id.imgDelete).performClick();
        // Util.kt survives, so the second tap on the stale Main row did not delete the neighbour
        // that had shifted into its position.
        assertTrue(util.exists());
        shadowOf(Looper.getMainLooper()).idle(); // lays the list out again
        assertFalse(main.exists());
        assertNull(row(a, "Main"));
        // One file is still left, so the list stays visible; the empty state appears only after
        // the last delete.
        assertEmptyState(a, false);
        row(a, "Util").findViewById(R.id.imgDelete).performClick();
        assertFalse(util.exists());
        assertEmptyState(a, true);
    }

    @Test
    public void aRowTheDifferMovesSharesItsOwnFile() throws Exception {
        write("Main.kt", "");
        write("Util.kt", "");
        EditedCodeFileActivity a = Robolectric.setupActivity(EditedCodeFileActivity.class);
        // The row label, which is the file name with its extension cut off.
        String second = a.codeFiles.get(1).fileName;
        // The first row goes; the second moves up without being bound again.
        a.adapter.submitList(new ArrayList<>(a.codeFiles.subList(1, 2)));
        // Polls for up to 200 × 10 ms = 2 s until only the one row remains.
        for (int i = 0; i < 200 && a.adapter.getItemCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        row(a, second).findViewById(R.id.imgShare).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share must use the item the row shows now, not the one it was bound to at position
        // 1.
        assertEquals(second + ".kt", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void anEmptyOrMissingFolderShowsTheEmptyState() throws IOException {
        // A fresh external dir per test means the folder has not been created yet.
        assertFalse(folder().exists());
        assertEmptyState(Robolectric.setupActivity(EditedCodeFileActivity.class), true);
        // A folder that holds only non-.kt files still counts as empty.
        write("notes.txt", "");
        assertEmptyState(Robolectric.setupActivity(EditedCodeFileActivity.class), true);
    }
}
