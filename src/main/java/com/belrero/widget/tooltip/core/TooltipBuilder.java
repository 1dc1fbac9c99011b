package com.belrero.widget.tooltip.core;

import android.view.View;

/**
 * Describes a tooltip: its text, anchor, style and close rules. WidgetBinder shows it.
 */
public class TooltipBuilder {

    int style;
    View anchor;
    TooltipGravity gravity = TooltipGravity.TOP;
    ClosePolicy closePolicy = new ClosePolicy();
    long showDuration;
    CharSequence text;
    int maxWidth;
    boolean built;

    public TooltipBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public TooltipBuilder setAnchor(View anchor, TooltipGravity gravity) {
        this.anchor = anchor;
        this.gravity = gravity;
        return this;
    }

    /**
     * @param showDuration how long the tooltip stays, in ms; 0 keeps it until closed
     */
    public TooltipBuilder setClosePolicy(ClosePolicy closePolicy, long showDuration) {
        this.closePolicy = closePolicy;
        this.showDuration = showDuration;
        return this;
    }

    public TooltipBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public TooltipBuilder setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /** WidgetBinder's plain popup draws no arrow. */
    public TooltipBuilder setArrowEnabled(boolean arrowEnabled) {
        return this;
    }

    /** WidgetBinder's plain popup draws no overlay. */
    public TooltipBuilder setOverlayEnabled(boolean overlayEnabled) {
        return this;
    }

    /** Ends the description; the builder can then be shown. */
    public TooltipBuilder build() {
        built = true;
        return this;
    }
}
