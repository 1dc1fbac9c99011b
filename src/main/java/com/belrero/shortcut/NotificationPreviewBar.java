/*
 * A horizontal bar that, whichever constructor is used, inflates its preview layout into itself
 * and adds equal top and bottom padding of 8 density-independent pixels.
 */
package com.belrero.shortcut;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrero.injection.LayoutIds;

@TargetApi(21)
public class NotificationPreviewBar extends LinearLayout {

    public NotificationPreviewBar(Context context) {
        super(context);
        initialize();
    }

    public NotificationPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NotificationPreviewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public NotificationPreviewBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Each constructor calls this after super, so the layout is attached exactly once.
     */
    private void initialize() {
        setOrientation(HORIZONTAL);
        inflateLayout();
        // 8 dp is turned into pixels and truncated; density 1.5 gives 12 px and density 2.0 gives
        // 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        getChildAt(0);
    }

    private void inflateLayout() {
        inflate(getContext(), LayoutIds.view_deep_shortcut_notif_preview_bar, this);
    }
}
