package com.belrero.injection;

import com.belrero.R;

/**
 * Dimension ids, named after the generated R (com.belrero.R), for the names the code uses.
 */
public final class DimenRes {
    public static final int ad_height_short_rounded = R.dimen.ad_height_short_rounded;
    public static final int adaptive_icon_preview_icon_size = R.dimen.adaptive_icon_preview_icon_size;
    public static final int adaptive_pack_banner_height = R.dimen.adaptive_pack_banner_height;
    public static final int app_icon_size = R.dimen.app_icon_size;
    public static final int app_shortcut_v8_bubble_corner_radius = R.dimen.app_shortcut_v8_bubble_corner_radius;
    public static final int bottom_sheet_adaptivepack_default_peek_height = R.dimen.bottom_sheet_adaptivepack_default_peek_height;
    public static final int bottom_sheet_default_peek_height = R.dimen.bottom_sheet_default_peek_height;
    public static final int bottom_sheet_grid_item_height = R.dimen.bottom_sheet_grid_item_height;
    public static final int bottom_sheet_group_title_item_height = R.dimen.bottom_sheet_group_title_item_height;
    public static final int bottom_sheet_header_single_line_height = R.dimen.bottom_sheet_header_single_line_height;
    public static final int bottom_sheet_list_item_height = R.dimen.bottom_sheet_list_item_height;
    public static final int cover_indicator_bottom_margin = R.dimen.cover_indicator_bottom_margin;
    public static final int cover_indicator_end_margin = R.dimen.cover_indicator_end_margin;
    public static final int cover_indicator_size = R.dimen.cover_indicator_size;
    public static final int default_margin = R.dimen.default_margin;
    public static final int default_margin_half = R.dimen.default_margin_half;
    public static final int degrees_picker_center_line_half_height = R.dimen.degrees_picker_center_line_half_height;
    public static final int degrees_picker_line_margin = R.dimen.degrees_picker_line_margin;
    public static final int degrees_picker_line_width = R.dimen.degrees_picker_line_width;
    public static final int dynamic_grid_search_bar_height = R.dimen.dynamic_grid_search_bar_height;
    public static final int dynamic_grid_search_bar_height_dock = R.dimen.dynamic_grid_search_bar_height_dock;
    public static final int iconpicker_toolbar_elevation = R.dimen.iconpicker_toolbar_elevation;
    public static final int item_picker_tint_degree_picker_height = R.dimen.item_picker_tint_degree_picker_height;
    public static final int itempicker_icon_size = R.dimen.itempicker_icon_size;
    public static final int itempicker_icon_size_bottomsheet = R.dimen.itempicker_icon_size_bottomsheet;
    public static final int permission_setting_height = R.dimen.permission_setting_height;
    public static final int preview_elem_shadow_dx = R.dimen.preview_elem_shadow_dx;
    public static final int preview_elem_shadow_dy = R.dimen.preview_elem_shadow_dy;
    public static final int preview_elem_shadow_radius = R.dimen.preview_elem_shadow_radius;
    public static final int profile_badge_size = R.dimen.profile_badge_size;
    public static final int quickbar_search_logo_with_hamburger_left_margin = R.dimen.quickbar_search_logo_with_hamburger_left_margin;
    public static final int quickbar_search_logo_without_hamburger_left_margin = R.dimen.quickbar_search_logo_without_hamburger_left_margin;
    public static final int quickdrawer_list_item_height = R.dimen.quickdrawer_list_item_height;
    public static final int search_bar_margin_horiz = R.dimen.search_bar_margin_horiz;
    public static final int search_bar_margin_vert = R.dimen.search_bar_margin_vert;
    public static final int search_overlay_big_icon_size = R.dimen.search_overlay_big_icon_size;
    public static final int settings_adaptive_icon_type_vertical_padding = R.dimen.settings_adaptive_icon_type_vertical_padding;
    public static final int settings_group_title_item_height = R.dimen.settings_group_title_item_height;
    public static final int settings_icon_pack_item_horizontal_margin = R.dimen.settings_icon_pack_item_horizontal_margin;
    public static final int settings_item_height = R.dimen.settings_item_height;
    public static final int settings_item_horizontal_padding = R.dimen.settings_item_horizontal_padding;
    public static final int settings_list_item_with_summary_height = R.dimen.settings_list_item_with_summary_height;
    public static final int settings_search_icon_margin_horizontal = R.dimen.settings_search_icon_margin_horizontal;
    public static final int settings_search_text_margin_horizontal = R.dimen.settings_search_text_margin_horizontal;
    public static final int settings_single_line_list_item_height = R.dimen.settings_single_line_list_item_height;
    public static final int settings_single_line_upgrade_ribbon_size = R.dimen.settings_single_line_upgrade_ribbon_size;
    public static final int settings_text_margin_start = R.dimen.settings_text_margin_start;
    public static final int settings_top_control_item_height = R.dimen.settings_top_control_item_height;
    public static final int settings_weather_height = R.dimen.settings_weather_height;
    public static final int single_choice_list_item_default_margin = R.dimen.single_choice_list_item_default_margin;
    public static final int theme_preview_height = R.dimen.theme_preview_height;
    public static final int theme_preview_search_bar_top_offset = R.dimen.theme_preview_search_bar_top_offset;
    public static final int theme_preview_status_bar_height = R.dimen.theme_preview_status_bar_height;
    public static final int toolbar_item_height = R.dimen.toolbar_item_height;
    public static final int upgrade_to_plus_button_group_height = R.dimen.upgrade_to_plus_button_group_height;
}
