/*
 * Turns a built TooltipBuilder into a BindRequest with a fresh id. start() shows the text as a
 * PopupWindow beside the anchor and records it in a static map. releaseWidget removes and
 * dismisses it, whether it is called directly, by a touch the ClosePolicy allows, or by the
 * showDuration timer.
 */
package com.belrero.widget.tooltip.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows the tooltips that TooltipBuilder describes, as popups next to their anchors, and closes
 * them again by id.
 */
public final class WidgetBinder {

    /**
     * Static, so ids and open popups are shared by all callers; only requests whose start() ran
     * are stored here.
     */
    private static final SparseArray<PopupWindow> shown = new SparseArray<>();
    private static int nextId = 1;

    private WidgetBinder() {
    }

    public static BindRequest bind(Context context, TooltipBuilder builder) {
        if (!builder.built) {
            throw new IllegalStateException("TooltipBuilder.build() not called");
        }
        return new BindRequest(context, builder, nextId++);
    }

    /** Closes the tooltip with this id; false when none is showing. */
    public static boolean releaseWidget(Context context, int widgetId) {
        PopupWindow popup = shown.get(widgetId);
        if (popup == null) {
            return false;
        }
        // Removing first means a later release of the same id returns false, such as the timer
        // firing after a touch already closed it.
        shown.remove(widgetId);
        popup.dismiss();
        return true;
    }

    public static final class BindRequest {
        private final Context context;
        private final TooltipBuilder builder;
        private final int widgetId;

        BindRequest(Context context, TooltipBuilder builder, int widgetId) {
            this.context = context;
            this.builder = builder;
            this.widgetId = widgetId;
        }

        public int getWidgetId() {
            return widgetId;
        }

        public void start() {
            TextView textView = new TextView(context, null, 0, builder.style);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(builder.closePolicy.closeOnOutside);
            popup.setTouchInterceptor((v, event) -> {
                // A touch outside the popup follows closeOnOutside and any other touch follows
                // closeOnInside; a touch that closes the popup is consumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE ? builder.closePolicy.closeOnOutside : builder.closePolicy.closeOnInside) {
                    releaseWidget(context, widgetId);
                    return true;
                }
                return false;
            });
            // Measures with unspecified size so the popup's height is known before it is shown.
            textView.measure(0, 0);
            // For TOP, shifts up from the anchor's bottom by both heights, e.g. a 48 px anchor and
            // 30 px text give -78, which places the popup just above the anchor.
            int yOffset = builder.gravity == TooltipGravity.TOP
                    ? -(builder.anchor.getHeight() + textView.getMeasuredHeight()) : 0;
            popup.showAsDropDown(builder.anchor, 0, yOffset, Gravity.START);
            shown.put(widgetId, popup);
            if (builder.showDuration > 0) {
                builder.anchor.postDelayed(() -> releaseWidget(context, widgetId), builder.showDuration);
            }
        }
    }
}
