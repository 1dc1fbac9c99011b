/*
 * Caches the title, value label and seek bar of a slider row, found once by view id; SeekBarItem
 * fills them on bind and keeps the holder to update progress and label later.
 */
package com.belrero.itempicker.items;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;

public class SeekBarHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView valueView;
    public final SeekBar seekBar;

    public SeekBarHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(ViewIds.settings_title);
        valueView = itemView.findViewById(ViewIds.settings_seekbar_value);
        seekBar = itemView.findViewById(ViewIds.settings_seekbar);
    }

}
