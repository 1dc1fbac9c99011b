/*
 * Int identifiers of views looked up with findViewById; each constant names an id, and the layouts
 * decide which view carries it.
 */
package com.pellevan.itempicker;

public final class IdResources {
  public static final int action_container = 2131361816;

  public static final int action_divider = 2131361818;

  public static final int action_image = 2131361819;

  public static final int action_text = 2131361826;

  public static final int actions = 2131361828;

  public static final int async = 2131361897;

  public static final int blocking = 2131361913;

  public static final int bottom = 2131361914;

  public static final int chronometer = 2131361944;

  public static final int end = 2131362010;

  public static final int forever = 2131362032;

  public static final int icon = 2131362046;

  public static final int icon_group = 2131362047;

  public static final int info = 2131362078;

  public static final int italic = 2131362082;

  public static final int item_touch_helper_previous_elevation = 2131362094;

  /**
   * ItemViewHolder finds the PickerCheckboxView by this id. In a layout without it, checkbox is
   * null, and the adapter skips checkbox binding for that holder.
   */
  public static final int itempicker_checkbox = 2131362095;

  /**
   * Must be a TextView in the item layout, because the adapter sets both the title and the top
   * icon on it.
   */
  public static final int itempicker_item = 2131362096;

  /**
   * onCreate finds the RecyclerView by this id, so every layout returned by getLayoutResId needs
   * it.
   */
  public static final int itempicker_list = 2131362097;

  /**
   * The adapter shows this view while its item list is null and hides it once a list is set.
   */
  public static final int itempicker_loading_indicator = 2131362098;

  /**
   * Visible only when an item list has been set and is empty.
   */
  public static final int itempicker_no_data = 2131362099;

  public static final int left = 2131362108;

  public static final int line1 = 2131362110;

  public static final int line3 = 2131362111;

  public static final int none = 2131362139;

  public static final int normal = 2131362140;

  public static final int notification_background = 2131362141;

  public static final int notification_main_column = 2131362142;

  public static final int notification_main_column_container = 2131362143;

  public static final int right = 2131362239;

  public static final int right_icon = 2131362240;

  public static final int right_side = 2131362241;

  public static final int start = 2131362342;

  public static final int tag_transition_group = 2131362354;

  public static final int tag_unhandled_key_event_manager = 2131362355;

  public static final int tag_unhandled_key_listeners = 2131362356;

  public static final int text = 2131362357;

  public static final int text2 = 2131362359;

  public static final int time = 2131362416;

  public static final int title = 2131362417;

  public static final int top = 2131362421;
}
