package com.belrero.itempicker.items;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.widget.EditTextEx;
import com.pellevan.itempicker.PickerItem;

/**
 * Holds compound text
 */
public class TextItem extends PickerItem {

    public CharSequence text;
    public final int textMode;
    protected TextView textView;

    /**
     * With textMode 9 binding casts the holder's TextView to EditTextEx, so that layout must
     * supply one.
     */
    public TextItem(CharSequence text, int textMode) {
        this.text = text;
        this.textMode = textMode;
    }

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder holder) {
        TextHolder textHolder = (TextHolder) holder;
        textView = textHolder.textView;
        textView.setText(text);

        // In mode 9 the view is editable, so edits are kept in the item's text
        if (textMode == 9) {
            ((EditTextEx) textView).setTextListener(new EditTextEx.TextListener() {
                @Override
                public void onTextChanged(CharSequence text) {
                    // Edits replace the field as a plain String, so styling in the original
                    // CharSequence is lost.
                    TextItem.this.text = text.toString();
                }
            });
        }

        return true;
    }

    @Override
    public boolean isDefaultItem() {
        // We are not a default type
        return false;
    }

}
