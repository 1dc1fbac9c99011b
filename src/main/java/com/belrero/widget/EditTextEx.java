/*
 * Forwards text changes to a single TextListener through one TextWatcher that exists only while a
 * listener is set.
 */
package com.belrero.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class EditTextEx extends androidx.appcompat.widget.AppCompatEditText {

    private TextWatcher watcher;
    private TextListener textListener;

    public EditTextEx(Context context) {
        super(context);
    }

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TextListener {
        void onTextChanged(CharSequence text);
    }

    public void setTextListener(TextListener listener) {
        textListener = listener;
        // Swapping one non-null listener for another keeps the existing watcher, which reads the
        // field on every change. Setting null removes the watcher and drops it.
        if (textListener == null && watcher != null) {
            removeTextChangedListener(watcher);
            watcher = null;
        } else if (watcher == null && textListener != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only this callback forwards, and it passes the whole current text rather
                    // than the changed range.
                    textListener.onTextChanged(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            addTextChangedListener(watcher);
        }
    }
}
