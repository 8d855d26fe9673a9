/*
 * Follows MainActivity's code editor tile to the document picker and then into CodeViewerActivity,
 * using a fake document provider made from ShadowContentResolver. A picked name ending in ".kt"
 * must start the viewer, which loads the text and shows the name without its extension as the
 * title. Any other name must give a toast and start nothing, and a cancelled pick must do neither.
 * The one pick Intent is answered three times, once per case.
 */
package com.ellerel.kotlinviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import app.util.EditorSettings;
import com.ellerel.kotlinviewer.R;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

/** Main menu "code editor" -> document picker -> the viewer, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class OpenKotlinFileTest {

    /** Serves a document with a display name and content, as a picker's provider would. */
    private static Uri serve(ContentResolver resolver, String name, String text) {
        // The path comes from the name's hash so that each served name gets its own Uri. The
        // one-row cursor answers queries on that Uri with the name under "_display_name", the
        // value of OpenableColumns.DISPLAY_NAME.
        Uri uri = Uri.parse("content://docs/document/" + name.hashCode());
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("_display_name"));
        cursor.setResults(new Object[][] {{name}});
        shadowOf(resolver).setCursor(uri, cursor);
        // This stream is what the viewer must show as the file's text.
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(text.getBytes()));
        return uri;
    }

    @Test
    public void pickedKotlinFileOpensInTheViewerAndOthersAreRefused() {
        // EditorSettings.instance is static; clearing it keeps an instance left by an earlier test
        // out of this viewer.
        EditorSettings.instance = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.layoutCodeEditor).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        Uri kt = serve(main.getContentResolver(), "my.app.kt", "fun main() {}\n");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(kt));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CodeViewerActivity.class.getName(), open.getComponent().getClassName());
        // Builds the viewer from the exact Intent MainActivity started, so whatever MainActivity
        // put in it reaches the viewer.
        CodeViewerActivity viewer = Robolectric.buildActivity(CodeViewerActivity.class, open).setup().get();
        // Runs main-looper work due within 1000 ms, so that work the viewer queued on the main
        // thread has run before the editor is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("fun main() {}\n", viewer.editor.getText().toString());
        // "my.app.kt" gives "my.app": only the final ".kt" is dropped and earlier dots stay.
        assertEquals("my.app", ((TextView) viewer.findViewById(R.id.tvToolBarTitle)).getText().toString());

        Uri txt = serve(main.getContentResolver(), "notes.txt", "hello");
        // A ".txt" name fails the extension check, so nothing starts and the refusal toast below
        // is shown.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(txt));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Sorry, Only kotlin file is allowed", ShadowToast.getTextOfLatestToast());

        // A cancelled pick opens nothing and says nothing.
        ShadowToast.reset();
        // Without the reset above, the earlier refusal toast would still be the latest and the
        // null check would fail.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
