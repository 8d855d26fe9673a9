/*
 * Keeps editor preferences in one private SharedPreferences file behind a lazily created
 * singleton. getInstance must run first, because it stores the preferences and one shared editor
 * in static fields; otherwise every getter and the setter throws an uninitialized-property
 * exception. Getters read keyed values with fixed defaults, and setThemePosition writes through
 * the shared editor.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class EditorSettings {
    public static final EditorSettings NONE = null;
    public static EditorSettings instance;
    /**
     * Guards first creation so that concurrent getInstance calls build one instance.
     */
    public static final Object lock = new Object();
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * The context matters only on the call that creates the instance; later calls return the
     * stored instance and ignore it.
     */
    public static EditorSettings getInstance(Context context) {
        EditorSettings inst = EditorSettings.instance;

        if (inst == null) {
            synchronized (lock) {
                // Re-read under the lock, since another thread may have finished creation between
                // the unsynchronized check and entering the block.
                inst = EditorSettings.instance;

                if (inst == null) {

                    SharedPreferences preferences = context.getSharedPreferences("SUBAR_JSON_EDITOR",
                            Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026AME,Context.MODE_PRIVATE)");
                    EditorSettings.preferences = preferences;
                    // One editor is created here and reused for every later write.
                    SharedPreferences.Editor editor = preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "this");
                    EditorSettings.editor = editor;
                    inst = instance = new EditorSettings();
                }
            }
        }
        return inst;
    }
    /**
     * Defaults to 0 when no theme position was saved.
     */
    public final int getThemePosition() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            return preferences.getInt("THEME_POSITION", 0);
        }
        // Not reached in practice: the Intrinsics call above always throws, and this line only
        // gives the compiler a throw after that branch.
        throw null;
    }

    public final float getEditorFontSize() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            // Falls back to 15.0f when no font size is stored.
            return preferences.getFloat("EDITOR_FONT_SIZE", 15.0f);
        }
        throw null;
    }

    public final boolean getAutoIndentation() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            // This and the remaining feature switches default to true, so each feature is on until
            // a false value is stored.
            return preferences.getBoolean("AUTO_INDENTATION", true);
        }
        throw null;
    }

    public final boolean getCodeCompletion() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            return preferences.getBoolean("CODE_COMPLETION", true);
        }
        throw null;
    }

    public final boolean getLineNumber() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            return preferences.getBoolean("LINE_NUMBER", true);
        }
        throw null;
    }

    public final boolean getPinchZoom() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            return preferences.getBoolean("PINCH_ZOOM", true);
        }
        throw null;
    }

    public final boolean getWordWrap() {
        SharedPreferences preferences = EditorSettings.preferences;
        if (preferences == null)
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        else {
            return preferences.getBoolean("WORD_WRAP", true);
        }
        throw null;
    }

    public final void setThemePosition(int position) {
        SharedPreferences.Editor editor = EditorSettings.editor;
        if (editor == null) {
            // Reached when getInstance has never run, since editor is set only there.
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getThemePosition already sees the new value.
        editor.putInt("THEME_POSITION", position).apply();
    }


}
