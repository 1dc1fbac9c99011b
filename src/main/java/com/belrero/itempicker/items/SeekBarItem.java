/*
 * Binds a titled slider whose value is loaded from and saved through SeekBarCallbacks under an int
 * key. The first bind uses the constructor's default once, later binds load from the callbacks,
 * and the holder is kept so later calls can move and relabel the slider. Touch changes are snapped
 * to an optional step, saved and shown as a number or percentage. setProgressValue saves a new
 * value but keeps the previous progress, which applyPendingProgress later re-applies and saves.
 */
package com.belrero.itempicker.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.itempicker.PickerItem;

/**
 * An item with a seek bar and title.<br>
 * In order to use this item, you need to pass a {@link SeekBarCallbacks} to it.
 *
 */
public class SeekBarItem extends PickerItem implements SeekBar.OnSeekBarChangeListener {

    /**
     * Key passed to both callbacks; the shorter constructor uses 0.
     */
    private int prefKey;
    /**
     * Consumed by the first bind and set to null there, so later binds read the stored value
     * through loadValue.
     */
    private Integer initialValue;
    private String title;
    private int max;
    /**
     * Progress units per step, set by setStepSize; null turns snapping off.
     */
    private Float stepSize = null;
    private SeekBarHolder holder;
    /**
     * Progress that applyPendingProgress restores; every onProgressChanged call clears it.
     */
    private Integer pendingProgress;
    private boolean showPercent;
    private SeekBarCallbacks callbacks;

    public SeekBarItem(String title, int max, SeekBarCallbacks callbacks, Integer defaultValue) {
        this(0, title, max, callbacks, defaultValue);
    }

    public SeekBarItem(int prefKey, String title, int max, SeekBarCallbacks callbacks, Integer defaultValue) {
        this.prefKey = prefKey;
        this.title = title;
        this.max = max;
        this.callbacks = callbacks;
        this.initialValue = defaultValue;
    }

    public void setProgressValue(int progress) {
        if (holder != null) {
            int current = holder.seekBar.getProgress();
            // Passed as a touch so the value is snapped, saved and shown; with no bound holder the
            // whole call does nothing.
            onProgressChanged(holder.seekBar, progress, true);
            // Assigned after the call because onProgressChanged clears pendingProgress.
            pendingProgress = current;
        }
    }

    public void setPercentMode(boolean asPercent) {
        showPercent = asPercent;
    }

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder viewHolder) {
        int progress;
        if (initialValue == null) {
            progress = callbacks.loadValue(prefKey);
        } else {
            progress = initialValue;
            initialValue = null;
        }
        // Kept for later updates and assigned before updateValueLabel, which does nothing without
        // it.
        holder = ((SeekBarHolder) viewHolder);
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(title);
        }
        updateValueLabel(progress);
        // The max is set before the progress so a value above the old max is not clamped to it.
        holder.seekBar.setMax(max);
        holder.seekBar.setProgress(progress);
        // Programmatic changes report fromTouch false, which onProgressChanged ignores except for
        // clearing pendingProgress.
        holder.seekBar.setOnSeekBarChangeListener(this);
        return true;
    }

    public void setStepSize(int numSteps) {
        // Example: max 100 and numSteps 4 give 25.0 progress units per step.
        stepSize = max / (float) numSteps;
    }

    void updateValueLabel(int progress) {
        if (holder != null) {
            String value;
            if (showPercent) {
                // Example: progress 1 with max 3 gives 33.3, rounded to 33%.
                value = String.valueOf(Math.round((progress / (float) max) * 100)) + "%";
            } else {
                value = String.valueOf(progress);
            }
            holder.valueView.setText(value);
        }
    }

    public Integer getCurrentProgress() {
        // Reads the live slider once bound; before the first bind it returns the default, which
        // that bind then clears.
        return holder != null ? Integer.valueOf(holder.seekBar.getProgress()) : initialValue;
    }

    public void applyPendingProgress() {
        Integer progress = pendingProgress;
        if (progress != null && holder != null) {
            onProgressChanged(holder.seekBar, progress, true);
        }
    }

    // SeekBar listeners

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        if (fromTouch) {
            int newProgress = progress;
            if (stepSize != null) {
                // Rounds to the nearest multiple of stepSize: with step 25, progress 37 gives
                // round(1.48) = 1, so 25, and progress 38 gives round(1.52) = 2, so 50.
                newProgress = (int) (stepSize * Math.round(newProgress / stepSize));
                if (newProgress != progress && holder != null) {
                    progress = newProgress;
                }
                // Moving the slider here fires this listener again with fromTouch false, so the
                // nested call does not save a second time.
                if (holder != null && holder.seekBar.getProgress() != progress) {
                    holder.seekBar.setProgress(progress);
                }
            }
            // Saves the value, already snapped when a step is set.
            callbacks.onValueSaved(prefKey, progress);
            updateValueLabel(progress);
        }
        // Cleared on every change, touch or not, so a pending value lasts only until the slider
        // next changes.
        pendingProgress = null;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean isDefaultItem() {
        // We are not a default type
        return false;
    }

    /*
     * Callbacks for SeekBar item to both set and get an int value (usually from a preference source)
     */
    public interface SeekBarCallbacks {

        /**
         * Return an int value (usually from a preference source) for the given key
         * @param prefKey key to retrieve data with
         * @return the stored value
         */
        public int loadValue(int prefKey);

        /**
         * Save seekBar progress to a preference source
         */
        public void onValueSaved(int prefKey, int progress);

    }

}
