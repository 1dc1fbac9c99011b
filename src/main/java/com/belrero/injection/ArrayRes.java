/*
 * Gathers array ids as public static final int literals, one per array, for lookup by name such as
 * ArrayRes.orientations. The values start at 2130903040 and rise by exactly one per declaration
 * through 2130903158, so every constant is distinct and any of them can be a case label in the
 * same switch without a duplicate-label compile error. Being compile-time constants, they are
 * copied into the classes that use them, and a changed value reaches those classes only on
 * recompilation. Many names come in sibling sets sharing a stem with suffixes such as keys,
 * labels, options and values; this class keeps no link between siblings, so each is fetched by its
 * own constant.
 */
package com.belrero.injection;

public final class ArrayRes
{
    /**
     * First of the run; each later line adds one, so the last constant,
     * upgrade_other_features_misc, sits 118 above this value.
     */
    public static final int admob_test_device_ids = 2130903040;
    public static final int app_drawer_upgrade_ad_actions = 2130903041;
    public static final int app_drawer_upgrade_ad_bg_colors = 2130903042;
    public static final int app_drawer_upgrade_ad_keys = 2130903043;
    public static final int app_drawer_upgrade_ad_titles = 2130903044;
    /**
     * Three ids share this stem: the plain one and the _dev and _prod variants each have their own
     * number, and nothing in this class chooses among them.
     */
    public static final int com_google_android_gms_fonts_certs = 2130903045;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903046;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903047;
    /**
     * Bundled and downloadable font overrides each get separate keys and labels ids, four
     * constants in all, with font_override_options standing apart from both sets.
     */
    public static final int font_override_bundled_keys = 2130903048;
    public static final int font_override_bundled_labels = 2130903049;
    public static final int font_override_downloadable_keys = 2130903050;
    public static final int font_override_downloadable_labels = 2130903051;
    public static final int font_override_options = 2130903052;
    public static final int google_now_feed_theme_keys = 2130903053;
    public static final int google_now_feed_theme_labels = 2130903054;
    public static final int material_color_names = 2130903055;
    public static final int material_colors = 2130903056;
    public static final int orientations = 2130903057;
    public static final int permissions_calendar = 2130903058;
    public static final int permissions_call_phone = 2130903059;
    public static final int permissions_gmail = 2130903060;
    public static final int permissions_location = 2130903061;
    public static final int permissions_read_contacts = 2130903062;
    public static final int permissions_storage = 2130903063;
    public static final int preference_all_apps_style_keys = 2130903064;
    public static final int preference_all_apps_style_labels = 2130903065;
    public static final int preference_app_anim_mode_options = 2130903066;
    public static final int preference_app_anim_mode_values = 2130903067;
    public static final int preference_app_drawer_save_state_options = 2130903068;
    public static final int preference_app_drawer_save_state_values = 2130903069;
    public static final int preference_app_drawer_sort_mode_options = 2130903070;
    public static final int preference_app_drawer_sort_mode_values = 2130903071;
    /**
     * A second keys and labels pair for the drawer sort mode sits next to the options and values
     * pair above; the two sets are different ids, so swapping one for the other changes which
     * arrays are read.
     */
    public static final int preference_app_drawer_sort_mode_with_most_used_keys = 2130903072;
    public static final int preference_app_drawer_sort_mode_with_most_used_labels = 2130903073;
    public static final int preference_app_shortcut_style_keys = 2130903074;
    public static final int preference_app_shortcut_style_labels = 2130903075;
    public static final int preference_calendar_icon_mode_keys = 2130903076;
    public static final int preference_calendar_icon_mode_labels = 2130903077;
    public static final int preference_cover_indicator_display_mode_dev_keys = 2130903078;
    public static final int preference_cover_indicator_display_mode_dev_values = 2130903079;
    public static final int preference_dock_swipe_mode_labels = 2130903080;
    public static final int preference_dock_tint_keys = 2130903081;
    public static final int preference_dock_tint_labels = 2130903082;
    public static final int preference_dock_width_values = 2130903083;
    public static final int preference_folder_icon_layout_keys = 2130903084;
    public static final int preference_folder_icon_layout_labels = 2130903085;
    public static final int preference_folder_icon_preset_keys = 2130903086;
    public static final int preference_folder_icon_preset_labels = 2130903087;
    /**
     * The no_custom and with_custom theme sets each have their own options and values ids, four
     * constants on consecutive numbers from 2130903088.
     */
    public static final int preference_global_theme_no_custom_options = 2130903088;
    public static final int preference_global_theme_no_custom_values = 2130903089;
    public static final int preference_global_theme_with_custom_options = 2130903090;
    public static final int preference_global_theme_with_custom_values = 2130903091;
    public static final int preference_hotseat_pages_values = 2130903092;
    public static final int preference_icon_indicator_display_mode_keys = 2130903093;
    public static final int preference_icon_indicator_display_mode_values = 2130903094;
    public static final int preference_icon_style_keys = 2130903095;
    public static final int preference_icon_style_labels = 2130903096;
    /**
     * The open-cover method has four ids rather than a pair: keys, labels, options and summaries.
     */
    public static final int preference_open_cover_method_keys = 2130903097;
    public static final int preference_open_cover_method_labels = 2130903098;
    public static final int preference_open_cover_method_options = 2130903099;
    public static final int preference_open_cover_method_summaries = 2130903100;
    public static final int preference_override_icon_shape_keys = 2130903101;
    public static final int preference_override_icon_shape_labels = 2130903102;
    public static final int preference_override_icon_shape_paths = 2130903103;
    public static final int preference_page_indicator_style_keys = 2130903104;
    public static final int preference_page_indicator_style_labels = 2130903105;
    public static final int preference_quickbar_preset_keys = 2130903106;
    public static final int preference_quickbar_preset_labels = 2130903107;
    public static final int preference_quickbar_search_logo_keys = 2130903108;
    public static final int preference_quickbar_search_logo_labels = 2130903109;
    public static final int preference_quickbar_search_mode_keys = 2130903110;
    public static final int preference_quickbar_search_mode_labels = 2130903111;
    public static final int preference_quickbar_style_keys = 2130903112;
    /**
     * The quickbar type family spans six constants in a row, 2130903113 to 2130903118; its custom
     * options id is named options_with_custom_value, not with_custom_options like the keys and
     * labels variants.
     */
    public static final int preference_quickbar_type_keys = 2130903113;
    public static final int preference_quickbar_type_labels = 2130903114;
    public static final int preference_quickbar_type_options = 2130903115;
    public static final int preference_quickbar_type_options_with_custom_value = 2130903116;
    public static final int preference_quickbar_type_with_custom_keys = 2130903117;
    public static final int preference_quickbar_type_with_custom_labels = 2130903118;
    public static final int preference_quickbar_upgrade_banner_summaries = 2130903119;
    public static final int preference_quickbar_upgrade_banner_titles = 2130903120;
    public static final int preference_quickfind_mode_keys = 2130903121;
    public static final int preference_quickfind_mode_labels = 2130903122;
    public static final int preference_screen_orientation_options = 2130903123;
    public static final int preference_screen_orientation_values = 2130903124;
    public static final int preference_search_bar_corners_options = 2130903125;
    public static final int preference_search_bar_corners_values = 2130903126;
    public static final int preference_search_source_labels = 2130903127;
    public static final int preference_search_source_values = 2130903128;
    public static final int preference_show_exclusive_indicators_keys = 2130903129;
    public static final int preference_show_exclusive_indicators_labels = 2130903130;
    /**
     * Badge styles have unsuffixed labels and values plus v16 and v21 keys and values pairs, six
     * separate ids, so code wanting a particular variant must name that variant's constant.
     */
    public static final int preference_unread_badge_style_labels = 2130903131;
    public static final int preference_unread_badge_style_v16_keys = 2130903132;
    public static final int preference_unread_badge_style_v16_values = 2130903133;
    public static final int preference_unread_badge_style_v21_keys = 2130903134;
    public static final int preference_unread_badge_style_v21_values = 2130903135;
    public static final int preference_unread_badge_style_values = 2130903136;
    public static final int preference_upgrade_banner_summaries = 2130903137;
    public static final int preference_upgrade_banner_titles = 2130903138;
    /**
     * Weather fence radius has options and values, while fence time adds a names array, giving
     * three ids for time against two for radius.
     */
    public static final int preference_weather_fence_radius_options = 2130903139;
    public static final int preference_weather_fence_radius_values = 2130903140;
    public static final int preference_weather_fence_time_names = 2130903141;
    public static final int preference_weather_fence_time_options = 2130903142;
    public static final int preference_weather_fence_time_values = 2130903143;
    public static final int preference_weather_provider_keys = 2130903144;
    public static final int preference_weather_provider_labels = 2130903145;
    public static final int preference_weather_units_names = 2130903146;
    public static final int preference_weather_units_options = 2130903147;
    /**
     * Its prefix is spelled prefrerence, unlike its neighbours, so a search for
     * preference_quickbar_style finds only the keys constant declared earlier and not this labels
     * one.
     */
    public static final int prefrerence_quickbar_style_labels = 2130903148;
    public static final int preloaded_fonts = 2130903149;
    /**
     * Screen margin has keys and labels for the index, then three scale key arrays with no labels
     * constant of their own.
     */
    public static final int screen_margin_index_keys = 2130903150;
    public static final int screen_margin_index_labels = 2130903151;
    public static final int screen_margin_scale_keys = 2130903152;
    public static final int screen_margin_top_control_scale_keys = 2130903153;
    public static final int screen_margin_vertical_scale_keys = 2130903154;
    /**
     * These last four ids close the run at 2130903158; no value above that is declared in this
     * class.
     */
    public static final int settings_tint_colors = 2130903155;
    public static final int transition_effect_entries = 2130903156;
    public static final int transition_effect_values = 2130903157;
    public static final int upgrade_other_features_misc = 2130903158;
}
