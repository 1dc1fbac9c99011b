/*
 * Int identifiers of integer resources read through getInteger.
 */
package com.pellevan.itempicker;

public final class IntegerResources {
  public static final int itempicker_duration_checked_to_int = 2131427352;

  public static final int itempicker_duration_unchecked_to_int = 2131427353;

  /**
   * Column count of the picker grid, and the full-row span given to custom items.
   */
  public static final int itempicker_n_columns = 2131427354;

  public static final int itempicker_n_columns_bottomsheet = 2131427355;

  public static final int status_bar_notification_info_maxnum = 2131427370;
}
