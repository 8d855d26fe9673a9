/*
 * Checks that the settings screen starts from the stored editor preferences and writes each change
 * back where EditorSettings reads it. Values go into the "SUBAR_JSON_EDITOR" preferences directly,
 * then SettingActivity is opened and its switches, seek bar and label are compared with what the
 * EditorSettings getters return.
 */
package com.ellerel.kotlinviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ellerel.kotlinviewer.activities.SettingActivity;
import com.google.android.gms.ads.AdView;

import app.util.EditorSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings screen: shows the stored values and stores each change where EditorSettings reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The order matches the getters in stored(), so index i of shown() and of stored() name the
     * same setting.
     */
    private static final int[] SWITCHES = {R.id.switchWordWrap, R.id.switchCodeCompletion,
            R.id.switchPinchZoom, R.id.switchLineNum, R.id.switchAutoIndentation};
    private SharedPreferences prefs;

    @Before
    public void freshSettings() {
        EditorSettings.instance = null; // the singleton would keep a previous test's preferences
        // The preferences file that EditorSettings reads and writes, so values put here are what
        // the screen loads.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SUBAR_JSON_EDITOR", Context.MODE_PRIVATE);
    }

    private static boolean[] shown(SettingActivity a) {
        boolean[] checked = new boolean[5];
        for (int i = 0; i < 5; i++) {
            checked[i] = ((CompoundButton) a.findViewById(SWITCHES[i])).isChecked();
        }
        return checked;
    }

    private static boolean[] stored(EditorSettings s) {
        return new boolean[] {s.getWordWrap(), s.getCodeCompletion(), s.getPinchZoom(), s.getLineNumber(), s.getAutoIndentation()};
    }

    @Test
    public void showsStoredValuesAndStoresEachChange() {
        // commit() writes the values synchronously, so they are in place before the activity reads
        // them; keys left out fall back to defaults.
        prefs.edit().putFloat("EDITOR_FONT_SIZE", 20f).putBoolean("WORD_WRAP", false)
                .putBoolean("PINCH_ZOOM", false).putBoolean("AUTO_INDENTATION", false).commit();
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        SeekBar bar = a.findViewById(R.id.seekBarFontSize);
        TextView label = a.findViewById(R.id.tvFontSize);
        assertEquals(20, bar.getProgress());
        // A loaded value is shown as a float ("20.0"), while a value set through the bar below is
        // shown as an integer ("25").
        assertEquals("20.0", label.getText().toString());
        // CODE_COMPLETION and LINE_NUMBER were not stored and show their default, true.
        assertArrayEquals(new boolean[] {false, true, false, true, false}, shown(a));
        assertTrue(((FrameLayout) a.findViewById(R.id.layoutAdContainer)).getChildAt(0) instanceof AdView);

        EditorSettings settings = EditorSettings.getInstance(a);
        for (int i = 0; i < 5; i++) { // each switch changes its own setting only
            boolean[] expected = stored(settings);
            // Only the flag at index i should flip; every other flag must stay as it was.
            expected[i] = !expected[i];
            a.findViewById(SWITCHES[i]).performClick();
            assertArrayEquals("switch " + i, expected, stored(settings));
        }
        bar.setProgress(25);
        assertEquals("25", label.getText().toString());
        assertEquals(25f, settings.getEditorFontSize(), 0f);
    }

    @Test
    public void withNothingStoredShowsTheDefaultsAndWritesNothing() {
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(15, ((SeekBar) a.findViewById(R.id.seekBarFontSize)).getProgress());
        assertEquals("15.0", ((TextView) a.findViewById(R.id.tvFontSize)).getText().toString());
        assertArrayEquals(new boolean[] {true, true, true, true, true}, shown(a));
        // Opening the screen with nothing stored must not write the defaults into the preferences.
        assertTrue(prefs.getAll().isEmpty());
    }
}
