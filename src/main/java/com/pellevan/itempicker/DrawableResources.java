/*
 * Int identifiers of drawable resources for Android's Resources lookups; the values name
 * resources, not images.
 */
package com.pellevan.itempicker;

public final class DrawableResources {
  public static final int itempicker_checkbox_animated_check = 2131232468;

  public static final int itempicker_checkbox_animated_uncheck = 2131232469;

  public static final int itempicker_checkbox_checked = 2131232470;

  /**
   * PickerCheckboxView.applyBackground uses this as the background when the theme does not resolve
   * the single or multiple choice indicator attribute. The view shows its check only through
   * drawable state, so this drawable has to respond to state_checked for a check to appear.
   */
  public static final int itempicker_checkbox_default = 2131232471;

  public static final int itempicker_checkbox_unchecked = 2131232472;

  public static final int itempicker_contacts_placeholder = 2131232473;

  public static final int notification_action_background = 2131232484;

  public static final int notification_bg = 2131232485;

  public static final int notification_bg_low = 2131232486;

  public static final int notification_bg_low_normal = 2131232487;

  public static final int notification_bg_low_pressed = 2131232488;

  public static final int notification_bg_normal = 2131232489;

  public static final int notification_bg_normal_pressed = 2131232490;

  public static final int notification_icon_background = 2131232491;

  public static final int notification_template_icon_bg = 2131232492;

  public static final int notification_template_icon_low_bg = 2131232493;

  public static final int notification_tile_bg = 2131232494;

  public static final int notify_panel_notification_icon_bg = 2131232495;
}
