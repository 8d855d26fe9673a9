/*
 * Adding or reordering constants changes which theme a stored position picks and breaks the bottom
 * sheet's parallel label order.
 */
package app.enums;

/**
 * The six editor colour schemes. The ordinal is the position stored by
 * EditorSettings.setThemePosition and read back by the viewer.
 */
public enum EditorTheme {
    DARCULA,
    MONOKAI,
    OBSIDIAN,
    LADIES_NIGHT,
    TOMORROW_NIGHT,
    VISUAL_STUDIO_2013
}
