/*
 * Int identifiers of dimension resources. Each value only names a resource for Android's Resources
 * lookups; the sizes themselves live in resource files, so changing a number here makes a lookup
 * fetch a different resource rather than a different size. Names are grouped by prefix, and
 * several entries differ only by a _bottomsheet suffix.
 */
package com.pellevan.itempicker;

public final class DimenResources {
  public static final int compat_button_inset_horizontal_material = 2131165341;

  public static final int compat_button_inset_vertical_material = 2131165342;

  public static final int compat_button_padding_horizontal_material = 2131165343;

  public static final int compat_button_padding_vertical_material = 2131165344;

  public static final int compat_control_corner_material = 2131165345;

  public static final int compat_notification_large_icon_max_height = 2131165346;

  public static final int compat_notification_large_icon_max_width = 2131165347;

  public static final int fastscroll_default_thickness = 2131165430;

  public static final int fastscroll_margin = 2131165431;

  public static final int fastscroll_minimum_range = 2131165432;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165472;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165473;

  public static final int item_touch_helper_swipe_escape_velocity = 2131165474;

  public static final int itempicker_checkbox_margin_end = 2131165475;

  public static final int itempicker_checkbox_margin_end_bottomsheet = 2131165476;

  public static final int itempicker_drawable_padding = 2131165477;

  /**
   * BasePickerActivity.getIconSize reads this with getDimensionPixelSize, which gives whole
   * pixels. setItems then sets each default item's icon bounds to a square of that size, so 48 px
   * yields bounds (0, 0, 48, 48), and the adapter draws that icon above the title as a compound
   * drawable.
   */
  public static final int itempicker_icon_size = 2131165478;

  /**
   * getIconSize in the base activity reads itempicker_icon_size, not this entry; a subclass
   * changes the icon size by overriding getIconSize.
   */
  public static final int itempicker_icon_size_bottomsheet = 2131165479;

  public static final int itempicker_icon_top_padding = 2131165480;

  public static final int itempicker_item_horizontal_padding = 2131165481;

  public static final int itempicker_item_horizontal_padding_bottomsheet = 2131165482;

  public static final int itempicker_item_vertical_padding = 2131165483;

  public static final int itempicker_loading_indicator_size = 2131165484;

  public static final int itempicker_text_size = 2131165485;

  public static final int itmepicker_checkbox_size = 2131165486;

  public static final int notification_action_icon_size = 2131165540;

  public static final int notification_action_text_size = 2131165541;

  public static final int notification_big_circle_margin = 2131165542;

  public static final int notification_content_margin_start = 2131165543;

  public static final int notification_large_icon_height = 2131165544;

  public static final int notification_large_icon_width = 2131165545;

  public static final int notification_main_column_padding_top = 2131165546;

  public static final int notification_media_narrow_margin = 2131165547;

  public static final int notification_right_icon_size = 2131165548;

  public static final int notification_right_side_padding_top = 2131165549;

  public static final int notification_small_icon_background_padding = 2131165550;

  public static final int notification_small_icon_size_as_large = 2131165551;

  public static final int notification_subtext_size = 2131165552;

  public static final int notification_top_pad = 2131165553;

  public static final int notification_top_pad_large_text = 2131165554;
}
