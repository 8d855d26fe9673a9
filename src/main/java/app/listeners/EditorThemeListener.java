/*
 * Receives the chosen EditorTheme after the sheet has stored it and closed.
 */
package app.listeners;

import app.enums.EditorTheme;

/**
 * Told by the theme bottom sheet which theme was picked.
 */
public interface EditorThemeListener {
    void onEditorThemeSelected(EditorTheme theme);
}
