package com.belrero.itempicker.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;

/**
 * View holder for compound text (read only and editable)
 */
public class TextHolder extends RecyclerView.ViewHolder {

    final TextView textView;

    public TextHolder(View view) {
        super(view);

        // In editable layouts this id must be an EditTextEx for TextItem to cast it.
        textView = view.findViewById(ViewIds.text);
    }

}
