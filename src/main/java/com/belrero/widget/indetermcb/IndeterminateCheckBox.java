package com.belrero.widget.indetermcb;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box with a third, indeterminate state (shown half transparent) for "some selected".
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {

    private Boolean state = false;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true checked, false unchecked, null indeterminate.
     */
    public void setState(Boolean state) {
        this.state = state;
        setChecked(state != null && state);
        setAlpha(state == null ? 0.5f : 1f);
    }

    /**
     * A tap moves unchecked or indeterminate to checked, and checked to unchecked.
     */
    @Override
    public void toggle() {
        setState(!isChecked());
    }

    public Boolean getState() {
        return state;
    }
}
