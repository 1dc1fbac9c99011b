/*
 * Switch whose toggling by the user can be vetoed by a controller; with no controller it acts as a
 * plain Switch.
 */
package com.pellevan.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class SettingsSwitch extends Switch {
  TouchController touchController;

  public interface TouchController {
    boolean allowToggle(SettingsSwitch view);
  }

  public SettingsSwitch(Context context) {
    super(context);
  }

  public SettingsSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SettingsSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent ev) {
    if (touchController == null || touchController.allowToggle(this)) {
      return super.onTouchEvent(ev);
    } else {
      // Returning false leaves the touch unconsumed, so it can reach the parent row.
      return false;
    }
  }

  /**
   * Also blocks clicks, which toggle through this method. setChecked bypasses it, so code can
   * still change the state.
   */
  @Override
  public void toggle() {
    if (touchController == null || touchController.allowToggle(this)) {
      super.toggle();
    }
  }

  void setController(TouchController controller) {
    this.touchController = controller;
  }
}
