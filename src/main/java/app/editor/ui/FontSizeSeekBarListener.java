/*
 * Live font-size control: each seek bar movement shows the value in a label and stores it as a
 * float under EDITOR_FONT_SIZE in shared preferences.
 */
package app.editor.ui;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Objects;

import app.util.EditorSettings;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;
    public final EditorSettings preference;

    public FontSizeSeekBarListener(TextView textView, EditorSettings editorSettings) {
        this.label = textView;
        this.preference = editorSettings;
    }

    /**
     * fromUser is not checked, so programmatic progress changes are saved too. For progress 14 the
     * label reads "14" and 14.0f is stored.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.label.setText(String.valueOf(progress));
        EditorSettings editorSettings = this.preference;
        float fontSize = progress;
        Objects.requireNonNull(editorSettings);

        // Like the switch listeners, this needs the static EditorSettings.editor to be set first,
        // otherwise it throws UninitializedPropertyAccessException.
        SharedPreferences.Editor editor = EditorSettings.editor;
        if (editor != null) {
            editor.putFloat("EDITOR_FONT_SIZE", fontSize).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
    }

    /**
     * Touch start and stop do nothing; saving happens on every progress step instead.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
