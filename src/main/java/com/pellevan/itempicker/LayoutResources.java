/*
 * Int identifiers of layout resources inflated through Android's LayoutInflater.
 */
package com.pellevan.itempicker;

public final class LayoutResources {
  public static final int itempicker_picker_activity = 2131558479;

  /**
   * Inflated for default items when the delegate's getItemLayoutResId returns null; it must
   * contain the itempicker_item title view.
   */
  public static final int itempicker_picker_item = 2131558480;

  public static final int itempicker_picker_item_bottomsheet = 2131558481;

  public static final int notification_action = 2131558484;

  public static final int notification_action_tombstone = 2131558485;

  public static final int notification_template_custom_big = 2131558486;

  public static final int notification_template_icon_group = 2131558487;

  public static final int notification_template_part_chronometer = 2131558488;

  public static final int notification_template_part_time = 2131558489;
}
