package com.belrero;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Made by SettingsFragmentActivity for its toolbar on every insets update.
 */
public final class ToolbarOutlineProvider extends ViewOutlineProvider {
  ToolbarOutlineProvider() {}

  // One-pixel outline just below the view, so only a bottom shadow is cast.
  @Override
  public void getOutline(View view, Outline outline) {
    outline.setRect(0, view.getHeight(), view.getWidth(), view.getHeight() + 1);
  }
}
