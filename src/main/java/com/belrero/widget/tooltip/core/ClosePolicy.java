package com.belrero.widget.tooltip.core;

/**
 * Whether a touch inside or outside a tooltip closes it.
 */
public class ClosePolicy {

    boolean closeOnInside;
    boolean closeOnOutside;

    /**
     * @param consume whether the touch is consumed
     * @param close whether the touch closes the tooltip
     */
    public ClosePolicy setInside(boolean consume, boolean close) {
        closeOnInside = close;
        return this;
    }

    public ClosePolicy setOutside(boolean consume, boolean close) {
        closeOnOutside = close;
        return this;
    }
}
