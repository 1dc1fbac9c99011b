/*
 * Extends the bottom sheet layout to detect the on-screen keyboard while a sheet is showing, and
 * resets the sheet when that state changes. Each measure pass subtracts the status bar offset and
 * the height it is given from the display height. A gap over 40dp counts as the keyboard being up.
 * On a change it notifies the optional listener, clips the content, moves the sheet down, and
 * peeks the sheet again when the keyboard goes away.
 */
package com.pellevan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;

import app.launcher.LauncherUtils;

public class BottomSheetLayoutEx extends BottomSheetLayout {
    public interface KeyboardVisibilityListener {
        public void onVisibilityChanged(boolean keyboardVisible);
    }

    KeyboardVisibilityListener keyboardListener;
    Rect windowRect = new Rect();
    /**
     * Last detected keyboard state; only a change from it triggers the listener and the sheet
     * reset.
     */
    boolean keyboardVisible = false;
    /**
     * Minimum height gap, in pixels, that is treated as a keyboard.
     */
    int keyboardThreshold;

    public BottomSheetLayoutEx(Context context) {
        this(context, null);
    }

    public BottomSheetLayoutEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayoutEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        keyboardThreshold = (int) LauncherUtils.dpToPx(40.0F, context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getSheetView() != null) {
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // The layout's context must be an Activity; otherwise the cast fails.
            final Activity activity = (Activity) getContext();
            final View rootView = activity.getWindow().getDecorView();
            rootView.getWindowVisibleDisplayFrame(windowRect);
            // The top of the visible window frame is used as the status bar height.
            final int statusBarHeight = windowRect.top;

            final Display display = activity.getWindowManager().getDefaultDisplay();

            // Example: a 2000px display, a 60px status bar and a given height of 1200px leave
            // 740px, above a 40dp threshold, so the keyboard counts as visible.
            final int heightDiff = display.getHeight() - statusBarHeight - height;

            boolean keyboardVisible = heightDiff > keyboardThreshold;

            if (this.keyboardVisible != keyboardVisible) {
                this.keyboardVisible = keyboardVisible;
                if (keyboardListener != null) keyboardListener.onVisibilityChanged(keyboardVisible);

                // Places the sheet's top at the given height minus the rounded-up peek
                // translation, and clips content to that same band.
                int sheetHeight = (int) (height - Math.ceil(getPeekSheetTranslation()));
                contentClipRect.set(0, 0, getWidth(), sheetHeight);
                getSheetView().setTranslationY(sheetHeight);
                if (!keyboardVisible) peekSheet();
            }
        }
        // The parent measure runs on every pass, whether or not a sheet is shown.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Set a listener to be notified when keyboard is shown or hidden */
    public void setKeyboardVisibilityListener(KeyboardVisibilityListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }
}
