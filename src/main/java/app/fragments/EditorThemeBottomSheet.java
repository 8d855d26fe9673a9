/*
 * Builds its radio list in code: one button for each EditorTheme constant, labelled from the
 * parallel LABELS array and checked when its index equals the stored position. A tap stores the
 * ordinal through EditorSettings, dismisses the sheet and then notifies the public listener field.
 * That field has to be set before a pick happens; when it is null, the pick is still stored but
 * nobody is told.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.enums.EditorTheme;
import app.listeners.EditorThemeListener;
import app.util.EditorSettings;

/**
 * Lists the six editor themes with the stored one checked. A pick is stored as the theme
 * position, the sheet closes, and the listener is told.
 */
public class EditorThemeBottomSheet extends BottomSheetDialogFragment {
    // Same order as EditorTheme.
    private static final String[] LABELS = {
            "Darcula", "Monokai", "Obsidian", "Ladies Night", "Tomorrow Night", "Visual Studio 2013"
    };

    public EditorThemeListener listener;

    public EditorThemeBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();
        // Converts 16dp to pixels; for example, at density 2.0 this gives 32 px on each side.
        int padding = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        RadioGroup group = new RadioGroup(ctx);
        group.setPadding(padding, padding, padding, padding);

        // A stored position outside 0 to 5 leaves every button unchecked.
        int current = EditorSettings.getInstance(ctx).getThemePosition();
        EditorTheme[] themes = EditorTheme.values();
        for (int i = 0; i < themes.length; i++) {
            EditorTheme theme = themes[i];
            RadioButton button = new RadioButton(ctx);
            // RadioGroup tracks its checked button by view id, so each button needs its own
            // generated id.
            button.setId(View.generateViewId());
            button.setText(LABELS[i]);
            button.setChecked(i == current);
            // theme is a new local variable on every pass, so each lambda captures its own
            // constant.
            button.setOnClickListener(v -> onThemePicked(theme));
            group.addView(button);
        }
        return group;
    }

    private void onThemePicked(EditorTheme theme) {
        // Stored first: the viewer reopens on a pick and reads the position back.
        EditorSettings.getInstance(requireContext()).setThemePosition(theme.ordinal());
        dismiss();
        if (listener != null) {
            listener.onEditorThemeSelected(theme);
        }
    }
}
