/*
 * Integer resource IDs gathered as public constants under the names the program uses to refer to
 * them. All but one are compile-time constants, so the Java compiler copies their numbers straight
 * into the code that uses them; changing a value here means recompiling that code. The values rise
 * in the same order as the names, though not in steps of one.
 */
package app.resources;

public final class PreferenceResourceIds {
	/**
	 * Every value shares the leading digits 2130903 and differs only in the last three, which run
	 * from 041 up to 158 down the list.
	 */
	public static final int app_drawer_upgrade_ad_actions = 2130903041;
	public static final int app_drawer_upgrade_ad_titles = 2130903044;
	/**
	 * These three constants share one prefix, ending in nothing, _dev and _prod, and their values
	 * follow one another consecutively.
	 */
	public static final int com_google_android_gms_fonts_certs = 2130903045;
	public static final int com_google_android_gms_fonts_certs_dev = 2130903046;
	public static final int com_google_android_gms_fonts_certs_prod = 2130903047;
	public static final int font_override_options = 2130903052;
	public static final int material_color_names = 2130903055;
	public static final int material_colors = 2130903056;
	public static final int orientations = 2130903057;
	public static final int permissions_calendar = 2130903058;
	public static final int permissions_call_phone = 2130903059;
	public static final int permissions_gmail = 2130903060;
	public static final int permissions_location = 2130903061;
	/**
	 * This is a blank final assigned in the static block, so unlike its neighbours it is not a
	 * constant expression: code that uses it reads the field after class initialization instead of
	 * getting the number copied in.
	 */
	public static final int permissions_read_contacts;
	public static final int permissions_storage = 2130903063;
	public static final int preference_all_apps_style_labels = 2130903065;
	public static final int preference_app_anim_mode_options = 2130903066;
	public static final int preference_app_drawer_save_state_options = 2130903068;
	public static final int preference_app_drawer_sort_mode_options = 2130903070;
	public static final int preference_app_drawer_sort_mode_with_most_used_labels = 2130903073;
	public static final int preference_calendar_icon_mode_labels = 2130903077;
	public static final int preference_dock_swipe_mode_labels = 2130903080;
	public static final int preference_dock_tint_labels = 2130903082;
	public static final int preference_folder_icon_layout_labels = 2130903085;
	public static final int preference_global_theme_no_custom_options = 2130903088;
	public static final int preference_global_theme_with_custom_options = 2130903090;
	public static final int preference_icon_indicator_display_mode_values = 2130903094;
	public static final int preference_icon_style_labels = 2130903096;
	public static final int preference_open_cover_method_options = 2130903099;
	public static final int preference_quickbar_preset_labels = 2130903107;
	public static final int preference_quickbar_search_logo_labels = 2130903109;
	public static final int preference_quickbar_search_mode_labels = 2130903111;
	public static final int preference_quickbar_type_labels = 2130903114;
	public static final int preference_quickbar_type_options = 2130903115;
	public static final int preference_quickbar_type_options_with_custom_value = 2130903116;
	public static final int preference_quickbar_type_with_custom_labels = 2130903118;
	public static final int preference_quickbar_upgrade_banner_summaries = 2130903119;
	public static final int preference_quickbar_upgrade_banner_titles = 2130903120;
	public static final int preference_quickfind_mode_labels = 2130903122;
	public static final int preference_screen_orientation_options = 2130903123;
	public static final int preference_search_bar_corners_options = 2130903125;
	public static final int preference_unread_badge_style_labels = 2130903131;
	public static final int preference_unread_badge_style_v16_values = 2130903133;
	public static final int preference_unread_badge_style_v21_values = 2130903135;
	public static final int preference_upgrade_banner_summaries = 2130903137;
	public static final int preference_upgrade_banner_titles = 2130903138;
	public static final int prefrerence_quickbar_style_labels = 2130903148;
	public static final int screen_margin_index_labels = 2130903151;
	public static final int transition_effect_entries = 2130903156;
	public static final int upgrade_other_features_misc = 2130903158;

	static {
		// This runs once when the class is initialized; the value 2130903062 sits between
		// permissions_location and permissions_storage, which keeps the sequence rising.
		permissions_read_contacts = 2130903062;
	}
}
