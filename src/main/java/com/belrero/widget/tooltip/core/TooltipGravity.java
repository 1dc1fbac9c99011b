package com.belrero.widget.tooltip.core;

/**
 * Side of the anchor view a tooltip is shown on.
 */
public enum TooltipGravity {
    TOP, BOTTOM
}
