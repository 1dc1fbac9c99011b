/*
 * A FrameLayout with no behaviour of its own. The one- and two-argument constructors chain to the
 * three-argument one, filling in null attributes and style 0, and onFinishInflate only calls
 * super.
 */
package com.belrero;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UpgradeToPlusView extends FrameLayout {

    public UpgradeToPlusView(Context context) {
        this(context, null);
    }

    public UpgradeToPlusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeToPlusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
