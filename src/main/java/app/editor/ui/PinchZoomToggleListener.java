package app.editor.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.ellerel.kotlinviewer.activities.SettingActivity;

import app.util.EditorSettings;

public final class PinchZoomToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditorSettings preference;

    public PinchZoomToggleListener(EditorSettings editorSettings) {
        this.preference = editorSettings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        EditorSettings editorSettings = this.preference;
        int i = SettingActivity.defaultValue;
        l8.g_2.e(editorSettings, "$preference");

        SharedPreferences.Editor editor = EditorSettings.editor;
        if (editor != null) {
            editor.putBoolean("PINCH_ZOOM", z).apply();
        } else {
            l8.g_2.h("editor");
            throw null;
        }
    }
}
