/*
 * Checks the Kotlin code viewer through its UI: highlighting, completion, the settings it reads
 * when it opens, find and replace, undo and redo, go to line, theme switching, saving, sharing and
 * load errors. open() puts text into the FileNameResolver statics as the launching screen leaves
 * it, resets the EditorSettings singleton and runs the loading timer, and each test then taps
 * views or menu items. Highlighting, completion filtering and the timer all finish asynchronously,
 * so helpers poll the main looper instead of checking once. Toasts and dialogs are read back
 * through Robolectric shadows.
 */
package com.ellerel.kotlinviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import app.fragments.EditorThemeBottomSheet;
import app.util.EditorSettings;
import app.util.FileNameResolver;
import app.util.ResultUtils;
import com.blacksquircle.ui.editorkit.model.FindResultSpan;
import com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter;
import com.blacksquircle.ui.editorkit.utils.EditorTheme;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.blacksquircle.ui.language.base.span.SyntaxHighlightSpan;
import com.ellerel.kotlinviewer.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The code viewer: settings, highlighting, find/replace, undo/redo, go to line, theme, save, share. */
@RunWith(RobolectricTestRunner.class)
public class CodeViewerActivityTest {
    private static final String CODE = "val a = 1\nval b = 2\nval c = 3\n";

    /** Opens the viewer on text as MainActivity leaves it, and lets its loading timer run. */
    private static CodeViewerActivity open(String text) {
        // Clears the singleton so that settings stored by the test are read again.
        EditorSettings.instance = null;
        FileNameResolver.cachedCode = text;
        FileNameResolver.cachedFileName = "Main";
        FileNameResolver.cachedExtension = "kt";
        CodeViewerActivity a = Robolectric.setupActivity(CodeViewerActivity.class);
        idle(1000);
        return a;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens a dialog by its menu item. */
    private static Dialog menuDialog(CodeViewerActivity a, int item) {
        shadowOf(a).clickMenuItem(item);
        return ShadowDialog.getLatestDialog();
    }

    /** Types text into the dialog's field and clicks its button. */
    private static void submit(Dialog d, int field, int button, String text) {
        ((EditText) d.findViewById(field)).setText(text);
        d.findViewById(button).performClick();
    }

    /** Waits for the highlighter to colour token with color. */
    private static void assertColor(TextProcessor e, String token, int color) throws InterruptedException {
        Spanned text = e.getText();
        // Finds the first occurrence only, so each token must first appear where it should be
        // coloured.
        int start = text.toString().indexOf(token);
        TextPaint paint = new TextPaint();
        // Highlighting runs in the background, so this polls up to 100 times with 20 ms of sleep
        // and looper time each.
        for (int i = 0; i < 100; i++) {
            for (SyntaxHighlightSpan s : text.getSpans(start, start + 1, SyntaxHighlightSpan.class)) {
                s.updateDrawState(paint);
                // The span must cover exactly this token and apply the expected colour; a wider or
                // shifted span does not count.
                if (text.getSpanStart(s) == start && text.getSpanEnd(s) == start + token.length() && paint.getColor() == color) {
                    return;
                }
            }
            Thread.sleep(20);
            idle(20);
        }
        throw new AssertionError("no highlight on " + token);
    }

    @Test
    public void highlightsKotlinAndCompletesKeywordsAndWordsOfTheFile() throws Exception {
        CodeViewerActivity a = open("fun main() {\n  val myCounter = 42 // count\n  print(\"hi\")\n}\n");
        TextProcessor e = a.editor;
        ColorScheme scheme = e.getColorScheme();
        assertColor(e, "fun", scheme.getKeywordColor());
        assertColor(e, "42", scheme.getNumberColor());
        assertColor(e, "// count", scheme.getCommentColor());
        assertColor(e, "\"hi\"", scheme.getStringColor());

        SuggestionAdapter adapter = (SuggestionAdapter) e.getAdapter();
        // One word is taken from the file's own text and one is a Kotlin keyword, so both
        // completion sources are covered.
        for (String[] q : new String[][] {{"myC", "myCounter"}, {"whe", "when"}}) {
            adapter.getFilter().filter(q[0]);
            boolean found = false;
            for (int i = 0; i < 100 && !found; i++) {
                Thread.sleep(20);
                idle(20);
                for (int j = 0; j < adapter.getCount(); j++) {
                    found |= adapter.getItem(j).getText().equals(q[1]);
                }
            }
            assertTrue(q[1], found);
        }
    }

    @Test
    public void readsFontThemeAndSwitchesWhenOpening() {
        String[] keys = {"CODE_COMPLETION", "PINCH_ZOOM", "LINE_NUMBER", "AUTO_INDENTATION"};
        // Plugin ids are index-aligned with keys: plugins[i] should be present exactly when
        // keys[i] is true.
        String[] plugins = {"autocomplete-6743", "pinchzoom-0361", "line-numbers-1141", "autoindent-7401"};
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SUBAR_JSON_EDITOR", 0).edit();
        for (int round = 0; round < 2; round++) {
            // Round 0 stores font 20, theme 2 and no wrap; round 1 stores 21, theme 3 and wrap.
            prefs.putFloat("EDITOR_FONT_SIZE", 20f + round).putInt("THEME_POSITION", 2 + round).putBoolean("WORD_WRAP", round == 1);
            for (int i = 0; i < keys.length; i++) {
                // (i + round) % 2 turns on keys 0 and 2 in round 0 and keys 1 and 3 in round 1, so
                // every plugin is seen both on and off.
                prefs.putBoolean(keys[i], (i + round) % 2 == 0);
            }
            prefs.commit();
            TextProcessor e = open(CODE).editor;
            // The font size is in sp, and getTextSize() returns pixels, which is the size times
            // scaledDensity.
            assertEquals((20f + round) * e.getResources().getDisplayMetrics().scaledDensity, e.getTextSize(), 0.01f);
            assertEquals(round == 0 ? EditorTheme.INSTANCE.getOBSIDIAN() : EditorTheme.INSTANCE.getLADIES_NIGHT(), e.getColorScheme());
            assertEquals("scrolls sideways unless WORD_WRAP", round == 0, e.isHorizontallyScrollable());
            for (int i = 0; i < keys.length; i++) {
                assertEquals(plugins[i], (i + round) % 2 == 0, e.hasPlugin(plugins[i]));
            }
            // The bracket plugin is present whatever is stored.
            assertTrue(e.hasPlugin("brackets-highlight-1180"));
        }

        // Nothing stored: 15sp, Darcula, wrapping; the loading dialog closes once the text is in.
        prefs.clear().commit();
        EditorSettings.instance = null;
        // Built without open(): the cached text is still CODE from the last round, and the loading
        // timer has not run yet.
        CodeViewerActivity a = Robolectric.setupActivity(CodeViewerActivity.class);
        Dialog loading = ResultUtils.loadingDialog;
        assertTrue(loading.isShowing());
        idle(1000);
        assertFalse(loading.isShowing());
        assertEquals(CODE, a.editor.getText().toString());
        assertEquals(15f * a.getResources().getDisplayMetrics().scaledDensity, a.editor.getTextSize(), 0.01f);
        assertEquals(EditorTheme.INSTANCE.getDARCULA(), a.editor.getColorScheme());
        assertFalse(a.editor.isHorizontallyScrollable());
    }

    @Test
    public void findHighlightsStepsAndClears() {
        CodeViewerActivity a = open(CODE);
        TextProcessor e = a.editor;
        Dialog d = menuDialog(a, R.id.navFindAndReplace);
        submit(d, R.id.etSearch, R.id.btnSearch, "val");
        idle(100);
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, a.pageUpDownLayout.getVisibility());
        // One find span for each of the three "val" matches, with the cursor on the first.
        assertEquals(3, e.getText().getSpans(0, e.length(), FindResultSpan.class).length);
        assertEquals(0, e.getSelectionStart());
        // Pairs of button and expected start offset. Next stops at the last match (offset 20) and
        // Previous stops at the first (offset 0); neither wraps around.
        int[] steps = {R.id.layoutNext, 10, R.id.layoutNext, 20, R.id.layoutNext, 20,
                R.id.layoutPrevious, 10, R.id.layoutPrevious, 0, R.id.layoutPrevious, 0};
        for (int i = 0; i < steps.length; i += 2) {
            a.findViewById(steps[i]).performClick();
            assertEquals(steps[i + 1], e.getSelectionStart());
            // Each step selects the whole three-character match.
            assertEquals(steps[i + 1] + 3, e.getSelectionEnd());
        }
        a.findViewById(R.id.imgClearFindFocus).performClick();
        idle(1000);
        assertEquals(0, e.getText().getSpans(0, e.length(), FindResultSpan.class).length);
        assertEquals(View.GONE, a.pageUpDownLayout.getVisibility());

        d = menuDialog(a, R.id.navFindAndReplace);
        submit(d, R.id.etSearch, R.id.btnSearch, "");
        // An empty query only raises a toast and leaves the dialog open.
        assertEquals("Enter text to search", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
    }

    @Test
    public void replaceAllReplacesEveryMatch() {
        CodeViewerActivity a = open(CODE);
        submit(menuDialog(a, R.id.navFindAndReplace), R.id.etSearch, R.id.btnSearch, "val");
        // The replace dialog uses the same field and button ids as the search dialog.
        a.findViewById(R.id.layoutReplace).performClick();
        submit(ShadowDialog.getLatestDialog(), R.id.etSearch, R.id.btnSearch, "var");
        assertEquals("var a = 1\nvar b = 2\nvar c = 3\n", a.editor.getText().toString());
        assertEquals("All matched word is successfully replaced by var", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoAndRedoAnEdit() {
        CodeViewerActivity a = open(CODE);
        a.findViewById(R.id.imgUndo).performClick();
        // With no history, both buttons only raise a toast.
        assertEquals("Nothing to be undo", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.imgRedo).performClick();
        assertEquals("Nothing to be redo", ShadowToast.getTextOfLatestToast());
        // An edit made directly on the editor's text is recorded in the undo history.
        a.editor.getText().insert(0, "// x\n");
        a.findViewById(R.id.imgUndo).performClick();
        assertEquals(CODE, a.editor.getText().toString());
        a.findViewById(R.id.imgRedo).performClick();
        assertEquals("// x\n" + CODE, a.editor.getText().toString());
    }

    @Test
    public void goToLineMovesTheCursorOrComplains() {
        CodeViewerActivity a = open(CODE);
        Dialog d = menuDialog(a, R.id.navGoToLineNum);
        submit(d, R.id.editTextLineNum, R.id.btnGo, "3");
        assertEquals(20, a.editor.getSelectionStart());
        assertFalse(d.isShowing());
        d = menuDialog(a, R.id.navGoToLineNum);
        submit(d, R.id.editTextLineNum, R.id.btnGo, "5");
        assertEquals("Line does not exists", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        submit(d, R.id.editTextLineNum, R.id.btnGo, "");
        assertEquals("Please, enter a line number to move cursor to it", ShadowToast.getTextOfLatestToast());
        // A number too big for an int gives the same toast instead of an error, and the cursor
        // stays where it was.
        submit(d, R.id.editTextLineNum, R.id.btnGo, "99999999999");
        assertEquals("Line does not exists", ShadowToast.getTextOfLatestToast());
        assertEquals(20, a.editor.getSelectionStart());
    }

    @Test
    public void themePickIsStoredAppliedAndReopensWithTheText() {
        CodeViewerActivity a = open(CODE);
        a.editor.getText().append("// edited\n");
        shadowOf(a).clickMenuItem(R.id.navEditorTheme);
        idle(100);
        EditorThemeBottomSheet sheet = (EditorThemeBottomSheet) a.getSupportFragmentManager().getFragments().get(0);
        RadioGroup themes = (RadioGroup) sheet.getView();
        // Six themes; index 1 is MONOKAI and is stored as THEME_POSITION 1.
        assertEquals(6, themes.getChildCount());
        themes.getChildAt(1).performClick();
        assertEquals(1, a.getSharedPreferences("SUBAR_JSON_EDITOR", 0).getInt("THEME_POSITION", -1));
        assertEquals(EditorTheme.INSTANCE.getMONOKAI(), a.editor.getColorScheme());
        // Picking a theme restarts the viewer, and the unsaved edit must survive into the new
        // instance.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CodeViewerActivity.class.getName(), next.getComponent().getClassName());
        CodeViewerActivity reopened = Robolectric.buildActivity(CodeViewerActivity.class, next).setup().get();
        idle(1000);
        assertEquals(CODE + "// edited\n", reopened.editor.getText().toString());
        assertEquals(EditorTheme.INSTANCE.getMONOKAI(), reopened.editor.getColorScheme());
    }

    @Test
    public void saveWritesTheTextToEditedFiles() throws Exception {
        CodeViewerActivity a = open(CODE);
        a.editor.getText().append("// saved\n");
        a.findViewById(R.id.imgSaveCode).performClick();
        // The folder name is written out here as "Kotlin Viewer" rather than read from the
        // app_name string.
        File saved = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Kotlin Viewer/Kotlin Edited Files/Main.kt");
        assertEquals(CODE + "// saved\n", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        assertEquals("File is successfully saved", ShadowToast.getTextOfLatestToast());

        // A folder in the file's place: the save fails and says so.
        FileNameResolver.cachedFileName = "Folder";
        // A directory with the target file's name makes the write fail.
        new File(saved.getParentFile(), "Folder.kt").mkdir();
        a.findViewById(R.id.imgSaveCode).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error= "));
    }

    @Test
    public void shareSendsTheOpenFilesUri() {
        CodeViewerActivity a = open(CODE);
        // The stored location is shared as it is, as a content URI.
        FileNameResolver.cachedFileLocation = "content://docs/document/Main.kt";
        shadowOf(a).clickMenuItem(R.id.navShareFile);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://docs/document/Main.kt"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingTextShowsTheLoadErrorAndClosesTheLoadingDialog() {
        // With no text cached, loading fails: the exception message shows as "Error= null", the
        // loading dialog is cleared and the editor stays empty.
        CodeViewerActivity a = open(null);
        assertEquals("Error= null", ShadowToast.getTextOfLatestToast());
        assertNull(ResultUtils.loadingDialog);
        assertEquals("", a.editor.getText().toString());
    }
}
