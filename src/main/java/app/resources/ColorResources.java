/*
 * Declares a fixed table of named int constants, one per color entry, with no methods and no
 * mutable state. Every value but one is a literal, which makes it a compile-time constant that the
 * Java compiler copies into each class that reads it; settings_summary alone is set in the static
 * initializer at the end of the class. Names and values rise together: sorting the names by
 * character code gives the same order as sorting the values, and every value differs from every
 * other. The values are mostly consecutive but have gaps, so each entry must be read by name,
 * never computed from another.
 */
package app.resources;

/**
 * All members are static and final, so the class carries no per-instance data and reading any
 * field never needs an object. The two orderings (names by character code, values by size) match
 * from the first field to the last, including settings_summary, whose value 2131100815 sits
 * between its neighbours 2131100812 and 2131100816. Because every value is distinct, the fields
 * with literal values can serve together as case labels in one switch without a duplicate-label
 * compile error.
 */
public final class ColorResources
{
    /**
     * Lowest value in the table. From here to action_search_dark_text the values rise by exactly
     * one per field: 2131099648 here plus 33 steps gives 2131099681 for action_search_dark_text.
     * Since a literal like this is inlined into other classes at compile time, changing it has no
     * effect on code compiled earlier until that code is compiled again.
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
     * The five-field prefix group above ends at abc_tint_switch_track 2131099671, and this group
     * continues the same run without a gap: accent is 2131099672 and accent_tint, eight fields
     * later, is 2131099680.
     */
    public static final int accent = 2131099672;
    
    public static final int accent_bg = 2131099673;
    
    public static final int accent_blue = 2131099674;
    
    public static final int accent_blue_bg = 2131099675;
    
    public static final int accent_blue_tint = 2131099676;
    
    public static final int accent_button_bg = 2131099677;
    
    public static final int accent_material_dark = 2131099678;
    
    public static final int accent_material_light = 2131099679;
    
    public static final int accent_tint = 2131099680;
    
    public static final int action_search_dark_text = 2131099681;
    
    /**
     * First gap in the table. The value jumps from 2131099681 on action_search_dark_text to
     * 2131099684 here, a step of 3, so code that adds an offset to one id to reach the next would
     * land on a value no field here holds.
     */
    public static final int ad_greyscale_icon_tint = 2131099684;
    
    public static final int ad_info_background_color = 2131099685;
    
    public static final int ad_info_text_color = 2131099686;
    
    public static final int ad_reveal_banner_preview_background = 2131099687;
    
    /**
     * Continues the run started at ad_greyscale_icon_tint one step per field, up to
     * animated_clock_shadow_color at 2131099699.
     */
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
    
    /**
     * The value jumps from 2131099699 to 2131099721, a step of 22. The four fields from here to
     * background_material_light are consecutive again (2131099721 to 2131099724).
     */
    public static final int background_floating_material_dark = 2131099721;
    
    public static final int background_floating_material_light = 2131099722;
    
    public static final int background_material_dark = 2131099723;
    
    public static final int background_material_light = 2131099724;
    
    /**
     * Step of 6 from 2131099724. The run from here reaches cardview_shadow_start_color at
     * 2131099742.
     */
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
    
    /**
     * Step of 6 from 2131099742. The run continues one per field through custom_tab_color at
     * 2131099757.
     */
    public static final int color_primary = 2131099748;
    
    public static final int color_primary_dark = 2131099749;
    
    public static final int container_fastscroll_thumb_active_color = 2131099750;
    
    public static final int container_fastscroll_thumb_inactive_color = 2131099751;
    
    public static final int control_checkable_material = 2131099752;
    
    public static final int crop__button_bar = 2131099753;
    
    public static final int crop__button_text = 2131099754;
    
    public static final int crop__selector_focused = 2131099755;
    
    public static final int crop__selector_pressed = 2131099756;
    
    public static final int custom_tab_color = 2131099757;
    
    /**
     * Step of 8 from 2131099757. From here the values rise by one per field through
     * folder_edit_text_color_highlight at 2131099793.
     */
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
    
    /**
     * Step of 2 from 2131099793, the value on folder_edit_text_color_highlight.
     */
    public static final int foreground_material_dark = 2131099795;
    
    public static final int foreground_material_light = 2131099796;
    
    public static final int gmail_icon_highlight_color = 2131099797;
    
    public static final int google_blue = 2131099798;
    
    public static final int google_green = 2131099799;
    
    /**
     * Step of 2 from google_green at 2131099799, so no field in this table holds 2131099800.
     */
    public static final int google_red = 2131099801;
    
    public static final int google_yellow = 2131099802;
    
    public static final int highlight = 2131099803;
    
    public static final int highlight_bg = 2131099804;
    
    public static final int highlight_focused = 2131099805;
    
    public static final int highlighted_text_material_dark = 2131099806;
    
    public static final int highlighted_text_material_light = 2131099807;
    
    /**
     * Largest gap in the table: from highlighted_text_material_light at 2131099807 to 2131100559
     * here, a step of 752.
     */
    public static final int ic_launcher_gmail_adaptive_background = 2131100559;
    
    /**
     * Step of 53 from the field above.
     */
    public static final int ic_launcher_google_dialer_adaptive_background = 2131100612;
    
    /**
     * Step of 71 from the field above, then a step of 3 to imageCropHighlight at 2131100686.
     */
    public static final int icon_highlight_placeholder = 2131100683;
    
    /**
     * Uses camel case unlike its neighbours, but still sorts between icon_highlight_placeholder
     * and info_target_hover_tint by character code, keeping name order and value order the same.
     */
    public static final int imageCropHighlight = 2131100686;
    
    public static final int info_target_hover_tint = 2131100687;
    
    /**
     * Step of 8 from info_target_hover_tint at 2131100687. From here the values are consecutive
     * through notification_action_color_filter at 2131100758, the longest unbroken run in the
     * table.
     */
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
    
    /**
     * The grey fields are ordered by name as text rather than by the number in the name, so 50
     * comes after 300 and before 600; values follow that same text order.
     */
    public static final int material_grey_50 = 2131100705;
    
    public static final int material_grey_600 = 2131100706;
    
    public static final int material_grey_800 = 2131100707;
    
    public static final int material_grey_850 = 2131100708;
    
    public static final int material_grey_900 = 2131100709;
    
    public static final int material_light_background = 2131100710;
    
    public static final int material_light_background_tint = 2131100711;
    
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
    
    /**
     * The run still steps by one here: material_yellow is 2131100731 and this field is 2131100732.
     */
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
    
    /**
     * Step of 2 from notification_action_color_filter at 2131100758.
     */
    public static final int notification_icon_bg_color = 2131100760;
    
    public static final int onboarding_background_color = 2131100761;
    
    /**
     * Step of 2 from onboarding_background_color at 2131100761, and another step of 2 to
     * page_indicator.
     */
    public static final int onboarding_wallpaper_placeholder = 2131100763;
    
    public static final int page_indicator = 2131100765;
    
    public static final int panel_upsell_overlay_center_color = 2131100766;
    
    public static final int panel_upsell_overlay_end_color = 2131100767;
    
    public static final int panel_upsell_overlay_start_color = 2131100768;
    
    public static final int permission_setting_icon = 2131100769;
    
    /**
     * Step of 3 from permission_setting_icon at 2131100769. The run from here reaches
     * sb__text_color at 2131100788.
     */
    public static final int primary_dark_material_dark = 2131100772;
    
    public static final int primary_dark_material_light = 2131100773;
    
    public static final int primary_material_dark = 2131100774;
    
    public static final int primary_material_light = 2131100775;
    
    public static final int primary_text_default_material_dark = 2131100776;
    
    public static final int primary_text_default_material_light = 2131100777;
    
    public static final int primary_text_disabled_material_dark = 2131100778;
    
    public static final int primary_text_disabled_material_light = 2131100779;
    
    public static final int quantum_panel_bg_color = 2131100780;
    
    public static final int quantum_panel_text_color = 2131100781;
    
    public static final int quantum_panel_text_shadow_color = 2131100782;
    
    public static final int ripple_material_dark = 2131100783;
    
    public static final int ripple_material_light = 2131100784;
    
    public static final int sb__action_bg_color = 2131100785;
    
    public static final int sb__action_text_color = 2131100786;
    
    public static final int sb__background = 2131100787;
    
    public static final int sb__text_color = 2131100788;
    
    /**
     * Step of 4 from sb__text_color at 2131100788. From here the values are consecutive through
     * settings_list_item_background.
     */
    public static final int search_overlay_icon_tint = 2131100792;
    
    public static final int search_suggestion_icon_tint = 2131100793;
    
    public static final int search_suggestion_text_primary = 2131100794;
    
    public static final int search_suggestion_text_secondary = 2131100795;
    
    public static final int secondary_text_default_material_dark = 2131100796;
    
    public static final int secondary_text_default_material_light = 2131100797;
    
    public static final int secondary_text_disabled_material_dark = 2131100798;
    
    public static final int secondary_text_disabled_material_light = 2131100799;
    
    public static final int settings_color_background = 2131100800;
    
    public static final int settings_color_primary = 2131100801;
    
    public static final int settings_color_primary_dark = 2131100802;
    
    public static final int settings_divider = 2131100803;
    
    public static final int settings_group_title_color = 2131100804;
    
    public static final int settings_highlight = 2131100805;
    
    public static final int settings_item_dialog_prompt_icon = 2131100806;
    
    public static final int settings_item_grey = 2131100807;
    
    public static final int settings_item_highlight_alt_background_color = 2131100808;
    
    public static final int settings_item_highlight_background_color = 2131100809;
    
    public static final int settings_item_info_icon_tint = 2131100810;
    
    public static final int settings_item_switch_off_background = 2131100811;
    
    /**
     * Last literal before settings_summary. Its value 2131100812 is three below settings_summary's
     * 2131100815, so the values between them are not held by any field here.
     */
    public static final int settings_list_item_background = 2131100812;
    
    // Assigned in the static initializer, so it is not a compile-time constant.
    public static final int settings_summary;
    
    /**
     * Sits one above settings_summary's value. Because this field is a literal, reading it from
     * another class does not start initialization of this class, while reading settings_summary
     * does, since that field is not a constant variable and its value exists only after the static
     * block runs.
     */
    public static final int settings_title = 2131100816;
    
    public static final int switch_thumb_disabled_material_dark = 2131100817;
    
    public static final int switch_thumb_disabled_material_light = 2131100818;
    
    public static final int switch_thumb_material_dark = 2131100819;
    
    public static final int switch_thumb_material_light = 2131100820;
    
    public static final int switch_thumb_normal_material_dark = 2131100821;
    
    public static final int switch_thumb_normal_material_light = 2131100822;
    
    public static final int text_color = 2131100823;
    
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
    
    public static final int transparent = 2131100863;
    
    public static final int unread_badge_pixel_cyan_color = 2131100864;
    
    public static final int unread_badge_red_color = 2131100865;
    
    public static final int unread_badge_white_color = 2131100867;
    
    /**
     * Highest value in the table. Integer.MAX_VALUE is 2147483647, so adding more than 16382774 to
     * this value overflows int and wraps to a negative number.
     */
    public static final int workspace_icon_text_shadow_color = 2131100873;
    
    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // settings_summary. A blank final field must be assigned exactly once here: deleting this
        // line or assigning the field a second time is a compile error. Because the field is not a
        // constant expression, it cannot be used as a switch case label, and every reader fetches
        // its value from this class at run time, so a change here takes effect without recompiling
        // the readers.
        settings_summary = 2131100815;
    }
}
