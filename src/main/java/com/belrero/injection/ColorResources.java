/*
 * Holds a flat table of named int identifiers, one public static final field per entry, with no
 * methods and no mutable state. Most fields get a literal value where they are declared. The rest
 * are blank finals that the static initializer at the end of the class fills in during class
 * initialization, before any outside read can see them. Read in declaration order, the values
 * climb in step with the alphabetical order of the names, so the numbers work as a sorted index of
 * the names. Callers only read fields, and the only ordering involved is ordinary class
 * initialization.
 */
package com.belrero.injection;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state because every member is static. Fields are
 * referenced through the class name, for example ColorResources.accent_bg, and the result is a
 * plain int that callers pass along as an identifier rather than use in arithmetic.
 */
public final class ColorResources {
    /**
     * This first entry holds the smallest value in the table, 2131099648. The last field,
     * workspace_icon_text_shadow_color, holds 2131100873, so the numbers span 1226 slots, far more
     * than there are fields. The unused slots are the gaps seen in several places further down.
     * Every value is well below Integer.MAX_VALUE of 2147483647, so each one fits an int without
     * overflow.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_track = 2131099671;
    /**
     * A blank final with no initializer here, so Java's definite-assignment rules require the
     * static block to assign it exactly once. Because its value does not come from a constant
     * expression at the declaration, it is not a compile-time constant. Other classes read it at
     * run time instead of inlining it, and it cannot appear as a switch case label or an
     * annotation argument. Its value, 2131099672, sits between abc_tint_switch_track at 2131099671
     * and accent_bg at 2131099673.
     */
    public static final int accent;
    public static final int accent_bg = 2131099673;
    /**
     * Another blank final filled in by the static block with 2131099674. That keeps it one step
     * above accent_bg at 2131099673 and one below accent_blue_bg at 2131099675, so the
     * alphabetical sequence holds even though the literal sits elsewhere.
     */
    public static final int accent_blue;
    public static final int accent_blue_bg = 2131099675;
    public static final int accent_blue_tint = 2131099676;
    public static final int accent_button_bg = 2131099677;
    public static final int accent_material_dark = 2131099678;
    public static final int accent_material_light = 2131099679;
    public static final int accent_tint = 2131099680;
    public static final int action_search_dark_text = 2131099681;
    /**
     * This field and the one after it are blank finals assigned 2131099682 and 2131099683 in the
     * static block. Those values close the run between action_search_dark_text at 2131099681 and
     * ad_greyscale_icon_tint at 2131099684.
     */
    public static final int action_search_divider_color_dark;
    public static final int action_search_divider_color_light;
    public static final int ad_greyscale_icon_tint = 2131099684;
    public static final int ad_info_background_color = 2131099685;
    public static final int ad_info_text_color = 2131099686;
    /**
     * Assigned 2131099687 later in the static block, which fills the slot between
     * ad_info_text_color at 2131099686 and all_apps_default_background at 2131099688.
     */
    public static final int ad_reveal_banner_preview_background;
    public static final int all_apps_default_background = 2131099688;
    public static final int all_apps_full_screen_bg_color = 2131099689;
    public static final int all_apps_grid_section_text_color = 2131099690;
    public static final int all_apps_nav_bar_background_dark = 2131099691;
    public static final int all_apps_nav_bar_background_light = 2131099692;
    public static final int all_apps_search_box_color_dark = 2131099693;
    public static final int all_apps_search_box_hint_color = 2131099694;
    public static final int all_apps_search_cursor = 2131099695;
    public static final int all_apps_search_hint = 2131099696;
    public static final int animated_clock_blue = 2131099697;
    public static final int animated_clock_gray = 2131099698;
    public static final int animated_clock_shadow_color = 2131099699;
    public static final int app_shortcut_dark_drag_handle = 2131099700;
    public static final int app_shortcut_dark_header_btn_icon_tint = 2131099701;
    public static final int app_shortcut_dark_header_icon_tint = 2131099702;
    public static final int app_shortcut_dark_header_text = 2131099703;
    public static final int app_shortcut_dark_text = 2131099704;
    public static final int app_shortcut_default_bg = 2131099705;
    public static final int app_shortcut_drag_handle = 2131099706;
    public static final int app_shortcut_header = 2131099707;
    /**
     * Blank final set to 2131099708 in the static block, the single value between
     * app_shortcut_header at 2131099707 and app_shortcut_header_icon_tint at 2131099709.
     */
    public static final int app_shortcut_header_btn_icon_tint;
    public static final int app_shortcut_header_icon_tint = 2131099709;
    public static final int app_shortcut_header_text = 2131099710;
    public static final int app_shortcut_icon_tint = 2131099711;
    public static final int app_shortcut_text = 2131099712;
    public static final int app_shortcut_v8_dark_notif_count = 2131099713;
    public static final int app_shortcut_v8_dark_notif_secondaryText = 2131099714;
    public static final int app_shortcut_v8_dark_separator = 2131099715;
    public static final int app_shortcut_v8_notif_count = 2131099716;
    public static final int app_shortcut_v8_notif_preview_shadow = 2131099717;
    public static final int app_shortcut_v8_notif_secondaryText = 2131099718;
    public static final int app_shortcut_v8_notif_swipe_bg = 2131099719;
    public static final int app_shortcut_v8_separator = 2131099720;
    public static final int background_floating_material_dark = 2131099721;
    public static final int background_floating_material_light = 2131099722;
    public static final int background_material_dark = 2131099723;
    public static final int background_material_light = 2131099724;
    public static final int blackTheme_backgroundLight = 2131099725;
    public static final int blackTheme_backgroundMedium = 2131099726;
    public static final int blackTheme_colorDivider = 2131099727;
    public static final int blackTheme_colorPrimaryDark = 2131099728;
    public static final int blackTheme_fallbackNavigationBackground = 2131099729;
    public static final int breadcrumb_item_label_color = 2131099730;
    public static final int bright_foreground_disabled_material_dark = 2131099731;
    public static final int bright_foreground_disabled_material_light = 2131099732;
    public static final int bright_foreground_inverse_material_dark = 2131099733;
    public static final int bright_foreground_inverse_material_light = 2131099734;
    public static final int bright_foreground_material_dark = 2131099735;
    public static final int bright_foreground_material_light = 2131099736;
    public static final int button_material_dark = 2131099737;
    public static final int button_material_light = 2131099738;
    public static final int cardview_dark_background = 2131099739;
    public static final int cardview_light_background = 2131099740;
    public static final int cardview_shadow_end_color = 2131099741;
    public static final int cardview_shadow_start_color = 2131099742;
    public static final int circle_button_color = 2131099743;
    public static final int circle_button_shadow_color = 2131099744;
    /**
     * This field and color_primary_dark get 2131099748 and 2131099749 from the static block.
     * circle_button_shadow_color above holds 2131099744, so 2131099745 through 2131099747 belong
     * to no field in this class. That is the first gap in the sequence. A new entry placed in it
     * would keep the ordering only if its name also sorts between these neighbours.
     */
    public static final int color_primary;
    public static final int color_primary_dark;
    public static final int container_fastscroll_thumb_active_color = 2131099750;
    public static final int container_fastscroll_thumb_inactive_color = 2131099751;
    public static final int control_checkable_material = 2131099752;
    public static final int crop__button_bar = 2131099753;
    public static final int crop__button_text = 2131099754;
    public static final int crop__selector_focused = 2131099755;
    public static final int crop__selector_pressed = 2131099756;
    public static final int custom_tab_color = 2131099757;
    public static final int darkTheme_backgroundLight = 2131099758;
    public static final int darkTheme_backgroundMedium = 2131099759;
    public static final int darkTheme_colorDivider = 2131099760;
    public static final int darkTheme_colorPrimaryDark = 2131099761;
    public static final int darkTheme_fallbackNavigationBackground = 2131099762;
    /**
     * This field and the next are blank finals given 2131099763 and 2131099764. They sit between
     * darkTheme_fallbackNavigationBackground at 2131099762 and
     * design_bottom_navigation_shadow_color at 2131099765. Compared by character code, the
     * lowercase names sort after the camel-case darkTheme ones because 'e' follows 'a' after the
     * shared "d".
     */
    public static final int degrees_picker_medium_line_color;
    public static final int degrees_picker_small_line_color;
    public static final int design_bottom_navigation_shadow_color = 2131099765;
    public static final int design_default_color_primary = 2131099766;
    public static final int design_default_color_primary_dark = 2131099767;
    public static final int design_error = 2131099768;
    public static final int design_fab_shadow_end_color = 2131099769;
    public static final int design_fab_shadow_mid_color = 2131099770;
    public static final int design_fab_shadow_start_color = 2131099771;
    public static final int design_fab_stroke_end_inner_color = 2131099772;
    public static final int design_fab_stroke_end_outer_color = 2131099773;
    public static final int design_fab_stroke_top_inner_color = 2131099774;
    public static final int design_fab_stroke_top_outer_color = 2131099775;
    public static final int design_snackbar_background_color = 2131099776;
    public static final int design_tint_password_toggle = 2131099777;
    public static final int dialog_color = 2131099778;
    public static final int dim_foreground_disabled_material_dark = 2131099779;
    public static final int dim_foreground_disabled_material_light = 2131099780;
    public static final int dim_foreground_material_dark = 2131099781;
    public static final int dim_foreground_material_light = 2131099782;
    public static final int dock_drawer_peek_view_background_color = 2131099783;
    public static final int dock_drawer_status_bar = 2131099784;
    public static final int dock_drawer_style_p_shadow_color = 2131099785;
    public static final int edge_effect = 2131099786;
    public static final int edit_shortcut_tint = 2131099787;
    public static final int edit_target_hover_tint = 2131099788;
    public static final int error_color_material_dark = 2131099789;
    public static final int error_color_material_light = 2131099790;
    public static final int focused_background = 2131099791;
    public static final int folder_edit_text_color = 2131099792;
    public static final int folder_edit_text_color_highlight = 2131099793;
    public static final int folder_text_color_light_background = 2131099794;
    public static final int foreground_material_dark = 2131099795;
    public static final int foreground_material_light = 2131099796;
    public static final int gmail_icon_highlight_color = 2131099797;
    /**
     * The four single-word-suffix fields here get their values from the static block: 2131099798,
     * 2131099799, 2131099801 and 2131099802. google_pill_edge_base is declared between them with
     * the literal 2131099800, so literal and static-block assignments interleave without breaking
     * the ascending order.
     */
    public static final int google_blue;
    public static final int google_green;
    public static final int google_pill_edge_base = 2131099800;
    public static final int google_red;
    public static final int google_yellow;
    public static final int highlight = 2131099803;
    public static final int highlight_bg = 2131099804;
    public static final int highlight_focused = 2131099805;
    public static final int highlighted_text_material_dark = 2131099806;
    public static final int highlighted_text_material_light = 2131099807;
    /**
     * These four fields are blank finals whose static-block values are 2131099973, 2131100029,
     * 2131100371 and 2131100436. Each lies far past highlighted_text_material_light at 2131099807,
     * which leaves wide stretches of unused numbers between them. They still ascend with the
     * names, so the sort order holds across the gaps.
     */
    public static final int ic_launcher_apps_facebook_bg;
    public static final int ic_launcher_apps_hbo_now_bg;
    public static final int ic_launcher_apps_spotify_bg;
    public static final int ic_launcher_apps_uber_bg;
    /**
     * Holds 2131100559, which continues the climb after 2131100436 assigned to the previous field.
     * The next field jumps to 2131100568, leaving eight numbers in between with no field in this
     * class.
     */
    public static final int ic_launcher_gmail_adaptive_background = 2131100559;
    /**
     * The run of numbered entries from here on follows plain character order rather than numeric
     * order. The suffix "1_bg" sorts after "19_bg" because '_' has a higher character code than
     * any digit. As a result, day 1 gets 2131100578, after day 19 at 2131100577, and day 2 gets
     * 2131100589, after day 29 at 2131100588.
     */
    public static final int ic_launcher_google_calendar_10_bg = 2131100568;
    public static final int ic_launcher_google_calendar_11_bg = 2131100569;
    public static final int ic_launcher_google_calendar_12_bg = 2131100570;
    public static final int ic_launcher_google_calendar_13_bg = 2131100571;
    public static final int ic_launcher_google_calendar_14_bg = 2131100572;
    public static final int ic_launcher_google_calendar_15_bg = 2131100573;
    public static final int ic_launcher_google_calendar_16_bg = 2131100574;
    public static final int ic_launcher_google_calendar_17_bg = 2131100575;
    public static final int ic_launcher_google_calendar_18_bg = 2131100576;
    public static final int ic_launcher_google_calendar_19_bg = 2131100577;
    /**
     * This entry breaks numeric day order because of the character-order rule. Its value
     * 2131100578 is exactly one above the day-19 entry, and the day-20 entry follows with
     * 2131100579.
     */
    public static final int ic_launcher_google_calendar_1_bg = 2131100578;
    public static final int ic_launcher_google_calendar_20_bg = 2131100579;
    public static final int ic_launcher_google_calendar_21_bg = 2131100580;
    public static final int ic_launcher_google_calendar_22_bg = 2131100581;
    public static final int ic_launcher_google_calendar_23_bg = 2131100582;
    public static final int ic_launcher_google_calendar_24_bg = 2131100583;
    public static final int ic_launcher_google_calendar_25_bg = 2131100584;
    public static final int ic_launcher_google_calendar_26_bg = 2131100585;
    public static final int ic_launcher_google_calendar_27_bg = 2131100586;
    public static final int ic_launcher_google_calendar_28_bg = 2131100587;
    public static final int ic_launcher_google_calendar_29_bg = 2131100588;
    public static final int ic_launcher_google_calendar_2_bg = 2131100589;
    public static final int ic_launcher_google_calendar_30_bg = 2131100590;
    public static final int ic_launcher_google_calendar_31_bg = 2131100591;
    public static final int ic_launcher_google_calendar_3_bg = 2131100592;
    public static final int ic_launcher_google_calendar_4_bg = 2131100593;
    public static final int ic_launcher_google_calendar_5_bg = 2131100594;
    public static final int ic_launcher_google_calendar_6_bg = 2131100595;
    public static final int ic_launcher_google_calendar_7_bg = 2131100596;
    public static final int ic_launcher_google_calendar_8_bg = 2131100597;
    public static final int ic_launcher_google_calendar_9_bg = 2131100598;
    /**
     * This field and the next are blank finals given 2131100612 and 2131100657 in the static
     * block. Both fall in long stretches after the last numbered entry, whose value is 2131100598.
     */
    public static final int ic_launcher_google_dialer_adaptive_background;
    public static final int ic_launcher_google_youtube_bg;
    /**
     * Set to 2131100683 in the static block, one below icon_pressed_bg_color at 2131100684. After
     * this point the sequence runs without gaps again for a long stretch.
     */
    public static final int icon_highlight_placeholder;
    public static final int icon_pressed_bg_color = 2131100684;
    public static final int iconpicker_wallpaper_overlay = 2131100685;
    public static final int imageCropHighlight = 2131100686;
    public static final int info_target_hover_tint = 2131100687;
    public static final int itempicker_checkbox = 2131100688;
    public static final int itempicker_text = 2131100689;
    public static final int lightTheme_backgroundLight = 2131100690;
    public static final int lightTheme_backgroundMedium = 2131100691;
    public static final int lightTheme_colorDivider = 2131100692;
    public static final int lightTheme_colorPrimaryDark = 2131100693;
    public static final int lightTheme_fallbackNavigationBackground = 2131100694;
    public static final int light_theme_blocked_apps_shortcuts_tint = 2131100695;
    public static final int material_blue_grey_800 = 2131100696;
    public static final int material_blue_grey_900 = 2131100697;
    public static final int material_blue_grey_950 = 2131100698;
    public static final int material_dark_background = 2131100699;
    public static final int material_dark_background_tint = 2131100700;
    public static final int material_deep_teal_200 = 2131100701;
    public static final int material_deep_teal_500 = 2131100702;
    public static final int material_grey_100 = 2131100703;
    public static final int material_grey_300 = 2131100704;
    public static final int material_grey_50 = 2131100705;
    /**
     * Blank final assigned 2131100706, which fills the hole between material_grey_50 at 2131100705
     * and material_grey_800 at 2131100707. The number suffixes compare as text, so "50" sorts
     * after "300" and before "600".
     */
    public static final int material_grey_600;
    public static final int material_grey_800 = 2131100707;
    public static final int material_grey_850 = 2131100708;
    public static final int material_grey_900 = 2131100709;
    public static final int material_light_background = 2131100710;
    /**
     * Given 2131100711 by the static block, between material_light_background at 2131100710 and
     * material_primary_amber at 2131100712.
     */
    public static final int material_light_background_tint;
    public static final int material_primary_amber = 2131100712;
    public static final int material_primary_blue = 2131100713;
    public static final int material_primary_blue_grey = 2131100714;
    public static final int material_primary_brown = 2131100715;
    public static final int material_primary_cyan = 2131100716;
    public static final int material_primary_deep_orange = 2131100717;
    public static final int material_primary_deep_purple = 2131100718;
    public static final int material_primary_green = 2131100719;
    public static final int material_primary_grey = 2131100720;
    public static final int material_primary_indigo = 2131100721;
    public static final int material_primary_light_blue = 2131100722;
    public static final int material_primary_light_green = 2131100723;
    public static final int material_primary_lime = 2131100724;
    public static final int material_primary_orange = 2131100725;
    public static final int material_primary_pink = 2131100726;
    public static final int material_primary_purple = 2131100727;
    public static final int material_primary_red = 2131100728;
    public static final int material_primary_teal = 2131100729;
    public static final int material_primary_yellow = 2131100730;
    public static final int material_yellow = 2131100731;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100732;
    public static final int mtrl_bottom_nav_item_tint = 2131100733;
    public static final int mtrl_btn_bg_color_disabled = 2131100734;
    public static final int mtrl_btn_bg_color_selector = 2131100735;
    public static final int mtrl_btn_ripple_color = 2131100736;
    public static final int mtrl_btn_stroke_color_selector = 2131100737;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100738;
    public static final int mtrl_btn_text_color_disabled = 2131100739;
    public static final int mtrl_btn_text_color_selector = 2131100740;
    public static final int mtrl_btn_transparent_bg_color = 2131100741;
    public static final int mtrl_chip_background_color = 2131100742;
    public static final int mtrl_chip_close_icon_tint = 2131100743;
    public static final int mtrl_chip_ripple_color = 2131100744;
    public static final int mtrl_chip_text_color = 2131100745;
    public static final int mtrl_fab_ripple_color = 2131100746;
    public static final int mtrl_scrim_color = 2131100747;
    public static final int mtrl_tabs_colored_ripple_color = 2131100748;
    public static final int mtrl_tabs_icon_color_selector = 2131100749;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100750;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100751;
    public static final int mtrl_tabs_ripple_color = 2131100752;
    public static final int mtrl_text_btn_text_color_selector = 2131100753;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100754;
    public static final int mtrl_textinput_disabled_color = 2131100755;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100756;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100757;
    public static final int notification_action_color_filter = 2131100758;
    public static final int notification_dot_folder_default = 2131100759;
    public static final int notification_icon_bg_color = 2131100760;
    public static final int onboarding_background_color = 2131100761;
    public static final int onboarding_next_btn_color = 2131100762;
    public static final int onboarding_wallpaper_placeholder = 2131100763;
    public static final int overview_panel_pressed_btn = 2131100764;
    public static final int page_indicator = 2131100765;
    public static final int panel_upsell_overlay_center_color = 2131100766;
    public static final int panel_upsell_overlay_end_color = 2131100767;
    public static final int panel_upsell_overlay_start_color = 2131100768;
    public static final int permission_setting_icon = 2131100769;
    /**
     * This field and preview_icon_color_dark are blank finals set to 2131100770 and 2131100771.
     * They sit between permission_setting_icon at 2131100769 and primary_dark_material_dark at
     * 2131100772.
     */
    public static final int preview_elem_shadow_color;
    public static final int preview_icon_color_dark;
    public static final int primary_dark_material_dark = 2131100772;
    public static final int primary_dark_material_light = 2131100773;
    public static final int primary_material_dark = 2131100774;
    public static final int primary_material_light = 2131100775;
    public static final int primary_text_default_material_dark = 2131100776;
    public static final int primary_text_default_material_light = 2131100777;
    public static final int primary_text_disabled_material_dark = 2131100778;
    public static final int primary_text_disabled_material_light = 2131100779;
    public static final int quantum_panel_bg_color = 2131100780;
    /**
     * Assigned 2131100781 in the static block, between quantum_panel_bg_color at 2131100780 and
     * quantum_panel_text_shadow_color at 2131100782.
     */
    public static final int quantum_panel_text_color;
    public static final int quantum_panel_text_shadow_color = 2131100782;
    public static final int ripple_material_dark = 2131100783;
    public static final int ripple_material_light = 2131100784;
    public static final int sb__action_bg_color = 2131100785;
    public static final int sb__action_text_color = 2131100786;
    public static final int sb__background = 2131100787;
    public static final int sb__text_color = 2131100788;
    public static final int searchBarHint = 2131100789;
    public static final int searchBarText = 2131100790;
    public static final int search_bar_shadow_color = 2131100791;
    public static final int search_overlay_icon_tint = 2131100792;
    public static final int search_suggestion_icon_tint = 2131100793;
    public static final int search_suggestion_text_primary = 2131100794;
    public static final int search_suggestion_text_secondary = 2131100795;
    public static final int secondary_text_default_material_dark = 2131100796;
    public static final int secondary_text_default_material_light = 2131100797;
    public static final int secondary_text_disabled_material_dark = 2131100798;
    public static final int secondary_text_disabled_material_light = 2131100799;
    public static final int settings_color_background = 2131100800;
    /**
     * Five of the settings entries are blank finals: this one, settings_divider,
     * settings_highlight, settings_item_grey and settings_item_info_icon_tint. They receive the
     * odd-positioned values 2131100801, 2131100803, 2131100805, 2131100807 and 2131100810, and the
     * literal-initialized neighbours fill the numbers between them.
     */
    public static final int settings_color_primary;
    public static final int settings_color_primary_dark = 2131100802;
    public static final int settings_divider;
    public static final int settings_group_title_color = 2131100804;
    public static final int settings_highlight;
    public static final int settings_item_dialog_prompt_icon = 2131100806;
    public static final int settings_item_grey;
    public static final int settings_item_highlight_alt_background_color = 2131100808;
    public static final int settings_item_highlight_background_color = 2131100809;
    public static final int settings_item_info_icon_tint;
    public static final int settings_item_switch_off_background = 2131100811;
    public static final int settings_list_item_background = 2131100812;
    public static final int settings_search_background = 2131100813;
    public static final int settings_search_background_status_bar = 2131100814;
    public static final int settings_summary = 2131100815;
    public static final int settings_title = 2131100816;
    public static final int switch_thumb_disabled_material_dark = 2131100817;
    public static final int switch_thumb_disabled_material_light = 2131100818;
    public static final int switch_thumb_material_dark = 2131100819;
    public static final int switch_thumb_material_light = 2131100820;
    public static final int switch_thumb_normal_material_dark = 2131100821;
    public static final int switch_thumb_normal_material_light = 2131100822;
    /**
     * Blank final set to 2131100823, the value just below theme_colored_search_box_text_hint at
     * 2131100824.
     */
    public static final int text_color;
    public static final int theme_colored_search_box_text_hint = 2131100824;
    public static final int theme_dark_all_apps_background = 2131100825;
    public static final int theme_dark_all_apps_text = 2131100826;
    public static final int theme_dark_folder_background = 2131100827;
    public static final int theme_dark_quickdrawer_background = 2131100828;
    public static final int theme_dark_quickdrawer_background_tint = 2131100829;
    public static final int theme_dark_quickdrawer_text = 2131100830;
    public static final int theme_dark_quickpage_background = 2131100831;
    public static final int theme_dark_quickpage_background_tint = 2131100832;
    public static final int theme_dark_quickpage_text = 2131100833;
    public static final int theme_dark_search_bar_background = 2131100834;
    public static final int theme_dark_toolbar_background = 2131100835;
    public static final int theme_default_all_apps_background = 2131100836;
    public static final int theme_default_all_apps_text = 2131100837;
    public static final int theme_default_folder_background = 2131100838;
    public static final int theme_default_quickdrawer_background = 2131100839;
    public static final int theme_default_quickdrawer_background_tint = 2131100840;
    public static final int theme_default_quickdrawer_text = 2131100841;
    public static final int theme_default_quickpage_background = 2131100842;
    public static final int theme_default_quickpage_background_tint = 2131100843;
    public static final int theme_default_quickpage_text = 2131100844;
    public static final int theme_default_search_bar_background = 2131100845;
    public static final int theme_default_toolbar_background = 2131100846;
    public static final int theme_light_all_apps_background = 2131100847;
    public static final int theme_light_all_apps_text = 2131100848;
    public static final int theme_light_folder_background = 2131100849;
    public static final int theme_light_quickdrawer_background = 2131100850;
    public static final int theme_light_quickdrawer_background_tint = 2131100851;
    public static final int theme_light_quickdrawer_text = 2131100852;
    public static final int theme_light_quickpage_background = 2131100853;
    public static final int theme_light_quickpage_background_tint = 2131100854;
    public static final int theme_light_quickpage_text = 2131100855;
    public static final int theme_light_search_bar_background = 2131100856;
    public static final int theme_light_search_box_text_hint = 2131100857;
    public static final int theme_light_toolbar_background = 2131100858;
    public static final int tinted_widget_background = 2131100859;
    public static final int toolbar_grey_icon_tint = 2131100860;
    public static final int tooltip_background_dark = 2131100861;
    public static final int tooltip_background_light = 2131100862;
    /**
     * A literal constant, so code in other classes that reads it has 2131100863 inlined at compile
     * time. Changing the number here does not reach those classes until they are recompiled too.
     * The same holds for every field initialized where it is declared, and not for the blank
     * finals assigned in the static block.
     */
    public static final int transparent = 2131100863;
    public static final int unread_badge_pixel_cyan_color = 2131100864;
    public static final int unread_badge_red_color = 2131100865;
    public static final int unread_badge_shadow_color = 2131100866;
    public static final int unread_badge_white_color = 2131100867;
    public static final int widget_section_title_color = 2131100868;
    public static final int widget_shortcut_preview_shadow = 2131100869;
    public static final int widgets_cell_background = 2131100870;
    public static final int widgets_cell_text = 2131100871;
    public static final int widgets_section = 2131100872;
    /**
     * The highest value in the table. A new entry whose name sorts after this one would continue
     * the sequence at 2131100874.
     */
    public static final int workspace_icon_text_shadow_color = 2131100873;

    static {
        // Runs once, when the class is initialized, and gives each blank final its single
        // assignment. Java rejects both a second assignment and a blank final left unassigned when
        // the block ends. The assignments follow the alphabetical order of the declarations. No
        // field is read here, so the order of these statements does not change any result.
        accent = 2131099672;
        accent_blue = 2131099674;
        action_search_divider_color_dark = 2131099682;
        action_search_divider_color_light = 2131099683;
        ad_reveal_banner_preview_background = 2131099687;
        app_shortcut_header_btn_icon_tint = 2131099708;
        // The jump from app_shortcut_header_btn_icon_tint at 2131099708 on the line above to
        // 2131099748 here reflects the many literal-initialized fields declared between the two
        // names. The ones that matter for ordering are circle_button_shadow_color at 2131099744
        // and container_fastscroll_thumb_active_color at 2131099750, which bracket this field and
        // the next.
        color_primary = 2131099748;
        color_primary_dark = 2131099749;
        degrees_picker_medium_line_color = 2131099763;
        degrees_picker_small_line_color = 2131099764;
        google_blue = 2131099798;
        google_green = 2131099799;
        google_red = 2131099801;
        google_yellow = 2131099802;
        // These four assignments carry the widest spacing in the block: 56 between the first two,
        // 342 between the second and third, and 65 between the last two. The numbers between them
        // have no field in this class.
        ic_launcher_apps_facebook_bg = 2131099973;
        ic_launcher_apps_hbo_now_bg = 2131100029;
        ic_launcher_apps_spotify_bg = 2131100371;
        ic_launcher_apps_uber_bg = 2131100436;
        ic_launcher_google_dialer_adaptive_background = 2131100612;
        ic_launcher_google_youtube_bg = 2131100657;
        // Each value from here to the end of the block exceeds 2131100598, the largest value among
        // the numbered run declared earlier. That run falls before this point in the alphabetical
        // order of the names.
        icon_highlight_placeholder = 2131100683;
        material_grey_600 = 2131100706;
        material_light_background_tint = 2131100711;
        preview_elem_shadow_color = 2131100770;
        preview_icon_color_dark = 2131100771;
        quantum_panel_text_color = 2131100781;
        settings_color_primary = 2131100801;
        settings_divider = 2131100803;
        settings_highlight = 2131100805;
        settings_item_grey = 2131100807;
        settings_item_info_icon_tint = 2131100810;
        // The last assignment. Its value, 2131100823, is also the highest of any blank final,
        // because text_color is the last of the blank-final names in alphabetical order.
        text_color = 2131100823;
    }
}
