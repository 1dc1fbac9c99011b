/*
 * Holds integer constants only, one per name, with no methods. Names are in alphabetical order and
 * values rise by exactly one per name: 45 values from 2131427328 for the first name to 2131427372
 * for the last, with no gaps.
 */
package com.belrero.injection;

/**
 * These static final int fields have constant initializers, so they are compile-time constants.
 * The Java compiler copies them into each class that uses them, and a changed value takes effect
 * there only after that class is recompiled.
 */
public final class ConfigIntResources {


	/**
	 * A name's value is this first value plus its index in name order. For example,
	 * task_open_anim_time sits at index 44, so it holds 2131427328 + 44 = 2131427372, the last
	 * value.
	 */
	public static final int abc_config_activityDefaultDur = 2131427328;
	public static final int abc_config_activityShortDur = 2131427329;
	public static final int ad_crossfade_duration = 2131427330;
	public static final int all_apps_auto_hide_text_at_threshold = 2131427331;
	public static final int all_apps_landscape_default_rows = 2131427332;
	public static final int all_apps_portrait_default_rows = 2131427333;
	public static final int app_bar_elevation_anim_duration = 2131427334;
	public static final int app_launch_mode = 2131427335;
	public static final int app_open_slide_on_anim_time = 2131427336;
	public static final int app_open_slide_up_anim_time = 2131427337;
	public static final int bottom_sheet_grid_width = 2131427338;
	public static final int bottom_sheet_slide_duration = 2131427339;
	public static final int cancel_button_image_alpha = 2131427340;
	public static final int config_shortcutCurrentNotifFadeDuration = 2131427341;
	public static final int config_shortcutNotifGroupCollapseTime = 2131427342;
	public static final int config_shortcutNotifGroupFadeDuration = 2131427343;
	public static final int config_shortcutNotifPreviewTransitionDuration = 2131427344;
	public static final int config_tooltipAnimTime = 2131427345;
	public static final int design_snackbar_text_max_lines = 2131427346;
	public static final int design_tab_indicator_anim_duration_ms = 2131427347;
	public static final int dock_preview_icons_count_default = 2131427348;
	public static final int edit_icon_bottom_sheet_columns = 2131427349;
	public static final int force_show_whats_new_version_code = 2131427350;
	public static final int hide_password_duration = 2131427351;
	public static final int itempicker_duration_checked_to_int = 2131427352;
	public static final int itempicker_duration_unchecked_to_int = 2131427353;
	public static final int itempicker_n_columns = 2131427354;
	public static final int itempicker_n_columns_bottomsheet = 2131427355;
	/**
	 * Alphabetical order keeps the min and max constants for each axis apart: the four max_ names
	 * come first, then the mtrl-free run of four min_ names follows.
	 */
	public static final int max_cell_count_x = 2131427356;
	public static final int max_cell_count_y = 2131427357;
	public static final int max_quickpage_cell_count_x = 2131427358;
	public static final int max_quickpage_cell_count_y = 2131427359;
	public static final int min_cell_count_x = 2131427360;
	public static final int min_cell_count_y = 2131427361;
	public static final int min_quickpage_cell_count_x = 2131427362;
	public static final int min_quickpage_cell_count_y = 2131427363;
	public static final int mtrl_btn_anim_delay_ms = 2131427364;
	public static final int mtrl_btn_anim_duration_ms = 2131427365;
	public static final int mtrl_chip_anim_duration = 2131427366;
	public static final int mtrl_tab_indicator_anim_duration_ms = 2131427367;
	public static final int show_password_duration = 2131427368;
	public static final int splash_crossfade_duration = 2131427369;
	public static final int status_bar_notification_info_maxnum = 2131427370;
	public static final int task_close_anim_time = 2131427371;
	public static final int task_open_anim_time = 2131427372;

}
