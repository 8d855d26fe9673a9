/*
 * Persists the editor's auto-indentation switch: each checked-state change writes the new value to
 * shared preferences under the AUTO_INDENTATION key.
 */
package app.editor.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.util.EditorSettings;
import kotlin.jvm.internal.Intrinsics;

public final class AutoIndentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditorSettings preference;

    public AutoIndentToggleListener(EditorSettings editorSettings) {
        this.preference = editorSettings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The held settings instance is only null-checked; the write goes through the static
        // EditorSettings.editor, which must be set before the switch fires.
        EditorSettings editorSettings = this.preference;
        Intrinsics.checkNotNullParameter(editorSettings, "$preference");

        SharedPreferences.Editor editor = EditorSettings.editor;
        if (editor != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putBoolean("AUTO_INDENTATION", isChecked).apply();
        } else {
            // An editor that was never assigned surfaces as an
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
    }
}
