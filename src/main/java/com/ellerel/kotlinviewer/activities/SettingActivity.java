/*
 * Builds the editor settings screen. It reads each stored value from the shared EditorSettings and
 * shows it in the font size seek bar and label and in five switches. It then attaches listeners
 * that each hold that same settings object, so later changes go back to it. A banner is loaded
 * into the ad container last.
 */
package com.ellerel.kotlinviewer.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ads.BannerAdHelper;

import com.ellerel.kotlinviewer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ui.AutoIndentToggleListener;
import app.editor.ui.CodeCompletionToggleListener;
import app.editor.ui.FontSizeSeekBarListener;
import app.editor.ui.LineNumberToggleListener;
import app.editor.ui.PinchZoomToggleListener;
import app.editor.ui.WordWrapToggleListener;

import app.util.EditorSettings;

public final class SettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        EditorSettings settingInstances = EditorSettings.getInstance(this);
        TextView fontSizeText = (TextView) findViewById(R.id.tvFontSize);
        SeekBar fontSizeSeekBar = (SeekBar) findViewById(R.id.seekBarFontSize);
        // The (int) cast drops any fraction, so a stored 14.5 puts the thumb at 14 while the label
        // shows 14.5. SeekBar also clamps any value outside its range.
        fontSizeSeekBar.setProgress((int) settingInstances.getEditorFontSize());
        fontSizeText.setText(String.valueOf(settingInstances.getEditorFontSize()));
        SwitchCompat wordWrapSwitch = (SwitchCompat) findViewById(R.id.switchWordWrap);
        SwitchCompat codeCompletionSwitch = (SwitchCompat) findViewById(R.id.switchCodeCompletion);
        SwitchCompat pinchZoomSwitch = (SwitchCompat) findViewById(R.id.switchPinchZoom);
        SwitchCompat lineNumberSwitch = (SwitchCompat) findViewById(R.id.switchLineNum);
        SwitchCompat autoIndentSwitch = (SwitchCompat) findViewById(R.id.switchAutoIndentation);
        // The switches get their values before their listeners are attached, so these initial
        // values fire no listener and are not written back.
        wordWrapSwitch.setChecked(settingInstances.getWordWrap());
        codeCompletionSwitch.setChecked(settingInstances.getCodeCompletion());
        pinchZoomSwitch.setChecked(settingInstances.getPinchZoom());
        lineNumberSwitch.setChecked(settingInstances.getLineNumber());
        autoIndentSwitch.setChecked(settingInstances.getAutoIndentation());
        wordWrapSwitch.setOnCheckedChangeListener(new WordWrapToggleListener(settingInstances));
        codeCompletionSwitch.setOnCheckedChangeListener(new CodeCompletionToggleListener(settingInstances));
        pinchZoomSwitch.setOnCheckedChangeListener(new PinchZoomToggleListener(settingInstances));
        lineNumberSwitch.setOnCheckedChangeListener(new LineNumberToggleListener(settingInstances));
        autoIndentSwitch.setOnCheckedChangeListener(new AutoIndentToggleListener(settingInstances));
        // Unlike the switch listeners, this one also receives the font size label along with the
        // settings.
        fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(fontSizeText, settingInstances));
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.layoutAdContainer);
        BannerAdHelper.loadBanner(this, adContainer);
    }
}
