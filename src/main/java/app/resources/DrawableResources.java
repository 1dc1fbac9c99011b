/*
 * Maps drawable names to fixed int identifiers, so other code can refer to each drawable by a
 * named field instead of a bare number. Each field is a public static final int, and most get
 * their value inline, which makes them compile-time constants that the Java compiler copies into
 * every class that reads them. Two fields are blank finals filled in by the static initializer at
 * the end, so readers fetch those two from this class at run time, which triggers its
 * initialization. Values rise in declaration order with gaps between some of them, and no two
 * fields share a value.
 */
package app.resources;

/**
 * Declared final, so no subclass can exist. Every member is static, so callers name the class
 * directly, as in DrawableResources.vic_search, and never need an instance. Lookups go by field
 * name, and callers compare against the values, not against positions in this list.
 */
public final class DrawableResources {
  /**
   * The initializer is a constant expression, so a class compiled against this field holds the
   * literal 2131230726 in its own bytecode. Changing the number here has no effect on such a class
   * until that class is recompiled too. The same holds for every inline-initialized field below.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  
  public static final int abc_action_bar_item_background_material = 2131230727;
  
  public static final int abc_btn_borderless_material = 2131230728;
  
  public static final int abc_btn_check_material = 2131230729;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  
  public static final int abc_btn_colored_material = 2131230732;
  
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  
  public static final int abc_btn_radio_material = 2131230734;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  
  public static final int abc_cab_background_internal_bg = 2131230739;
  
  public static final int abc_cab_background_top_material = 2131230740;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  
  public static final int abc_control_background_material = 2131230742;
  
  public static final int abc_dialog_material_background = 2131230743;
  
  public static final int abc_edit_text_material = 2131230744;
  
  /**
   * Every value here is positive and below Integer.MAX_VALUE (2147483647), so each fits an int
   * without overflow. A 0 or a negative int never equals any field, which lets comparing code
   * treat such a value as matching nothing in this class.
   */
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
  
  /**
   * Values are not contiguous. abc_vector_test is 2131230809 and this field is 2131230819, so
   * adding 1 to the first (2131230810) gives a number that no field in this class holds. Each
   * drawable must be referenced through its own field rather than by stepping from a neighbour.
   */
  public static final int alpha_gradient_left_to_right = 2131230819;
  
  public static final int alpha_gradient_top_to_bottom = 2131230820;
  
  public static final int avd_hide_password = 2131230824;
  
  public static final int avd_show_password = 2131230825;
  
  public static final int bottom_separator = 2131230835;
  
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
  
  /**
   * The double underscore is part of the identifier and must be written exactly as shown by every
   * caller. Because the value is inlined, a rename here only surfaces in a caller when that caller
   * is next compiled.
   */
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
  
  /**
   * Twelve fields starting here share the ic_animated_clock prefix and run from 2131230878 to
   * 2131230889 without a gap. The next number, 2131230890, is already held by the blank final
   * assigned in the static block, so it is not free for a new field.
   */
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
  
  /**
   * Blank final, with no initializer, so it is not a constant variable. The static block assigns
   * 2131230890, which falls between its neighbours 2131230889 and 2131230891 and keeps the
   * ascending order. Java requires exactly one assignment before class initialization finishes, so
   * deleting that assignment is a compile error.
   */
  public static final int ic_arrow_back_settings_primary_color_24dp;
  
  public static final int ic_arrow_back_white_24dp = 2131230891;
  
  public static final int ic_assistant_colored = 2131230892;
  
  public static final int ic_check_box_outline_blank_white_24dp = 2131230897;
  
  public static final int ic_check_box_white_24dp = 2131230898;
  
  public static final int ic_checkbox_checked = 2131230899;
  
  public static final int ic_checkbox_checked_to_indeterminate_animation = 2131230900;
  
  public static final int ic_checkbox_checked_to_unchecked_animation = 2131230901;
  
  public static final int ic_checkbox_indeterminate = 2131230902;
  
  public static final int ic_checkbox_indeterminate_to_checked_animation = 2131230903;
  
  public static final int ic_checkbox_indeterminate_to_unchecked_animation = 2131230904;
  
  public static final int ic_checkbox_unchecked = 2131230905;
  
  public static final int ic_checkbox_unchecked_to_checked_animation = 2131230906;
  
  public static final int ic_checkbox_unchecked_to_indeterminate_animation = 2131230907;
  
  public static final int ic_exclusive = 2131230914;
  
  public static final int ic_exclusive_large = 2131230915;
  
  public static final int ic_fiber_new_pink_24dp = 2131230916;
  
  public static final int ic_fiber_new_white_24dp = 2131230917;
  
  public static final int ic_finish = 2131230918;
  
  public static final int ic_indeterminate_check_box_white_24dp = 2131230947;
  
  public static final int ic_keyboard_arrow_down_grey600_24dp = 2131230954;
  
  public static final int ic_keyboard_arrow_down_grey600_36dp = 2131230955;
  
  /**
   * A large gap: from 2131230955 to 2131232237 is a difference of 1282. The spacing of values says
   * nothing about how names relate, so sorting or taking ranges over these numbers gives no useful
   * grouping.
   */
  public static final int ic_launcher_high_res = 2131232237;
  
  public static final int ic_mtrl_chip_checked_black = 2131232286;
  
  public static final int ic_mtrl_chip_checked_circle = 2131232287;
  
  public static final int ic_mtrl_chip_close_circle = 2131232288;
  
  public static final int ic_next = 2131232290;
  
  public static final int ic_outline_create_new_folder_24 = 2131232300;
  
  public static final int ic_pixel_launcher = 2131232311;
  
  public static final int ic_previous = 2131232315;
  
  public static final int ic_radio_indeterminate = 2131232318;
  
  public static final int ic_round_base = 2131232320;
  
  public static final int ic_round_settings_applications_24dp = 2131232331;
  
  /**
   * Three consecutive values (2131232335, 2131232336, 2131232337). Adjacency like this is not a
   * rule of the class, as the gaps elsewhere show, so code should not derive one of these from
   * another.
   */
  public static final int ic_search_engine_bing = 2131232335;
  
  public static final int ic_search_engine_duckduckgo = 2131232336;
  
  public static final int ic_search_engine_google = 2131232337;
  
  public static final int ic_skip = 2131232454;
  
  public static final int ic_stat_actiondash = 2131232458;
  
  public static final int index_scroller_popup_background = 2131232467;
  
  public static final int mtrl_snackbar_background = 2131232480;
  
  public static final int mtrl_tabs_default_indicator = 2131232481;
  
  /**
   * Second blank final, assigned 2131232482 in the static block, between
   * mtrl_tabs_default_indicator at 2131232481 and navigation_empty_icon at 2131232483. Unlike the
   * inline fields, a class reading nav_background loads its value from this class at run time, so
   * a changed value takes effect without recompiling that reader.
   */
  public static final int nav_background;
  
  public static final int navigation_empty_icon = 2131232483;
  
  /**
   * The inline fields are constant variables and can serve as case labels in a switch. Because
   * every value is distinct, putting several of them in one switch never causes a duplicate-label
   * compile error. The two blank finals cannot appear as case labels at all.
   */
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
  
  public static final int panel_upsell_drawable = 2131232498;
  
  public static final int panel_upsell_drawable_footer = 2131232499;
  
  public static final int sb__btn_bg = 2131232510;
  
  public static final int settings_icon_round_background = 2131232512;
  
  public static final int tooltip_frame_dark = 2131232530;
  
  public static final int tooltip_frame_light = 2131232531;
  
  /**
   * The vic_ fields spread from 2131232560 to 2131233507 with many numbers between them left
   * unassigned. No field in this class holds those in-between numbers, so a lookup by one of them
   * finds no name here.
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
   * These two hold 2131233515 and 2131233516, the largest values in the class. A field appended
   * after them with a higher value keeps the ascending order the rest of the class follows.
   */
  public static final int wallpaper_bitmap = 2131233515;
  
  public static final int wallpaper_placeholder = 2131233516;
  
  // Assigned here rather than inline, so these are not compile-time constants
  static {
    // Runs once, when the class is first initialized, for example on the first read of either of
    // these two fields. Reading an inline constant does not trigger it, because that value is
    // already copied into the reader. The JVM runs this block under its class-initialization lock,
    // so other threads see the assigned value once initialization completes.
    ic_arrow_back_settings_primary_color_24dp = 2131230890;
    // Must stay in this block, because a blank static final may be assigned only here or in its
    // own declaration, and only once. A second assignment, or none at all, fails to compile. The
    // field reads 0 only if it is accessed during this class's own initialization, before this
    // line runs.
    nav_background = 2131232482;
  }
}
