/*
 * A settings row for the double-tap delay whose summary shows the stored delay divided by 1000
 * with three decimals. A click opens a dialog holding a 0 to 100 seek bar, a live readout and a
 * note. OK stores the slider's mapped value, the other button resets the preference to its
 * default, and both refresh the row.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.belrero.AppSettings;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.StyleResources;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;

import app.launcher.LauncherUtils;

public class DoubleTapDelayItem extends SettingsItem {

    protected AppSettings prefs;

    protected DoubleTapDelayItem(SettingsHost host) {
        super(host);
        // prefs is injected here, and every other method reads it.
        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    public boolean onItemClick(View view) {
        Activity activity = getActivity();
        int value = prefs.getDoubleTapDelay();

        // 16 dp converted to pixels for the current display, shared by all three views.
        int padding = (int) LauncherUtils.dpToPx(16.0f, activity);

        final TextView noteView = new TextView(activity);
        noteView.setPadding(padding, 0, padding, padding);
        noteView.setText(getString(StringResources.double_tap_note));
        TextViewCompat.setTextAppearance(noteView, StyleResources.SettingsDialogItemSummary);

        final TextView timeView = new TextView(activity);
        timeView.setPadding(padding, 0, padding, padding);

        timeView.setText(String.format(getString(StringResources.double_tap_time),
                String.format("%.3f", (float) value / 1000.0)));
        TextViewCompat.setTextAppearance(timeView, StyleResources.SettingsDialogItemSummary);

        final SeekBar seekBar = new SeekBar(activity);
        // Inverse of the slider mapping: a stored 475 gives (325 / 650) * 100 = 50. Values below
        // 150 give a negative progress, which the bar clamps to 0.
        seekBar.setProgress((int) (((value - 150) / 650f) * 100));
        seekBar.setPadding(padding, padding, padding, padding);
        seekBar.setMax(100);
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 17.0f));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 100 maps linearly onto 150 to 800: progress 50 gives 0.5 * 650 +
                // 150 = 475, shown as 0.475. Only the label changes while dragging; nothing is
                // saved until OK.
                int progressValue = (int)((seekBar.getProgress() / 100f) * 650) + 150;
                timeView.setText(String.format(getString(StringResources.double_tap_time),
                        String.format("%.3f", (float) progressValue / 1000.0)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(seekBar);
        linearLayout.addView(timeView);
        linearLayout.addView(noteView);

        DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(activity);
        builder.setTitle(StringResources.preference_double_tap_delay_title);
        builder.setView(linearLayout);
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            // Same mapping as the live label, so the saved value matches what the user last saw.
            int progressValue = (int)((seekBar.getProgress() / 100f) * 650) + 150;
            prefs.setDoubleTapDelay(progressValue);
            refresh();
        });
        // The negative button restores the default rather than cancelling.
        builder.setNegativeButton(getString(StringResources.restore_default_action), (dialog, which) -> {
            prefs.resetDoubleTapDelay();
            refresh();
        });
        builder.create().show();
        return true;
    }

    @Override
    public String getSummaryText() {
        int value = prefs.getDoubleTapDelay();
        // Same format as the dialog's readout.
        return String.format(getString(StringResources.double_tap_time),
                String.format("%.3f", (float) value / 1000.0));
    }

    public static class Factory extends SettingsItemBuilder {
        public Factory(SettingsHost host) {
            super(new DoubleTapDelayItem(host));
        }
    }
}
