/*
 * Reduces a width by the horizontal space that the visible siblings before a child take up in a
 * LinearLayout parent.
 */
package com.belrero.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearOffsetCalculator {
    public int subtractLeadingOffset(View child, int widthSpec) {
        ViewGroup parent = (ViewGroup) child.getParent();
        int headSpace = 0;

        if (parent instanceof LinearLayout) {
            headSpace = measurePrecedingWidths(
                    (LinearLayout) parent, child);
        }

        // With any other parent type, headSpace stays 0 and the width comes back unchanged.
        return widthSpec - headSpace;
    }

    private int measurePrecedingWidths(LinearLayout container, View view) {
        int measuredWidth = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Views that are GONE take no space, so they are skipped.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            if (child == view) {
                break;
            } else {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // A fixed layout width is used as it is. MATCH_PARENT and WRAP_CONTENT are
                // negative, so the last measured width is used for them. For example, 8 + 100 + 8
                // adds 116 pixels.
                int width = params.width >= 0 ? params.width : child.getMeasuredWidth();
                int leftSpace = params.leftMargin + width + params.rightMargin;

                measuredWidth += leftSpace;
            }
        }

        return measuredWidth;
    }
}
