/*
 * Holds int resource ids for drawables as static final fields, so other code can name a drawable
 * instead of writing its number. Most fields get their value in the declaration and are
 * compile-time constants. Nine are blank finals that get their values in the static block at the
 * end. Nothing here is computed, and the values are only ever read.
 */
package com.belrero.w4;

/**
 * Drawable resource ids.
 */
public final class Drawables {
    /**
     * Each field with an initializer is a compile-time constant, so javac copies its value into
     * every class that reads it. Changing a value here does not reach callers that are already
     * compiled until they are recompiled too. These constants can also be used as switch case
     * labels and as annotation arguments.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public final static int abc_action_bar_item_background_material = 2131230727;
    public final static int abc_btn_borderless_material = 2131230728;
    public final static int abc_btn_check_material = 2131230729;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public final static int abc_btn_colored_material = 2131230732;
    public final static int abc_btn_default_mtrl_shape = 2131230733;
    public final static int abc_btn_radio_material = 2131230734;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public final static int abc_cab_background_internal_bg = 2131230739;
    public final static int abc_cab_background_top_material = 2131230740;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230741;
    public final static int abc_control_background_material = 2131230742;
    public final static int abc_dialog_material_background = 2131230743;
    public final static int abc_edit_text_material = 2131230744;
    public final static int abc_ic_ab_back_material = 2131230745;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public final static int abc_ic_clear_material = 2131230747;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public final static int abc_ic_go_search_api_material = 2131230749;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public final static int abc_ic_menu_overflow_material = 2131230752;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public final static int abc_ic_search_api_material = 2131230756;
    public final static int abc_ic_star_black_16dp = 2131230757;
    public final static int abc_ic_star_black_36dp = 2131230758;
    public final static int abc_ic_star_black_48dp = 2131230759;
    public final static int abc_ic_star_half_black_16dp = 2131230760;
    public final static int abc_ic_star_half_black_36dp = 2131230761;
    public final static int abc_ic_star_half_black_48dp = 2131230762;
    public final static int abc_ic_voice_search_api_material = 2131230763;
    public final static int abc_item_background_holo_dark = 2131230764;
    public final static int abc_item_background_holo_light = 2131230765;
    public final static int abc_list_divider_material = 2131230766;
    public final static int abc_list_divider_mtrl_alpha = 2131230767;
    public final static int abc_list_focused_holo = 2131230768;
    public final static int abc_list_longpressed_holo = 2131230769;
    public final static int abc_list_pressed_holo_dark = 2131230770;
    public final static int abc_list_pressed_holo_light = 2131230771;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230772;
    public final static int abc_list_selector_background_transition_holo_light = 2131230773;
    public final static int abc_list_selector_disabled_holo_dark = 2131230774;
    public final static int abc_list_selector_disabled_holo_light = 2131230775;
    public final static int abc_list_selector_holo_dark = 2131230776;
    public final static int abc_list_selector_holo_light = 2131230777;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public final static int abc_popup_background_mtrl_mult = 2131230779;
    public final static int abc_ratingbar_indicator_material = 2131230780;
    public final static int abc_ratingbar_material = 2131230781;
    public final static int abc_ratingbar_small_material = 2131230782;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230787;
    public final static int abc_seekbar_thumb_material = 2131230788;
    public final static int abc_seekbar_tick_mark_material = 2131230789;
    public final static int abc_seekbar_track_material = 2131230790;
    public final static int abc_spinner_mtrl_am_alpha = 2131230791;
    public final static int abc_spinner_textfield_background_material = 2131230792;
    public final static int abc_switch_thumb_material = 2131230793;
    public final static int abc_switch_track_mtrl_alpha = 2131230794;
    public final static int abc_tab_indicator_material = 2131230795;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230796;
    public final static int abc_text_cursor_material = 2131230797;
    public final static int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public final static int abc_text_select_handle_left_mtrl_light = 2131230799;
    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public final static int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public final static int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public final static int abc_text_select_handle_right_mtrl_light = 2131230803;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230804;
    public final static int abc_textfield_default_mtrl_alpha = 2131230805;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public final static int abc_textfield_search_material = 2131230808;
    public final static int abc_vector_test = 2131230809;
    /**
     * The ids rise with the alphabetical order of the names, but they are not contiguous. For
     * example, abc_vector_test is 2131230809 and this entry is 2131230819. Always read an id from
     * its field rather than working it out from a neighbouring value.
     */
    public final static int alpha_gradient_left_to_right = 2131230819;
    public final static int alpha_gradient_top_to_bottom = 2131230820;
    public final static int bottom_separator = 2131230835;
    /**
     * This blank final has no value in its declaration and gets its id only when the static block
     * runs. The compiler requires the block to assign it exactly once. Removing either this
     * declaration or its assignment is a compile error.
     */
    public final static int cover_indicator_quantum;
    public final static int daily_wallpaper_white_bitmap = 2131230858;
    public final static int dock_dash = 2131230865;
    public final static int ic_animated_clock = 2131230878;
    public final static int ic_animated_clock_base = 2131230879;
    public final static int ic_animated_clock_base_widget = 2131230880;
    public final static int ic_animated_clock_hour = 2131230881;
    public final static int ic_animated_clock_hour_widget = 2131230882;
    public final static int ic_animated_clock_minute = 2131230883;
    public final static int ic_animated_clock_minute_widget = 2131230884;
    public final static int ic_animated_clock_second = 2131230885;
    public final static int ic_animated_clock_second_widget = 2131230886;
    public final static int ic_animated_clock_top = 2131230887;
    public final static int ic_animated_clock_top_widget = 2131230888;
    public final static int ic_animated_clock_widget = 2131230889;
    public final static int ic_arrow_back_white_24dp = 2131230891;
    public final static int ic_assistant_colored = 2131230892;
    public final static int ic_exclusive = 2131230914;
    public final static int ic_exclusive_large = 2131230915;
    public final static int ic_fiber_new_pink_24dp = 2131230916;
    public final static int ic_fiber_new_white_24dp = 2131230917;
    /**
     * This field and the next three are blank finals like cover_indicator_quantum. Because they
     * are not constant expressions, they cannot be switch case labels. Reading any of them makes
     * the JVM initialize this class first.
     */
    public final static int ic_indicator_background;
    public final static int ic_indicator_panel_square_medium_outline;
    public final static int ic_indicator_quickcut;
    public final static int ic_indicator_quickcut_and_panel_square_small_outline_vertical;
    public final static int ic_keyboard_arrow_down_grey600_24dp = 2131230954;
    public final static int ic_keyboard_arrow_down_grey600_36dp = 2131230955;
    public final static int ic_launcher_high_res = 2131232237;
    public final static int ic_outline_create_new_folder_24 = 2131232300;
    public final static int ic_pixel_launcher = 2131232311;
    /**
     * This is a blank final, so its value comes from the static block below and not from this
     * line.
     */
    public final static int ic_quickaction_indicator;
    public final static int ic_round_base = 2131232320;
    public final static int ic_round_settings_applications_24dp = 2131232331;
    public final static int ic_search_engine_bing = 2131232335;
    public final static int ic_search_engine_duckduckgo = 2131232336;
    public final static int ic_search_engine_google = 2131232337;
    public final static int ic_stat_actiondash = 2131232458;
    public final static int index_scroller_popup_background = 2131232467;
    public final static int nav_background = 2131232482;
    public final static int notification_action_background = 2131232484;
    public final static int notification_bg = 2131232485;
    public final static int notification_bg_low = 2131232486;
    public final static int notification_bg_low_normal = 2131232487;
    public final static int notification_bg_low_pressed = 2131232488;
    public final static int notification_bg_normal = 2131232489;
    public final static int notification_bg_normal_pressed = 2131232490;
    public final static int notification_icon_background = 2131232491;
    public final static int notification_template_icon_bg = 2131232492;
    public final static int notification_template_icon_low_bg = 2131232493;
    public final static int notification_tile_bg = 2131232494;
    public final static int notify_panel_notification_icon_bg = 2131232495;
    public final static int panel_upsell_drawable = 2131232498;
    public final static int panel_upsell_drawable_footer = 2131232499;
    /**
     * This is a blank final, given its value in the static block rather than here.
     */
    public final static int shutter_indicator_quantum;
    public final static int tooltip_frame_dark = 2131232530;
    public final static int tooltip_frame_light = 2131232531;
    /**
     * This is a blank final, given its value in the static block rather than here.
     */
    public final static int unread_badge_bg;
    public final static int vic_add_circle_outline = 2131232560;
    public final static int vic_app_info = 2131232587;
    public final static int vic_apps = 2131232588;
    public final static int vic_arrow_forward_grey = 2131232596;
    public final static int vic_arrow_up_left = 2131232597;
    public final static int vic_audiotrack = 2131232613;
    public final static int vic_battery_full = 2131232632;
    public final static int vic_call = 2131232684;
    public final static int vic_chevron_left = 2131232716;
    public final static int vic_chevron_right = 2131232717;
    public final static int vic_close = 2131232724;
    public final static int vic_close_material_light = 2131232725;
    public final static int vic_cloud_download = 2131232730;
    public final static int vic_color_lens = 2131232737;
    public final static int vic_contacts = 2131232746;
    public final static int vic_delete = 2131232772;
    public final static int vic_done = 2131232804;
    public final static int vic_edit = 2131232812;
    public final static int vic_edit_outline = 2131232814;
    public final static int vic_email = 2131232816;
    public final static int vic_fiber_new = 2131232850;
    public final static int vic_finger_no_touch = 2131232877;
    public final static int vic_gamepad = 2131232930;
    public final static int vic_hdr_on = 2131232951;
    public final static int vic_hdr_weak = 2131232953;
    public final static int vic_help = 2131232958;
    public final static int vic_help_outline = 2131232959;
    public final static int vic_history = 2131232963;
    public final static int vic_info = 2131232978;
    public final static int vic_info_outline = 2131232979;
    public final static int vic_invert_colors = 2131232988;
    public final static int vic_keyboard_arrow_up = 2131232995;
    /**
     * This is the last of the nine blank finals. The static block must assign every one of them,
     * and only once.
     */
    public final static int vic_letter_i;
    public final static int vic_location_off = 2131233062;
    public final static int vic_location_on = 2131233063;
    public final static int vic_lock = 2131233065;
    public final static int vic_lock_open = 2131233066;
    public final static int vic_lock_outline = 2131233067;
    public final static int vic_map = 2131233081;
    public final static int vic_message = 2131233087;
    public final static int vic_mic = 2131233088;
    public final static int vic_more_horiz = 2131233100;
    public final static int vic_notifications = 2131233130;
    public final static int vic_people = 2131233155;
    public final static int vic_people_outline = 2131233156;
    public final static int vic_public = 2131233222;
    public final static int vic_search = 2131233283;
    public final static int vic_search_colored = 2131233284;
    public final static int vic_search_contact_placeholder = 2131233285;
    public final static int vic_settings = 2131233294;
    public final static int vic_settings_backup_restore = 2131233296;
    public final static int vic_settings_outline = 2131233306;
    public final static int vic_shop_two = 2131233315;
    public final static int vic_storage = 2131233376;
    public final static int vic_super_g_color = 2131233389;
    public final static int vic_today = 2131233428;
    public final static int vic_touch_app = 2131233431;
    public final static int vic_wallpaper = 2131233488;
    public final static int vic_warning = 2131233490;
    public final static int vic_wb_sunny = 2131233497;
    public final static int vic_widgets = 2131233503;
    public final static int vic_widgets_outline = 2131233504;
    public final static int vic_wifi_material_light = 2131233507;
    public final static int wallpaper_bitmap = 2131233515;
    public final static int wallpaper_placeholder = 2131233516;

    // Assigned at class init rather than inlined as compile-time constants.
    static {
        // A static final can only be assigned in a static initializer like this one, not in a
        // constructor or an instance block. Each value assigned here is read from this class at
        // run time. A change therefore reaches callers without recompiling them, unlike the
        // constants above.
        cover_indicator_quantum = 2131230851;
        ic_indicator_background = 2131230948;
        ic_indicator_panel_square_medium_outline = 2131230949;
        ic_indicator_quickcut = 2131230950;
        ic_indicator_quickcut_and_panel_square_small_outline_vertical = 2131230951;
        ic_quickaction_indicator = 2131232317;
        shutter_indicator_quantum = 2131232515;
        unread_badge_bg = 2131232533;
        vic_letter_i = 2131233018;
    }
}
