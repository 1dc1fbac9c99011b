/*
 * Draws a check indicator entirely through its background drawable. setChecked stores the flag and
 * calls refreshDrawableState, onCreateDrawableState then adds state_checked, and the background
 * drawable picks its look from that state. applyBackground picks the theme's single or multiple
 * choice indicator according to selectionMode, with a bundled drawable as fallback, and all four
 * constructors and each mode change call it.
 */
package com.pellevan.itempicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

public class PickerCheckboxView extends View implements Checkable {

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean checked;
    /**
     * Starts as SINGLE, so the constructors install the single-choice indicator; the adapter calls
     * setSelectionMode on each bind to switch it.
     */
    private SelectionMode selectionMode = SelectionMode.SINGLE;

    public PickerCheckboxView(Context context) {
        super(context);
        applyBackground();
    }

    public PickerCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    public PickerCheckboxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBackground();

    }

    public PickerCheckboxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyBackground();
    }

    private void applyBackground() {
        int resId;
        TypedValue outValue = new TypedValue();
        int attr = (selectionMode == SelectionMode.MULTI) ? android.R.attr.listChoiceIndicatorMultiple :
                android.R.attr.listChoiceIndicatorSingle;
        if (getContext().getTheme().resolveAttribute(attr,
                outValue, true)) {
            resId = outValue.resourceId;
        } else {
            resId = DrawableResources.itempicker_checkbox_default;
        }
        setBackgroundResource(resId);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    public void setSelectionMode(SelectionMode selectionMode) {
        // Reloads the background only when the mode changes, since binding calls this for every
        // row.
        if (this.selectionMode != selectionMode) {
            this.selectionMode = selectionMode;
            applyBackground();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Tints only the drawable currently installed; a background set afterwards by applyBackground
     * comes without this tint.
     */
    public void setTint(int color) {
        if (getBackground() != null) {
            getBackground().setTint(color);
        }
    }
}
