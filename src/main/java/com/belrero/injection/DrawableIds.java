/*
 * Holds a flat table of named int identifiers that other code reads by name instead of by raw
 * number. There are no methods, no mutable state and no required call order: every member is a
 * public static final int set from a literal, so each is a compile-time constant that the Java
 * compiler copies into any class that reads it. Values rise strictly with each declaration, so no
 * two fields share a number. The sequence has gaps, so only the declared names are valid handles.
 * Values do not track the numeric suffixes in the names.
 */
package com.belrero.injection;

/**
 * Final, and has no declared constructor, so Java supplies a public no-argument one. Any instance
 * would carry no state because every field is static. Being final, the class cannot be subclassed,
 * so no subclass can declare same-named fields that hide these under a derived type.
 */
public final class DrawableIds {
	/**
	 * This is the lowest value in the table; each later field is larger. Because callers inline
	 * these literals when they compile, changing a number here leaves already-compiled readers
	 * using the old number until they are rebuilt.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

	public static final int abc_action_bar_item_background_material = 2131230727;

	public static final int abc_btn_borderless_material = 2131230728;

	public static final int abc_btn_check_material = 2131230729;

	/**
	 * The 000 and 015 suffixes are not offsets. This value is 2131230730 and the 015 field is
	 * 2131230731, one apart rather than fifteen.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

	public static final int abc_btn_colored_material = 2131230732;

	public static final int abc_btn_default_mtrl_shape = 2131230733;

	public static final int abc_btn_radio_material = 2131230734;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

	/**
	 * The 00001 and 00012 suffixes differ by eleven, but the values 2131230737 and 2131230738
	 * differ by one. A frame number in a name cannot be added to a base value.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

	public static final int abc_cab_background_internal_bg = 2131230739;

	public static final int abc_cab_background_top_material = 2131230740;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

	public static final int abc_control_background_material = 2131230742;

	public static final int abc_dialog_material_background = 2131230743;

	public static final int abc_edit_text_material = 2131230744;

	public static final int abc_ic_ab_back_material = 2131230745;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

	public static final int abc_ic_clear_material = 2131230747;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

	public static final int abc_ic_go_search_api_material = 2131230749;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

	public static final int abc_ic_menu_overflow_material = 2131230752;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

	public static final int abc_ic_search_api_material = 2131230756;

	public static final int abc_ic_star_black_16dp = 2131230757;

	public static final int abc_ic_star_black_36dp = 2131230758;

	public static final int abc_ic_star_black_48dp = 2131230759;

	public static final int abc_ic_star_half_black_16dp = 2131230760;

	public static final int abc_ic_star_half_black_36dp = 2131230761;

	public static final int abc_ic_star_half_black_48dp = 2131230762;

	public static final int abc_ic_voice_search_api_material = 2131230763;

	public static final int abc_item_background_holo_dark = 2131230764;

	public static final int abc_item_background_holo_light = 2131230765;

	public static final int abc_list_divider_material = 2131230766;

	public static final int abc_list_divider_mtrl_alpha = 2131230767;

	public static final int abc_list_focused_holo = 2131230768;

	public static final int abc_list_longpressed_holo = 2131230769;

	public static final int abc_list_pressed_holo_dark = 2131230770;

	public static final int abc_list_pressed_holo_light = 2131230771;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

	public static final int abc_list_selector_background_transition_holo_light = 2131230773;

	public static final int abc_list_selector_disabled_holo_dark = 2131230774;

	public static final int abc_list_selector_disabled_holo_light = 2131230775;

	public static final int abc_list_selector_holo_dark = 2131230776;

	public static final int abc_list_selector_holo_light = 2131230777;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

	public static final int abc_popup_background_mtrl_mult = 2131230779;

	public static final int abc_ratingbar_indicator_material = 2131230780;

	public static final int abc_ratingbar_material = 2131230781;

	public static final int abc_ratingbar_small_material = 2131230782;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

	public static final int abc_seekbar_thumb_material = 2131230788;

	public static final int abc_seekbar_tick_mark_material = 2131230789;

	public static final int abc_seekbar_track_material = 2131230790;

	public static final int abc_spinner_mtrl_am_alpha = 2131230791;

	public static final int abc_spinner_textfield_background_material = 2131230792;

	public static final int abc_switch_thumb_material = 2131230793;

	public static final int abc_switch_track_mtrl_alpha = 2131230794;

	public static final int abc_tab_indicator_material = 2131230795;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

	public static final int abc_text_cursor_material = 2131230797;

	public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

	public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

	public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

	public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

	public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

	public static final int abc_textfield_default_mtrl_alpha = 2131230805;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

	public static final int abc_textfield_search_material = 2131230808;

	public static final int abc_vector_test = 2131230809;

	public static final int action_search_preview = 2131230810;

	public static final int action_search_preview_image_border = 2131230811;

	/**
	 * The value jumps from 2131230811 to 2131230813, and no field holds 2131230812. Code that
	 * walks values by adding one will reach numbers with no name.
	 */
	public static final int al_widgets_row_divider = 2131230813;

	public static final int alert_dialog_background_black = 2131230814;

	public static final int alert_dialog_background_dark = 2131230815;

	public static final int alert_dialog_background_light = 2131230816;

	public static final int all_apps_button_icon = 2131230817;

	public static final int all_apps_search_cursor = 2131230818;

	public static final int alpha_gradient_left_to_right = 2131230819;

	public static final int alpha_gradient_top_to_bottom = 2131230820;

	public static final int appshortcut_preview_v7 = 2131230821;

	public static final int appshortcut_preview_v8 = 2131230822;

	public static final int appshortcut_preview_v8_clean = 2131230823;

	/**
	 * The hide and show fields are adjacent, 2131230824 and 2131230825, but nothing in the class
	 * ties the pair together beyond declaration order.
	 */
	public static final int avd_hide_password = 2131230824;

	public static final int avd_show_password = 2131230825;

	public static final int bg_color_primary_ripple = 2131230826;

	public static final int bg_deep_shortcut = 2131230827;

	public static final int bg_deep_shortcut_expanded_header_btn = 2131230828;

	public static final int bg_deep_shortcut_header = 2131230829;

	public static final int bg_settings_item_dialog_prompt = 2131230830;

	public static final int bg_settings_item_highlight = 2131230831;

	public static final int bg_upgrade_banner = 2131230832;

	public static final int black = 2131230833;

	/**
	 * This skips 2131230834, another number no field declares.
	 */
	public static final int bottom_separator = 2131230835;

	public static final int bottom_shadow = 2131230836;

	public static final int btn_checkmark = 2131230837;

	public static final int btn_colored_accent = 2131230838;

	public static final int btn_colored_accent_no_space = 2131230839;

	public static final int btn_colored_accent_small = 2131230840;

	public static final int btn_colored_highlight = 2131230841;

	public static final int btn_colored_highlight_no_space = 2131230842;

	public static final int btn_colored_highlight_small = 2131230843;

	public static final int btn_colored_primary = 2131230844;

	public static final int btn_colored_primary_no_space = 2131230845;

	public static final int btn_radio = 2131230846;

	public static final int btn_radio_to_off_mtrl_000 = 2131230847;

	public static final int btn_radio_to_on_mtrl_000 = 2131230848;

	public static final int button_background = 2131230849;

	public static final int cling_bg_blue = 2131230850;

	public static final int cover_indicator_quantum = 2131230851;

	public static final int crop__divider = 2131230852;

	public static final int crop__ic_cancel = 2131230853;

	public static final int crop__ic_done = 2131230854;

	public static final int crop__selectable_background = 2131230855;

	public static final int crop__texture = 2131230856;

	public static final int crop__tile = 2131230857;

	public static final int daily_wallpaper_white_bitmap = 2131230858;

	public static final int design_bottom_navigation_item_background = 2131230859;

	public static final int design_fab_background = 2131230860;

	public static final int design_ic_visibility = 2131230861;

	public static final int design_ic_visibility_off = 2131230862;

	public static final int design_password_eye = 2131230863;

	public static final int design_snackbar_background = 2131230864;

	public static final int dock_dash = 2131230865;

	public static final int donor_medal = 2131230866;

	public static final int drawer_shadow = 2131230867;

	public static final int drawer_shadow_right = 2131230868;

	public static final int full_screen_all_apps_bg = 2131230869;

	public static final int google_pill_bg = 2131230870;

	public static final int ic_action_quickpage = 2131230871;

	public static final int ic_actionbar_accept = 2131230872;

	public static final int ic_ad_close = 2131230873;

	public static final int ic_add_white_24dp = 2131230874;

	public static final int ic_allapps = 2131230875;

	public static final int ic_allapps_pressed = 2131230876;

	public static final int ic_android_central = 2131230877;

	public static final int ic_animated_clock = 2131230878;

	public static final int ic_animated_clock_base = 2131230879;

	public static final int ic_animated_clock_base_widget = 2131230880;

	public static final int ic_animated_clock_hour = 2131230881;

	public static final int ic_animated_clock_hour_widget = 2131230882;

	public static final int ic_animated_clock_minute = 2131230883;

	public static final int ic_animated_clock_minute_widget = 2131230884;

	public static final int ic_animated_clock_second = 2131230885;

	public static final int ic_animated_clock_second_widget = 2131230886;

	public static final int ic_animated_clock_top = 2131230887;

	public static final int ic_animated_clock_top_widget = 2131230888;

	public static final int ic_animated_clock_widget = 2131230889;

	public static final int ic_arrow_back_settings_primary_color_24dp = 2131230890;

	public static final int ic_arrow_back_white_24dp = 2131230891;

	public static final int ic_assistant_colored = 2131230892;

	public static final int ic_back_white = 2131230893;

	public static final int ic_btn_add_empty_home_screen = 2131230894;

	public static final int ic_call_white_48dp = 2131230895;

	public static final int ic_center_focus_strong_white = 2131230896;

	public static final int ic_check_box_outline_blank_white_24dp = 2131230897;

	public static final int ic_check_box_white_24dp = 2131230898;

	/**
	 * The checkbox state and transition fields occupy the unbroken run 2131230899 to 2131230907.
	 * Their order is by name, not by any state sequence.
	 */
	public static final int ic_checkbox_checked = 2131230899;

	public static final int ic_checkbox_checked_to_indeterminate_animation = 2131230900;

	public static final int ic_checkbox_checked_to_unchecked_animation = 2131230901;

	public static final int ic_checkbox_indeterminate = 2131230902;

	public static final int ic_checkbox_indeterminate_to_checked_animation = 2131230903;

	public static final int ic_checkbox_indeterminate_to_unchecked_animation = 2131230904;

	public static final int ic_checkbox_unchecked = 2131230905;

	public static final int ic_checkbox_unchecked_to_checked_animation = 2131230906;

	public static final int ic_checkbox_unchecked_to_indeterminate_animation = 2131230907;

	public static final int ic_close_white_24dp = 2131230908;

	public static final int ic_drag_queue = 2131230909;

	public static final int ic_drawer = 2131230910;

	public static final int ic_edit_white_24dp = 2131230911;

	public static final int ic_edit_white_48dp = 2131230912;

	public static final int ic_email_white_48dp = 2131230913;

	public static final int ic_exclusive = 2131230914;

	public static final int ic_exclusive_large = 2131230915;

	public static final int ic_fiber_new_pink_24dp = 2131230916;

	public static final int ic_fiber_new_white_24dp = 2131230917;

	public static final int ic_finish = 2131230918;

	/**
	 * Preview indexes 0 to 5 are contiguous from 2131230919, so base plus i gives the field for i
	 * in 0..5. For example, 2131230919 + 3 = 2131230922 = ic_folder_preview_3. The index must stay
	 * within 0..5, because i = 6 yields the legacy field at 2131230925.
	 */
	public static final int ic_folder_preview_0 = 2131230919;

	public static final int ic_folder_preview_1 = 2131230920;

	public static final int ic_folder_preview_2 = 2131230921;

	public static final int ic_folder_preview_3 = 2131230922;

	public static final int ic_folder_preview_4 = 2131230923;

	public static final int ic_folder_preview_5 = 2131230924;

	public static final int ic_folder_preview_legacy = 2131230925;

	/**
	 * The outline previews form a second contiguous run, 2131230926 to 2131230931. Each outline
	 * value is its plain preview value plus 7; for example, 2131230919 + 7 = 2131230926.
	 */
	public static final int ic_folder_preview_outline_0 = 2131230926;

	public static final int ic_folder_preview_outline_1 = 2131230927;

	public static final int ic_folder_preview_outline_2 = 2131230928;

	public static final int ic_folder_preview_outline_3 = 2131230929;

	public static final int ic_folder_preview_outline_4 = 2131230930;

	public static final int ic_folder_preview_outline_5 = 2131230931;

	public static final int ic_folder_white_48dp = 2131230932;

	public static final int ic_format_size_white_24dp = 2131230933;

	public static final int ic_glyph_assistant = 2131230934;

	public static final int ic_glyph_google_g = 2131230935;

	public static final int ic_glyph_notifications_alt = 2131230936;

	public static final int ic_glyph_quickdrawer = 2131230937;

	public static final int ic_glyph_quickpage = 2131230938;

	public static final int ic_glyph_recents = 2131230939;

	public static final int ic_glyph_status_bar = 2131230940;

	public static final int ic_glyph_view_carousel = 2131230941;

	public static final int ic_google_g_color = 2131230942;

	public static final int ic_google_g_no_color = 2131230943;

	public static final int ic_google_land = 2131230944;

	public static final int ic_grid_logo_keylines_overlay = 2131230945;

	public static final int ic_images = 2131230946;

	public static final int ic_indeterminate_check_box_white_24dp = 2131230947;

	public static final int ic_indicator_background = 2131230948;

	public static final int ic_indicator_panel_square_medium_outline = 2131230949;

	public static final int ic_indicator_quickcut = 2131230950;

	public static final int ic_indicator_quickcut_and_panel_square_small_outline_vertical = 2131230951;

	public static final int ic_info_no_shadow = 2131230952;

	/**
	 * This skips 2131230953; no field uses it.
	 */
	public static final int ic_keyboard_arrow_down_grey600_24dp = 2131230954;

	public static final int ic_keyboard_arrow_down_grey600_36dp = 2131230955;

	public static final int ic_keyboard_arrow_up_white_24dp = 2131230956;

	public static final int ic_keyboard_voice_white_48dp = 2131230957;

	/**
	 * The value leaps from 2131230957 to 2131230999, leaving 41 numbers unassigned. The fields
	 * through 2131232002 are sparse.
	 */
	public static final int ic_launcher_apps_amazon_prime_now_bg = 2131230999;

	public static final int ic_launcher_apps_amazon_prime_now_fg = 2131231000;

	/**
	 * The background and foreground fields of one prefix are adjacent where both are declared, as
	 * with 2131230999/2131231000 and 2131231945/2131231946. This one stands alone at 2131231208.
	 */
	public static final int ic_launcher_apps_facebook_fg = 2131231208;

	public static final int ic_launcher_apps_facebookmessenger_bg = 2131231214;

	public static final int ic_launcher_apps_facebookmessenger_fg = 2131231215;

	public static final int ic_launcher_apps_hbo_now_fg = 2131231300;

	public static final int ic_launcher_apps_instagram_fg = 2131231335;

	public static final int ic_launcher_apps_spotify_fg = 2131231776;

	public static final int ic_launcher_apps_uber_fg = 2131231887;

	public static final int ic_launcher_apps_whatsapp_bg = 2131231945;

	public static final int ic_launcher_apps_whatsapp_fg = 2131231946;

	public static final int ic_launcher_calculator = 2131232002;

	public static final int ic_launcher_gmail = 2131232105;

	public static final int ic_launcher_google_calendar = 2131232118;

	/**
	 * The day-numbered foreground fields fill the unbroken run 2131232119 to 2131232149, one value
	 * per day 1..31. Their order follows the text sort of the names, so 10 comes first and 9 last.
	 * A day number therefore cannot be turned into a value by adding it to a base.
	 */
	public static final int ic_launcher_google_calendar_10_fg = 2131232119;

	public static final int ic_launcher_google_calendar_11_fg = 2131232120;

	public static final int ic_launcher_google_calendar_12_fg = 2131232121;

	public static final int ic_launcher_google_calendar_13_fg = 2131232122;

	public static final int ic_launcher_google_calendar_14_fg = 2131232123;

	public static final int ic_launcher_google_calendar_15_fg = 2131232124;

	public static final int ic_launcher_google_calendar_16_fg = 2131232125;

	public static final int ic_launcher_google_calendar_17_fg = 2131232126;

	public static final int ic_launcher_google_calendar_18_fg = 2131232127;

	public static final int ic_launcher_google_calendar_19_fg = 2131232128;

	/**
	 * Day 1 sits at 2131232129, after days 10 through 19, because "1_" sorts after "19_" character
	 * by character.
	 */
	public static final int ic_launcher_google_calendar_1_fg = 2131232129;

	public static final int ic_launcher_google_calendar_20_fg = 2131232130;

	public static final int ic_launcher_google_calendar_21_fg = 2131232131;

	public static final int ic_launcher_google_calendar_22_fg = 2131232132;

	public static final int ic_launcher_google_calendar_23_fg = 2131232133;

	public static final int ic_launcher_google_calendar_24_fg = 2131232134;

	public static final int ic_launcher_google_calendar_25_fg = 2131232135;

	public static final int ic_launcher_google_calendar_26_fg = 2131232136;

	public static final int ic_launcher_google_calendar_27_fg = 2131232137;

	public static final int ic_launcher_google_calendar_28_fg = 2131232138;

	public static final int ic_launcher_google_calendar_29_fg = 2131232139;

	/**
	 * Day 2 is 2131232140, while day 20 is 2131232130. A larger day number gives a smaller value
	 * here, so any day-to-field mapping has to name each field explicitly.
	 */
	public static final int ic_launcher_google_calendar_2_fg = 2131232140;

	public static final int ic_launcher_google_calendar_30_fg = 2131232141;

	public static final int ic_launcher_google_calendar_31_fg = 2131232142;

	public static final int ic_launcher_google_calendar_3_fg = 2131232143;

	public static final int ic_launcher_google_calendar_4_fg = 2131232144;

	public static final int ic_launcher_google_calendar_5_fg = 2131232145;

	public static final int ic_launcher_google_calendar_6_fg = 2131232146;

	public static final int ic_launcher_google_calendar_7_fg = 2131232147;

	public static final int ic_launcher_google_calendar_8_fg = 2131232148;

	/**
	 * Day 9 closes the run at 2131232149, the highest of the 31, because "9" sorts after every
	 * other leading digit.
	 */
	public static final int ic_launcher_google_calendar_9_fg = 2131232149;

	public static final int ic_launcher_google_youtube_fg = 2131232231;

	public static final int ic_launcher_high_res = 2131232237;

	public static final int ic_launcher_maps = 2131232238;

	public static final int ic_launcher_phone = 2131232239;

	/**
	 * The value jumps from 2131232239 to 2131232270, so 30 numbers are undeclared.
	 */
	public static final int ic_map_white_48dp = 2131232270;

	public static final int ic_menu_grey600_24dp = 2131232271;

	public static final int ic_menu_white_24dp = 2131232272;

	public static final int ic_message_white_48dp = 2131232273;

	public static final int ic_mic_colored = 2131232274;

	public static final int ic_mic_grey600_24dp = 2131232275;

	public static final int ic_mic_land = 2131232276;

	public static final int ic_mic_white_24dp = 2131232277;

	public static final int ic_migration_small = 2131232278;

	public static final int ic_more_horiz_grey600_18dp = 2131232279;

	public static final int ic_more_horiz_white = 2131232280;

	public static final int ic_more_horiz_white_24dp = 2131232281;

	public static final int ic_more_vert_white = 2131232282;

	public static final int ic_more_vert_white_24dp = 2131232283;

	public static final int ic_more_vert_white_36dp = 2131232284;

	public static final int ic_more_vert_white_48dp = 2131232285;

	public static final int ic_mtrl_chip_checked_black = 2131232286;

	public static final int ic_mtrl_chip_checked_circle = 2131232287;

	public static final int ic_mtrl_chip_close_circle = 2131232288;

	public static final int ic_new_releases_white_24dp = 2131232289;

	public static final int ic_next = 2131232290;

	public static final int ic_not_interested_grey600_48dp = 2131232291;

	public static final int ic_onboarding_indicator_panel = 2131232292;

	public static final int ic_onboarding_indicator_quickcut_and_panel = 2131232293;

	/**
	 * This skips 2131232294 through 2131232296.
	 */
	public static final int ic_outline_brush_24 = 2131232297;

	public static final int ic_outline_color_lens_24 = 2131232298;

	public static final int ic_outline_colorize_24 = 2131232299;

	public static final int ic_outline_create_new_folder_24 = 2131232300;

	public static final int ic_outline_folder_24 = 2131232301;

	public static final int ic_outline_help_outline_24 = 2131232302;

	public static final int ic_outline_home_24 = 2131232303;

	public static final int ic_outline_insert_drive_file_24 = 2131232304;

	public static final int ic_outline_more_vert_24 = 2131232305;

	public static final int ic_outline_search_24 = 2131232306;

	public static final int ic_outline_settings_24 = 2131232307;

	public static final int ic_outline_storage_24 = 2131232308;

	public static final int ic_pageindicator_current = 2131232309;

	public static final int ic_pageindicator_default = 2131232310;

	public static final int ic_pixel_launcher = 2131232311;

	public static final int ic_play_shopping_bag_highlight_24dp = 2131232312;

	public static final int ic_play_shopping_bag_white_24dp = 2131232313;

	public static final int ic_play_shopping_bag_white_48dp = 2131232314;

	public static final int ic_previous = 2131232315;

	/**
	 * This skips 2131232316.
	 */
	public static final int ic_quickaction_indicator = 2131232317;

	public static final int ic_radio_indeterminate = 2131232318;

	public static final int ic_round_apps_24dp = 2131232319;

	public static final int ic_round_base = 2131232320;

	public static final int ic_round_crop_square_24 = 2131232321;

	public static final int ic_round_explore_24dp = 2131232322;

	public static final int ic_round_format_list_bulleted = 2131232323;

	public static final int ic_round_history_24dp = 2131232324;

	public static final int ic_round_list_alt_24 = 2131232325;

	public static final int ic_round_people_24dp = 2131232326;

	public static final int ic_round_playlist_add_24 = 2131232327;

	public static final int ic_round_remove_circle_outline_24 = 2131232328;

	public static final int ic_round_search_24dp = 2131232329;

	public static final int ic_round_settings_24dp = 2131232330;

	public static final int ic_round_settings_applications_24dp = 2131232331;

	public static final int ic_round_sort_24 = 2131232332;

	public static final int ic_round_widgets_24 = 2131232333;

	public static final int ic_rounded_corner_white_24dp = 2131232334;

	public static final int ic_search_engine_bing = 2131232335;

	public static final int ic_search_engine_duckduckgo = 2131232336;

	public static final int ic_search_engine_google = 2131232337;

	public static final int ic_search_white = 2131232338;

	public static final int ic_search_white_24dp = 2131232339;

	public static final int ic_search_white_48dp = 2131232340;

	public static final int ic_searchbox_google_color = 2131232341;

	public static final int ic_searchbox_google_grey = 2131232342;

	public static final int ic_searchbox_google_legacy = 2131232343;

	public static final int ic_searchbox_google_no_color = 2131232344;

	/**
	 * This skips 2131232345 and 2131232346. From here, most plain settings fields are followed at
	 * +1 by a same-name _cutout field, as with 2131232349 and 2131232350.
	 */
	public static final int ic_setting = 2131232347;

	public static final int ic_setting_pressed = 2131232348;

	public static final int ic_settings_all_apps = 2131232349;

	public static final int ic_settings_all_apps_cutout = 2131232350;

	public static final int ic_settings_apps = 2131232351;

	public static final int ic_settings_apps_cutout = 2131232352;

	public static final int ic_settings_assistant = 2131232353;

	public static final int ic_settings_assistant_cutout = 2131232354;

	public static final int ic_settings_backup = 2131232355;

	public static final int ic_settings_backup_cutout = 2131232356;

	public static final int ic_settings_battery_full = 2131232357;

	public static final int ic_settings_battery_full_cutout = 2131232358;

	public static final int ic_settings_brightness = 2131232359;

	public static final int ic_settings_brightness_cutout = 2131232360;

	/**
	 * The plain-plus-one pairing fails where an _alt name sorts between the two. This is
	 * 2131232361, brush_alt is 2131232362, brush_alt_cutout is 2131232363, and brush_cutout is
	 * 2131232364, three above its plain field.
	 */
	public static final int ic_settings_brush = 2131232361;

	public static final int ic_settings_brush_alt = 2131232362;

	public static final int ic_settings_brush_alt_cutout = 2131232363;

	public static final int ic_settings_brush_cutout = 2131232364;

	public static final int ic_settings_color_lens = 2131232365;

	public static final int ic_settings_color_lens_cutout = 2131232366;

	public static final int ic_settings_crop_portrait = 2131232367;

	public static final int ic_settings_crop_portrait_cutout = 2131232368;

	/**
	 * The same ordering as brush puts dock_cutout at 2131232372, three above dock at 2131232369.
	 */
	public static final int ic_settings_dock = 2131232369;

	public static final int ic_settings_dock_alt = 2131232370;

	public static final int ic_settings_dock_alt_cutout = 2131232371;

	public static final int ic_settings_dock_cutout = 2131232372;

	public static final int ic_settings_edit = 2131232373;

	public static final int ic_settings_edit_cutout = 2131232374;

	public static final int ic_settings_fiber_new = 2131232375;

	public static final int ic_settings_fiber_new_cutout = 2131232376;

	public static final int ic_settings_folder = 2131232377;

	public static final int ic_settings_folder_cutout = 2131232378;

	public static final int ic_settings_format_list_bulleted = 2131232379;

	public static final int ic_settings_format_list_bulleted_cutout = 2131232380;

	public static final int ic_settings_gesture = 2131232381;

	public static final int ic_settings_gesture_cutout = 2131232382;

	public static final int ic_settings_google_g = 2131232383;

	public static final int ic_settings_google_g_cutout = 2131232384;

	public static final int ic_settings_help = 2131232385;

	public static final int ic_settings_help_cutout = 2131232386;

	public static final int ic_settings_info = 2131232387;

	public static final int ic_settings_info_cutout = 2131232388;

	public static final int ic_settings_keyboard_voice = 2131232389;

	public static final int ic_settings_keyboard_voice_cutout = 2131232390;

	/**
	 * list_alt1 sorts between list_alt and list_alt_cutout, so list_alt_cutout is 2131232394,
	 * three above this 2131232391.
	 */
	public static final int ic_settings_list_alt = 2131232391;

	public static final int ic_settings_list_alt1 = 2131232392;

	public static final int ic_settings_list_alt1_cutout = 2131232393;

	public static final int ic_settings_list_alt_cutout = 2131232394;

	public static final int ic_settings_lock = 2131232395;

	public static final int ic_settings_lock_cutout = 2131232396;

	public static final int ic_settings_music_note = 2131232397;

	public static final int ic_settings_music_note_cutout = 2131232398;

	public static final int ic_settings_new_releases = 2131232399;

	public static final int ic_settings_new_releases_cutout = 2131232400;

	public static final int ic_settings_not_interested = 2131232401;

	public static final int ic_settings_not_interested_cutout = 2131232402;

	/**
	 * notifications_alt and its cutout sit between this 2131232403 and notifications_cutout at
	 * 2131232406.
	 */
	public static final int ic_settings_notifications = 2131232403;

	public static final int ic_settings_notifications_alt = 2131232404;

	public static final int ic_settings_notifications_alt_cutout = 2131232405;

	public static final int ic_settings_notifications_cutout = 2131232406;

	public static final int ic_settings_panels = 2131232407;

	public static final int ic_settings_panels_cutout = 2131232408;

	public static final int ic_settings_question_answer = 2131232409;

	public static final int ic_settings_question_answer_cutout = 2131232410;

	/**
	 * This is the only _cutout field here with no plain field of the same prefix. Code that strips
	 * "_cutout" from a name to find its partner finds no field for this one.
	 */
	public static final int ic_settings_quickbar_cutout = 2131232411;

	public static final int ic_settings_quickdrawer = 2131232412;

	public static final int ic_settings_quickdrawer_cutout = 2131232413;

	public static final int ic_settings_quickpage = 2131232414;

	public static final int ic_settings_quickpage_cutout = 2131232415;

	public static final int ic_settings_rate_review = 2131232416;

	public static final int ic_settings_rate_review_cutout = 2131232417;

	public static final int ic_settings_recents = 2131232418;

	public static final int ic_settings_recents_cutout = 2131232419;

	public static final int ic_settings_round_fiber_new = 2131232420;

	public static final int ic_settings_round_fiber_new_cutout = 2131232421;

	public static final int ic_settings_search = 2131232422;

	public static final int ic_settings_search_cutout = 2131232423;

	public static final int ic_settings_settings = 2131232424;

	public static final int ic_settings_settings_cutout = 2131232425;

	public static final int ic_settings_shop_two = 2131232426;

	public static final int ic_settings_shop_two_cutout = 2131232427;

	public static final int ic_settings_status_bar = 2131232428;

	public static final int ic_settings_status_bar_cutout = 2131232429;

	public static final int ic_settings_storage = 2131232430;

	public static final int ic_settings_storage_cutout = 2131232431;

	public static final int ic_settings_style = 2131232432;

	public static final int ic_settings_style_cutout = 2131232433;

	public static final int ic_settings_touch_app = 2131232434;

	public static final int ic_settings_touch_app_cutout = 2131232435;

	public static final int ic_settings_unread = 2131232436;

	public static final int ic_settings_unread_cutout = 2131232437;

	public static final int ic_settings_view_carousel = 2131232438;

	public static final int ic_settings_view_carousel_cutout = 2131232439;

	public static final int ic_settings_wallpaper = 2131232440;

	public static final int ic_settings_wallpaper_cutout = 2131232441;

	public static final int ic_settings_wb_sunny = 2131232442;

	public static final int ic_settings_wb_sunny_cutout = 2131232443;

	public static final int ic_settings_weather = 2131232444;

	public static final int ic_settings_weather_cutout = 2131232445;

	public static final int ic_settings_widgets = 2131232446;

	public static final int ic_settings_widgets_cutout = 2131232447;

	public static final int ic_shortcut_help = 2131232448;

	public static final int ic_shortcut_home = 2131232449;

	/**
	 * This skips 2131232450.
	 */
	public static final int ic_shortcut_settings = 2131232451;

	public static final int ic_shortcut_settings_backup_restore = 2131232452;

	public static final int ic_shortcut_star = 2131232453;

	public static final int ic_skip = 2131232454;

	public static final int ic_star_outline_white_48dp = 2131232455;

	public static final int ic_star_white_48dp = 2131232456;

	public static final int ic_stat = 2131232457;

	public static final int ic_stat_actiondash = 2131232458;

	public static final int ic_undo_grey600_24dp = 2131232459;

	public static final int ic_uninstall_no_shadow = 2131232460;

	/**
	 * This skips 2131232461.
	 */
	public static final int ic_whicons_actionlauncher = 2131232462;

	public static final int ic_widget = 2131232463;

	public static final int ic_widget_pressed = 2131232464;

	public static final int icon_background = 2131232465;

	public static final int icon_picker_background = 2131232466;

	public static final int index_scroller_popup_background = 2131232467;

	public static final int itempicker_checkbox_animated_check = 2131232468;

	public static final int itempicker_checkbox_animated_uncheck = 2131232469;

	public static final int itempicker_checkbox_checked = 2131232470;

	public static final int itempicker_checkbox_default = 2131232471;

	public static final int itempicker_checkbox_unchecked = 2131232472;

	public static final int itempicker_contacts_placeholder = 2131232473;

	public static final int lightTheme_screen_backgroundMedium = 2131232474;

	/**
	 * The four ribbon fields are contiguous, so a suffix year y from 2016 to 2019 maps to
	 * 2131232475 + (y - 2016). For example, 2018 gives 2131232477. Years outside that range give
	 * numbers that belong to other fields.
	 */
	public static final int medal_supporter_ribbon_2016 = 2131232475;

	public static final int medal_supporter_ribbon_2017 = 2131232476;

	public static final int medal_supporter_ribbon_2018 = 2131232477;

	public static final int medal_supporter_ribbon_2019 = 2131232478;

	public static final int more_button_background = 2131232479;

	public static final int mtrl_snackbar_background = 2131232480;

	public static final int mtrl_tabs_default_indicator = 2131232481;

	public static final int nav_background = 2131232482;

	public static final int navigation_empty_icon = 2131232483;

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

	public static final int onboarding_gallery = 2131232496;

	public static final int onboarding_terms_lighthouse = 2131232497;

	public static final int panel_upsell_drawable = 2131232498;

	public static final int panel_upsell_drawable_footer = 2131232499;

	public static final int portal_ring_inner = 2131232500;

	public static final int profile_thumb_lacy = 2131232501;

	public static final int quantum_panel = 2131232502;

	public static final int quantum_panel_bitmap = 2131232503;

	public static final int quantum_panel_bitmap_round = 2131232504;

	public static final int quantum_panel_bitmap_round_top = 2131232505;

	public static final int quantum_panel_rounded_bottom = 2131232506;

	public static final int quantum_panel_rounded_top = 2131232507;

	public static final int quantum_panel_shape = 2131232508;

	public static final int quantum_panel_shape_light = 2131232509;

	public static final int sb__btn_bg = 2131232510;

	public static final int scrollbar_thumb_rounded = 2131232511;

	public static final int settings_icon_round_background = 2131232512;

	public static final int settings_switch_background = 2131232513;

	/**
	 * This skips 2131232514.
	 */
	public static final int shutter_indicator_quantum = 2131232515;

	public static final int theme_preview_border = 2131232516;

	public static final int theme_preview_folder_icon_clipped_circle_background = 2131232517;

	public static final int theme_preview_folder_icon_clipped_circle_foreground = 2131232518;

	public static final int theme_preview_folder_icon_layout_grid = 2131232519;

	public static final int theme_preview_folder_icon_layout_vertical_line = 2131232520;

	public static final int theme_preview_folder_item = 2131232521;

	public static final int theme_preview_shorcut_no_text = 2131232522;

	public static final int theme_preview_shortcut_no_text_shape = 2131232523;

	public static final int theme_preview_wallpaper_background_window = 2131232524;

	public static final int thumbs_up = 2131232525;

	public static final int tile_shadow_bottom = 2131232526;

	public static final int tile_shadow_top = 2131232527;

	public static final int tooltip_background = 2131232528;

	public static final int tooltip_background_up = 2131232529;

	public static final int tooltip_frame_dark = 2131232530;

	public static final int tooltip_frame_light = 2131232531;

	public static final int tooltip_panel_shape = 2131232532;

	public static final int unread_badge_bg = 2131232533;

	public static final int unread_badge_color_border_selected = 2131232534;

	public static final int unread_badge_color_border_unselected = 2131232535;

	public static final int upgrade_ribbon_left = 2131232536;

	public static final int upgrade_ribbon_right = 2131232537;

	public static final int upgrade_ribbon_right_white_bg = 2131232538;

	public static final int upgrade_ribbon_verified_white_bg = 2131232539;

	public static final int upgrade_view_background_round_top = 2131232540;

	public static final int vertical_shadow = 2131232541;

	/**
	 * The value jumps from 2131232541 to 2131232560. Most fields from here to 2131233507 are far
	 * apart; only a few neighbours, such as the lock trio at 2131233065 to 2131233067, are
	 * adjacent.
	 */
	public static final int vic_add_circle_outline = 2131232560;

	public static final int vic_app_info = 2131232587;

	public static final int vic_apps = 2131232588;

	public static final int vic_arrow_forward_grey = 2131232596;

	public static final int vic_arrow_up_left = 2131232597;

	public static final int vic_audiotrack = 2131232613;

	public static final int vic_battery_full = 2131232632;

	public static final int vic_call = 2131232684;

	public static final int vic_chevron_left = 2131232716;

	public static final int vic_chevron_right = 2131232717;

	public static final int vic_close = 2131232724;

	public static final int vic_close_material_light = 2131232725;

	public static final int vic_cloud_download = 2131232730;

	public static final int vic_color_lens = 2131232737;

	public static final int vic_contacts = 2131232746;

	public static final int vic_delete = 2131232772;

	public static final int vic_done = 2131232804;

	public static final int vic_edit = 2131232812;

	public static final int vic_edit_outline = 2131232814;

	public static final int vic_email = 2131232816;

	public static final int vic_fiber_new = 2131232850;

	public static final int vic_finger_no_touch = 2131232877;

	public static final int vic_gamepad = 2131232930;

	public static final int vic_hdr_on = 2131232951;

	public static final int vic_hdr_weak = 2131232953;

	public static final int vic_help = 2131232958;

	public static final int vic_help_outline = 2131232959;

	public static final int vic_history = 2131232963;

	public static final int vic_info = 2131232978;

	public static final int vic_info_outline = 2131232979;

	public static final int vic_invert_colors = 2131232988;

	public static final int vic_keyboard_arrow_up = 2131232995;

	public static final int vic_letter_i = 2131233018;

	public static final int vic_location_off = 2131233062;

	public static final int vic_location_on = 2131233063;

	public static final int vic_lock = 2131233065;

	/**
	 * The lock, lock_open and lock_outline fields are consecutive only because nothing else sorts
	 * between them by name.
	 */
	public static final int vic_lock_open = 2131233066;

	public static final int vic_lock_outline = 2131233067;

	public static final int vic_map = 2131233081;

	public static final int vic_message = 2131233087;

	public static final int vic_mic = 2131233088;

	public static final int vic_more_horiz = 2131233100;

	public static final int vic_notifications = 2131233130;

	public static final int vic_people = 2131233155;

	public static final int vic_people_outline = 2131233156;

	public static final int vic_public = 2131233222;

	public static final int vic_search = 2131233283;

	public static final int vic_search_colored = 2131233284;

	public static final int vic_search_contact_placeholder = 2131233285;

	public static final int vic_settings = 2131233294;

	public static final int vic_settings_backup_restore = 2131233296;

	public static final int vic_settings_outline = 2131233306;

	public static final int vic_shop_two = 2131233315;

	public static final int vic_storage = 2131233376;

	public static final int vic_super_g_color = 2131233389;

	public static final int vic_today = 2131233428;

	public static final int vic_touch_app = 2131233431;

	public static final int vic_wallpaper = 2131233488;

	public static final int vic_warning = 2131233490;

	public static final int vic_wb_sunny = 2131233497;

	public static final int vic_widgets = 2131233503;

	public static final int vic_widgets_outline = 2131233504;

	public static final int vic_wifi_material_light = 2131233507;

	/**
	 * The last block runs without gaps from 2131233515 to 2131233527.
	 */
	public static final int wallpaper_bitmap = 2131233515;

	public static final int wallpaper_placeholder = 2131233516;

	public static final int widget_preview_date = 2131233517;

	/**
	 * The c and f variants are adjacent in both preview groups: 2131233518/2131233519 here and
	 * 2131233525/2131233526 for weather. In the shown fields, f equals c plus one.
	 */
	public static final int widget_preview_glance_c_0 = 2131233518;

	public static final int widget_preview_glance_f_0 = 2131233519;

	public static final int widget_preview_glance_no_weather_0 = 2131233520;

	public static final int widget_preview_google_pill = 2131233521;

	public static final int widget_preview_google_pill_with_voice = 2131233522;

	public static final int widget_preview_quickbar = 2131233523;

	public static final int widget_preview_search_and_date = 2131233524;

	public static final int widget_preview_weather_c_0 = 2131233525;

	public static final int widget_preview_weather_f_0 = 2131233526;

	/**
	 * This is the highest value, 2131233527, which is below the int maximum of 2147483647. Every
	 * field is positive, so 0 or -1 used as a "none" marker cannot equal any of them.
	 */
	public static final int workspace_bg_top_only = 2131233527;
}
