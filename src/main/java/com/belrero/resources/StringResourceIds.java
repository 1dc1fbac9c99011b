/*
 * Binds a long list of names to fixed int values, one public static final field per name, with no
 * methods and no state that changes at run time. Callers read a field by name and pass the number
 * on; nothing in the class reads, checks or combines the values. Each field is a constant variable
 * set by a literal, so javac copies its value into any class that reads it, and a changed number
 * reaches those readers only after they are recompiled. In declaration order the values climb from
 * 2131820544 to 2131822064, a span of 1520, mostly in steps of 1 with a few skipped numbers.
 */
package com.belrero.resources;

/**
 * Marked final, so no subclass can add fields or hide these by redeclaring a name. No constructor
 * is written, so Java supplies a public no-argument one. An instance can therefore be made, but it
 * holds nothing, since every field is static and is reached through the class name alone.
 */
public final class StringResourceIds {
    /**
     * Holds 2131820544, the lowest value in the class. The highest, on yes at the end, is
     * 2131822064, so any value read from these fields falls in a window of 1521 consecutive ints
     * starting here.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    /**
     * Holds 2131820545, exactly one above the field before it. Where neighbours step by 1 like
     * this, no int lies between them. A new name placed between two such fields therefore cannot
     * get a value between theirs unless the later numbers shift.
     */
    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    /**
     * Holds 2131820550, and abc_capital_on below holds 2131820551. Their numeric order follows the
     * names, not their meaning, so code must compare against the fields rather than assume which
     * word has the larger number.
     */
    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    /**
     * Despite the font family in its name, the field holds only an int, 2131820552. It opens a run
     * ending at abc_font_family_title_material with 2131820563: twelve fields on twelve
     * consecutive values, with no skipped number.
     */
    public static final int abc_font_family_body_1_material = 2131820552;

    public static final int abc_font_family_body_2_material = 2131820553;

    public static final int abc_font_family_button_material = 2131820554;

    public static final int abc_font_family_caption_material = 2131820555;

    public static final int abc_font_family_display_1_material = 2131820556;

    public static final int abc_font_family_display_2_material = 2131820557;

    public static final int abc_font_family_display_3_material = 2131820558;

    public static final int abc_font_family_display_4_material = 2131820559;

    public static final int abc_font_family_headline_material = 2131820560;

    public static final int abc_font_family_menu_material = 2131820561;

    public static final int abc_font_family_subhead_material = 2131820562;

    public static final int abc_font_family_title_material = 2131820563;

    /**
     * Starts a run of nine menu shortcut label fields, from 2131820564 to
     * abc_menu_sym_shortcut_label at 2131820572. The values follow the alphabetical order of the
     * middle words alt, ctrl, delete, enter, function, meta, shift, space and sym.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820564;

    public static final int abc_menu_ctrl_shortcut_label = 2131820565;

    public static final int abc_menu_delete_shortcut_label = 2131820566;

    public static final int abc_menu_enter_shortcut_label = 2131820567;

    public static final int abc_menu_function_shortcut_label = 2131820568;

    public static final int abc_menu_meta_shortcut_label = 2131820569;

    public static final int abc_menu_shift_shortcut_label = 2131820570;

    public static final int abc_menu_space_shortcut_label = 2131820571;

    public static final int abc_menu_sym_shortcut_label = 2131820572;

    /**
     * Holds 2131820573, one past the menu label run, even though the name shares only the
     * shortcut_label ending with that run and not its abc_menu_ start.
     */
    public static final int abc_prepend_shortcut_label = 2131820573;

    public static final int abc_search_hint = 2131820574;

    /**
     * Opens five searchview description fields, clear, query, search, submit and voice, at
     * 2131820575 through 2131820579. abc_search_hint, just above, holds 2131820574; in character
     * codes the underscore (95) sorts below the letter v (118).
     */
    public static final int abc_searchview_description_clear = 2131820575;

    public static final int abc_searchview_description_query = 2131820576;

    public static final int abc_searchview_description_search = 2131820577;

    public static final int abc_searchview_description_submit = 2131820578;

    public static final int abc_searchview_description_voice = 2131820579;

    public static final int abc_shareactionprovider_share_with = 2131820580;

    public static final int abc_shareactionprovider_share_with_application = 2131820581;

    /**
     * Holds 2131820582 and closes the abc_ run: 39 fields from 2131820544 up to here, each one
     * above the last. The run uses every int in that range, so no other field in the class can
     * share one of those numbers.
     */
    public static final int abc_toolbar_collapse_description = 2131820582;

    /**
     * Holds 2131820587, five above the field before it, so no field in this class holds
     * 2131820583, 2131820584, 2131820585 or 2131820586. A table built by reading every field here
     * would have no entry for those four numbers.
     */
    public static final int accept_privacy_policy = 2131820587;

    /**
     * Like all fields here, this is a constant variable, so a class that reads it stores
     * 2131820588 in its own compiled code. Editing the literal here changes nothing in that reader
     * until the reader is compiled again, and until then two classes can disagree on what this
     * name means.
     */
    public static final int accept_terms_and_privacy = 2131820588;

    /**
     * Reading a constant variable such as this one does not trigger initialization of the class,
     * since 2131820589 is already folded into the reader. The class has no static initializer, so
     * no side effect is skipped by that.
     */
    public static final int accessibility_service_summary = 2131820589;

    public static final int accessibility_service_toast = 2131820590;

    /**
     * Holds 2131820591. Because each field is a compile-time constant, it can serve as a case
     * label in a switch. That compiles only while no two labels in one switch share a value, which
     * holds here because the values rise strictly from field to field.
     */
    public static final int action_apply = 2131820591;

    /**
     * Extends action_apply by a suffix and sits right after it, giving the adjacent pair
     * 2131820591 and 2131820592. Nothing enforces this link, so code must not compute one from the
     * other by adding 1.
     */
    public static final int action_apply_all = 2131820592;

    /**
     * action_cancel holds 2131820593, while crop__cancel holds 2131820758 and
     * iconpack_picker_dialog_reset_icons_cancel holds 2131820937. The same word in three names
     * gives three unrelated numbers, so a caller must use the exact field it means.
     */
    public static final int action_cancel = 2131820593;

    public static final int action_customize = 2131820594;

    public static final int action_dash = 2131820595;

    /**
     * Holds 2131820596, and the title field below holds 2131820597, a summary-then-title step of 1
     * seen in other pairs here too. One example is preference_backup_export_summary at 2131821148
     * and its title at 2131821149.
     */
    public static final int action_dash_ad_summary_focus_mode = 2131820596;

    public static final int action_dash_ad_title_focus_mode = 2131820597;

    public static final int action_delete = 2131820598;

    public static final int action_donate = 2131820599;

    public static final int action_done = 2131820600;

    public static final int action_edit = 2131820601;

    public static final int action_get_adaptive_pack = 2131820602;

    public static final int action_import = 2131820603;

    public static final int action_install = 2131820604;

    public static final int action_install_adaptive_pack = 2131820605;

    public static final int action_launcher = 2131820606;

    public static final int action_launcher_app_name = 2131820607;

    public static final int action_launcher_exclusive = 2131820608;

    public static final int action_lock_desktop = 2131820609;

    public static final int action_manage_apps = 2131820610;

    public static final int action_market = 2131820611;

    public static final int action_open_shortcut_settings = 2131820612;

    public static final int action_rate_in_play_store = 2131820613;

    public static final int action_reset_to_default = 2131820614;

    public static final int action_restore_default = 2131820615;

    public static final int action_save = 2131820616;

    public static final int action_search = 2131820617;

    /**
     * Opens seven action_search_explainer_item_ fields, 2131820618 through 2131820624. The _title
     * field lands at 2131820623, between system_settings and web, so its number reflects the name
     * only.
     */
    public static final int action_search_explainer_item_action_launcher = 2131820618;

    public static final int action_search_explainer_item_apps = 2131820619;

    public static final int action_search_explainer_item_contacts = 2131820620;

    public static final int action_search_explainer_item_search_history = 2131820621;

    public static final int action_search_explainer_item_system_settings = 2131820622;

    public static final int action_search_explainer_item_title = 2131820623;

    public static final int action_search_explainer_item_web = 2131820624;

    /**
     * The three hint message fields step by 1: 2131820625 for the plain name, 2131820626 for _long
     * and 2131820627 for _longest. Each name is the one before it plus a suffix.
     */
    public static final int action_search_hint_message = 2131820625;

    public static final int action_search_hint_message_long = 2131820626;

    public static final int action_search_hint_message_longest = 2131820627;

    public static final int action_settings = 2131820628;

    public static final int action_share = 2131820629;

    public static final int action_system_settings = 2131820630;

    public static final int action_undo_changes = 2131820631;

    public static final int action_unlock = 2131820632;

    public static final int action_unlock_desktop = 2131820633;

    public static final int action_upgrade_and_apply = 2131820634;

    public static final int action_upgrade_and_apply_all = 2131820635;

    public static final int action_upgrade_to_plus = 2131820636;

    public static final int action_voice_search = 2131820637;

    public static final int action_with_gear_emoji = 2131820638;

    public static final int action_with_rocket_emoji = 2131820639;

    /**
     * Holds 2131820640, right after action_with_rocket_emoji at 2131820639. Any name starting
     * action_ sorts ahead of one starting actionq, because the underscore has character code 95
     * and q has 113.
     */
    public static final int actionquickbar_add_title_customize = 2131820640;

    public static final int activity_file_uri_shortcut_error = 2131820641;

    /**
     * Holds 2131820643, two above activity_file_uri_shortcut_error at 2131820641, so 2131820642
     * belongs to no field here. A step larger than 1 like this is the only place a number inside
     * the overall range has no name.
     */
    public static final int activity_picker_activity_label = 2131820643;

    public static final int ad_attribution = 2131820644;

    /**
     * Holds 2131820646, while ad_attribution holds 2131820644, so this class leaves 2131820645
     * unused. The banner summary and title fields sit at 2131820646 and 2131820647.
     */
    public static final int adaptive_pack_banner_summary = 2131820646;

    public static final int adaptive_pack_banner_title = 2131820647;

    public static final int adaptive_reveal_banner_title = 2131820648;

    /**
     * Opens five adaptivepack_comparison_ fields, where the trailing digit n gives the value
     * 2131820649 + n: _0 is 2131820649 and _4 is 2131820653. The pattern holds only because
     * nothing else falls between them, so a caller should still read the field rather than add n.
     */
    public static final int adaptivepack_comparison_0 = 2131820649;

    public static final int adaptivepack_comparison_1 = 2131820650;

    public static final int adaptivepack_comparison_2 = 2131820651;

    public static final int adaptivepack_comparison_3 = 2131820652;

    public static final int adaptivepack_comparison_4 = 2131820653;

    public static final int adaptivepack_icon_style = 2131820654;

    public static final int adaptivepack_icon_style_title = 2131820655;

    public static final int adaptivepack_install_message = 2131820656;

    public static final int add_glance_widget_switch = 2131820657;

    public static final int add_weather_widget_switch = 2131820658;

    /**
     * Holds 2131820660. add_weather_widget_switch above holds 2131820658, so no field in this
     * class holds 2131820659.
     */
    public static final int admin_receiver_permission_dialog_message = 2131820660;

    public static final int admin_receiver_permission_dialog_title = 2131820661;

    /**
     * Holds 2131820666, five above admin_receiver_permission_dialog_title at 2131820661, so the
     * four numbers 2131820662 to 2131820665 have no name here.
     */
    public static final int all_apps_banner_set_default_launcher = 2131820666;

    /**
     * Begins five all_apps_folder_ fields, 2131820667 to 2131820671. config_edit_title_hint comes
     * before config_title, matching the alphabetical order after the shared config_ prefix.
     */
    public static final int all_apps_folder_config_edit_title_hint = 2131820667;

    public static final int all_apps_folder_config_title = 2131820668;

    public static final int all_apps_folder_empty_note = 2131820669;

    public static final int all_apps_folder_message_empty_name = 2131820670;

    public static final int all_apps_folder_message_insufficient_items = 2131820671;

    public static final int all_apps_item_create_folder_title = 2131820672;

    public static final int all_apps_search_apps = 2131820673;

    public static final int all_apps_search_no_apps_found = 2131820674;

    public static final int all_apps_search_no_widgets_found = 2131820675;

    public static final int all_apps_search_widgets = 2131820676;

    /**
     * A one-word name such as always (2131820677) can clash under static import. If two classes
     * imported on demand both declare a field named always, any unqualified use is a compile
     * error; writing StringResourceIds.always avoids the ambiguity.
     */
    public static final int always = 2131820677;

    public static final int apk_illegally_modified = 2131820678;

    /**
     * Opens the app_anim_mode_ group at 2131820679. The longer _message_ and _setting_location
     * variants fill 2131820680 through 2131820684, and remove_icon_pack closes the group at
     * 2131820685.
     */
    public static final int app_anim_mode_enable_adaptive_reveal = 2131820679;

    public static final int app_anim_mode_enable_adaptive_reveal_message_icon_pack_adaptive_pack_note = 2131820680;

    public static final int app_anim_mode_enable_adaptive_reveal_message_icon_pack_remove_note = 2131820681;

    public static final int app_anim_mode_enable_adaptive_reveal_message_prompt = 2131820682;

    public static final int app_anim_mode_enable_adaptive_reveal_message_requires_adaptive_icons = 2131820683;

    public static final int app_anim_mode_enable_adaptive_reveal_setting_location = 2131820684;

    public static final int app_anim_mode_remove_icon_pack = 2131820685;

    public static final int app_calendar = 2131820686;

    public static final int app_clock = 2131820687;

    public static final int app_gmail = 2131820688;

    public static final int app_google_calendar = 2131820689;

    public static final int app_google_clock = 2131820690;

    public static final int app_isnt_installed_install = 2131820691;

    public static final int app_load_error = 2131820692;

    /**
     * Holds 2131820694. app_load_error holds 2131820692, so no field here is assigned 2131820693.
     */
    public static final int app_picker_empty = 2131820694;

    public static final int app_suggestion_title_link_bubble = 2131820695;

    public static final int app_widget_panel_drag_hint = 2131820696;

    public static final int app_widget_panel_title = 2131820697;

    public static final int appbar_scrolling_view_behavior = 2131820698;

    public static final int apply_icon_pack_summary = 2131820699;

    public static final int apply_icon_pack_title = 2131820700;

    /**
     * Holds 2131820703, three above apply_icon_pack_title at 2131820700, so 2131820701 and
     * 2131820702 belong to no field in this class.
     */
    public static final int appointment = 2131820703;

    public static final int apps = 2131820704;

    public static final int background_color = 2131820705;

    public static final int backup_invalid_filename = 2131820706;

    public static final int backup_name = 2131820707;

    public static final int backup_none_found = 2131820708;

    public static final int backup_shortcut_long_label = 2131820709;

    public static final int backup_source_device = 2131820710;

    public static final int backup_source_documents = 2131820711;

    /**
     * backup_source_device, _documents and _title take 2131820710 to 2131820712 in that order,
     * which makes the title field the highest of the three.
     */
    public static final int backup_source_title = 2131820712;

    public static final int become_supporter = 2131820713;

    public static final int blocked_app_info_fallback_message = 2131820714;

    public static final int blocked_app_info_reason_app_usage_limit_title = 2131820715;

    public static final int blocked_app_info_reason_fallback_title = 2131820716;

    public static final int blocked_app_info_reason_focus_mode_title = 2131820717;

    public static final int bottom_sheet_behavior = 2131820718;

    /**
     * Opens eight breadcrumb_item_title_ fields, 2131820719 to 2131820726, from all_apps_folder
     * through unread_badges, with no skipped number.
     */
    public static final int breadcrumb_item_title_all_apps_folder = 2131820719;

    public static final int breadcrumb_item_title_all_apps_icon_scale = 2131820720;

    public static final int breadcrumb_item_title_desktop_gestures = 2131820721;

    public static final int breadcrumb_item_title_desktop_icon_scale = 2131820722;

    public static final int breadcrumb_item_title_open_gesture = 2131820723;

    public static final int breadcrumb_item_title_page_indicators = 2131820724;

    public static final int breadcrumb_item_title_search_box_optimization = 2131820725;

    public static final int breadcrumb_item_title_unread_badges = 2131820726;

    public static final int cancel_search = 2131820727;

    public static final int change_cover_widget = 2131820728;

    public static final int change_icon_pack_app_anim_mode_warning_summary = 2131820729;

    public static final int change_launcher = 2131820730;

    /**
     * Despite format in its name, the field is an int, 2131820731, not a pattern string. Turning
     * it into text needs a lookup that this class does not perform.
     */
    public static final int changelog_version_format = 2131820731;

    public static final int character_counter_content_description = 2131820732;

    /**
     * Holds the int 2131820733, not a pattern. It sits one above
     * character_counter_content_description at 2131820732.
     */
    public static final int character_counter_pattern = 2131820733;

    public static final int cling_folder_title = 2131820734;

    public static final int cling_folder_to_make = 2131820735;

    public static final int cling_folder_to_use = 2131820736;

    public static final int color = 2131820737;

    /**
     * Opens five color_picker_header_ fields, colors, custom, material_colors, transparency and
     * wallpaper_colors, at 2131820738 through 2131820742. color_picker_slider_alpha_title and
     * color_picker_title_custom continue at 2131820743 and 2131820744.
     */
    public static final int color_picker_header_colors = 2131820738;

    public static final int color_picker_header_custom = 2131820739;

    public static final int color_picker_header_material_colors = 2131820740;

    public static final int color_picker_header_transparency = 2131820741;

    public static final int color_picker_header_wallpaper_colors = 2131820742;

    public static final int color_picker_slider_alpha_title = 2131820743;

    public static final int color_picker_title_custom = 2131820744;

    public static final int colorize = 2131820745;

    /**
     * Holds 2131820747, two above colorize at 2131820745, so 2131820746 has no name here. This
     * message field sits one below its title at 2131820748.
     */
    public static final int confirm_apply_all_pixel_features_message = 2131820747;

    public static final int confirm_apply_all_pixel_features_title = 2131820748;

    public static final int contact_permission_settings_summary = 2131820749;

    public static final int contact_permission_settings_title = 2131820750;

    /**
     * Holds 2131820752, while contact_permission_settings_title holds 2131820750, so no field in
     * this class holds 2131820751.
     */
    public static final int content_description_lacy_profile_image = 2131820752;

    public static final int create_folder_name = 2131820753;

    public static final int credits_copyright_digital_ashes = 2131820754;

    public static final int credits_lacy_credit = 2131820755;

    public static final int credits_lacy_name = 2131820756;

    public static final int credits_title = 2131820757;

    /**
     * The double underscore is part of the name: a single-underscore spelling would be a different
     * identifier that does not exist here. The double form spans this field at 2131820758 to
     * crop__wait at 2131820762.
     */
    public static final int crop__cancel = 2131820758;

    public static final int crop__done = 2131820759;

    public static final int crop__pick_error = 2131820760;

    public static final int crop__saving = 2131820761;

    public static final int crop__wait = 2131820762;

    public static final int current_icon_pack = 2131820763;

    public static final int custom = 2131820764;

    public static final int dark_sky = 2131820765;

    public static final int dash = 2131820766;

    /**
     * Three date_widget_ fields take 2131820767 to 2131820769. day_name_and_year comes before
     * day_name_month_and_day, since after day_name_ the letter a precedes m.
     */
    public static final int date_widget_day_name_and_year = 2131820767;

    public static final int date_widget_day_name_month_and_day = 2131820768;

    public static final int date_widget_month_and_date = 2131820769;

    /**
     * Opens nine dbfile_ fields, 2131820770 to 2131820778. The export entries come before the
     * import ones, and the two not_ fields close the run.
     */
    public static final int dbfile_export_dialog = 2131820770;

    public static final int dbfile_export_error = 2131820771;

    public static final int dbfile_export_success = 2131820772;

    public static final int dbfile_import_dialog = 2131820773;

    public static final int dbfile_import_error = 2131820774;

    /**
     * Holds 2131820775, between dbfile_import_error (2131820774) and dbfile_import_success
     * (2131820776). A caller checking for import errors by value must list both error fields,
     * since they are not grouped under one number.
     */
    public static final int dbfile_import_error_version = 2131820775;

    public static final int dbfile_import_success = 2131820776;

    public static final int dbfile_not_found = 2131820777;

    public static final int dbfile_not_readable = 2131820778;

    public static final int default_gesture_behavior_change_message = 2131820779;

    public static final int default_gesture_behavior_change_title = 2131820780;

    public static final int default_home_screen_changed = 2131820781;

    public static final int default_label = 2131820782;

    public static final int delete_all_apps_folder_summary = 2131820783;

    /**
     * desktop_locked holds 2131820784 and desktop_unlocked holds 2131820786, with
     * desktop_locked_no_customize between them at 2131820785. The lock and unlock names are two
     * apart, so code toggling between them cannot add or subtract 1.
     */
    public static final int desktop_locked = 2131820784;

    public static final int desktop_locked_no_customize = 2131820785;

    public static final int desktop_unlocked = 2131820786;

    public static final int device_admin_removed = 2131820787;

    /**
     * Holds 2131820794, seven above device_admin_removed at 2131820787, so the six numbers
     * 2131820788 to 2131820793 have no name in this class.
     */
    public static final int dialog_message_clear_search_history = 2131820794;

    /**
     * Holds 2131820797, three above the clear message at 2131820794. No field here holds
     * 2131820795 or 2131820796.
     */
    public static final int dialog_message_delete_search_history = 2131820797;

    /**
     * Holds 2131820803, six above dialog_message_delete_search_history at 2131820797, so
     * 2131820798 through 2131820802 have no name in this class.
     */
    public static final int dialog_title_clear_search_history = 2131820803;

    public static final int dialog_title_delete_search_history_item = 2131820804;

    /**
     * disabled holds 2131820805 and enabled holds 2131820840, 35 apart, with the do, dock and edit
     * names between them. Neither value can be computed from the other.
     */
    public static final int disabled = 2131820805;

    public static final int do_backup = 2131820806;

    /**
     * Opens five dock_swipe_shortcuts_behavior_change_ fields at 2131820807 through 2131820811:
     * customize, message, post_accept_toast, prompt_toast and title, in alphabetical order.
     */
    public static final int dock_swipe_shortcuts_behavior_change_customize = 2131820807;

    public static final int dock_swipe_shortcuts_behavior_change_message = 2131820808;

    public static final int dock_swipe_shortcuts_behavior_change_post_accept_toast = 2131820809;

    public static final int dock_swipe_shortcuts_behavior_change_prompt_toast = 2131820810;

    public static final int dock_swipe_shortcuts_behavior_change_title = 2131820811;

    /**
     * dots holds 2131820812, after the dock_ names. do_backup at 2131820806 comes earlier, since
     * the underscore (code 95) is lower than any lowercase letter.
     */
    public static final int dots = 2131820812;

    public static final int double_tap_note = 2131820813;

    public static final int double_tap_time = 2131820814;

    public static final int edit_icon_default = 2131820815;

    public static final int edit_icon_gallery = 2131820816;

    public static final int edit_icon_icon_pack = 2131820817;

    public static final int edit_icon_pack_default = 2131820818;

    /**
     * Opens eight edit_quickbar_ fields, 2131820819 to 2131820826. add comes before add_to, so
     * add_to lands one higher at 2131820820.
     */
    public static final int edit_quickbar_add = 2131820819;

    public static final int edit_quickbar_add_to = 2131820820;

    public static final int edit_quickbar_colorize = 2131820821;

    public static final int edit_quickbar_icon = 2131820822;

    public static final int edit_quickbar_label = 2131820823;

    public static final int edit_quickbar_make_group = 2131820824;

    public static final int edit_quickbar_remove = 2131820825;

    public static final int edit_quickbar_search_mode = 2131820826;

    /**
     * Opens thirteen edit_shortcut_ fields, 2131820827 to 2131820839. show_in_all_apps,
     * show_in_app_drawers and show_in_quickdrawer sit at 2131820835, 2131820836 and 2131820837.
     */
    public static final int edit_shortcut_app_default = 2131820827;

    public static final int edit_shortcut_global_default = 2131820828;

    public static final int edit_shortcut_hide_in_app_drawers = 2131820829;

    public static final int edit_shortcut_icon_suggestions_title = 2131820830;

    public static final int edit_shortcut_is_shutter_title = 2131820831;

    public static final int edit_shortcut_pick_custom_title = 2131820832;

    public static final int edit_shortcut_restore_default = 2131820833;

    public static final int edit_shortcut_round_icon = 2131820834;

    public static final int edit_shortcut_show_in_all_apps = 2131820835;

    public static final int edit_shortcut_show_in_app_drawers = 2131820836;

    public static final int edit_shortcut_show_in_quickdrawer = 2131820837;

    public static final int edit_shortcut_traditional_icon = 2131820838;

    public static final int edit_shortcut_waiting_for_suggestions = 2131820839;

    public static final int enabled = 2131820840;

    public static final int event_in_time_placeholder = 2131820841;

    public static final int fab_transformation_scrim_behavior = 2131820842;

    public static final int fab_transformation_sheet_behavior = 2131820843;

    /**
     * Opens five faq_section_ fields at 2131820844 through 2131820848. faq_title follows them at
     * 2131820849.
     */
    public static final int faq_section_bugs = 2131820844;

    public static final int faq_section_feature_requests = 2131820845;

    public static final int faq_section_general = 2131820846;

    public static final int faq_section_google_now_integration = 2131820847;

    public static final int faq_section_upgrade = 2131820848;

    public static final int faq_title = 2131820849;

    public static final int feature_only = 2131820850;

    /**
     * Holds 2131820852, two above feature_only at 2131820850, so 2131820851 has no name here.
     */
    public static final int font_product_sans_regular = 2131820852;

    /**
     * Each _key field sits one above the field with the same name minus _key: this one is
     * 2131820853 against 2131820852. The pattern repeats up to 2131820862 and 2131820863, so in
     * this stretch each plain field is even and each _key field odd.
     */
    public static final int font_product_sans_regular_key = 2131820853;

    public static final int font_roboto_condensed_downloadable = 2131820854;

    public static final int font_roboto_condensed_downloadable_key = 2131820855;

    public static final int font_roboto_light_downloadable = 2131820856;

    public static final int font_roboto_light_downloadable_key = 2131820857;

    public static final int font_roboto_medium_downloadable = 2131820858;

    public static final int font_roboto_medium_downloadable_key = 2131820859;

    public static final int font_roboto_regular_downloadable = 2131820860;

    public static final int font_roboto_regular_downloadable_key = 2131820861;

    public static final int font_roboto_thin_downloadable = 2131820862;

    public static final int font_roboto_thin_downloadable_key = 2131820863;

    /**
     * Holds 2131820865, two above the last _key field at 2131820863, so this class leaves
     * 2131820864 unassigned.
     */
    public static final int fracta_process_name = 2131820865;

    public static final int frequently_asked_questions_title = 2131820866;

    public static final int get_icon_packs = 2131820867;

    public static final int get_plus = 2131820868;

    public static final int google = 2131820869;

    public static final int google_folder_name = 2131820871;

    public static final int google_now_connection_failed = 2131820872;

    public static final int google_now_disconnect_reload = 2131820873;

    public static final int google_now_feed_theme_title = 2131820874;

    public static final int google_now_integration_usp_summary_1 = 2131820875;

    public static final int google_now_integration_usp_summary_2 = 2131820876;

    public static final int google_now_integration_usp_title = 2131820877;

    public static final int google_now_no_connection_reload = 2131820878;

    public static final int google_now_no_connection_toast = 2131820879;

    public static final int google_now_plugin_banner_title = 2131820880;

    public static final int google_now_plugin_disclaimer = 2131820881;

    public static final int google_now_plugin_get_apk = 2131820882;

    public static final int google_now_plugin_installed = 2131820883;

    public static final int google_now_plugin_instructions_message = 2131820884;

    public static final int google_now_plugin_instructions_title = 2131820885;

    public static final int google_now_plugin_required_btn_negative = 2131820886;

    public static final int google_now_plugin_required_btn_positive = 2131820887;

    public static final int google_now_plugin_required_message = 2131820888;

    public static final int google_now_plugin_required_title = 2131820889;

    public static final int google_now_plugin_uninstalled = 2131820890;

    public static final int google_now_plugin_update_required_title = 2131820891;

    public static final int google_now_plugin_upgrade_message = 2131820892;

    public static final int google_play_launch_failed = 2131820893;

    public static final int grant_access = 2131820894;

    public static final int grant_permissions = 2131820895;

    /**
     * height holds 2131820896 and width holds 2131822055, 1159 apart. Paired dimension words here
     * share no numeric link that code could rely on.
     */
    public static final int height = 2131820896;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820897;

    /**
     * Holds 2131820899, two above hide_bottom_view_on_scroll_behavior at 2131820897, so no field
     * here holds 2131820898.
     */
    public static final int how_to_change_default_home_screen = 2131820899;

    /**
     * Opens eight iab_ fields at 2131820900 through 2131820907. The iap_ fields that follow begin
     * at 2131820908; the two prefixes are separate names and are not interchangeable.
     */
    public static final int iab_busy = 2131820900;

    public static final int iab_error = 2131820901;

    public static final int iab_unavailable_summary = 2131820902;

    public static final int iab_unavailable_title = 2131820903;

    public static final int iab_upgrade_to_plus_header_summary_no_hint = 2131820904;

    public static final int iab_upgrade_to_plus_header_summary_with_hint = 2131820905;

    public static final int iab_upgrade_to_plus_header_title_no_hint = 2131820906;

    public static final int iab_verify_purchase_error = 2131820907;

    /**
     * Opens seven iap_ fields, 2131820908 to 2131820914. plus_summary_1 and plus_summary_2 sit at
     * 2131820912 and 2131820913, just below plus_title.
     */
    public static final int iap_item_donate_summary = 2131820908;

    public static final int iap_item_donate_title = 2131820909;

    public static final int iap_item_plus_and_donate_summary = 2131820910;

    public static final int iap_item_plus_and_donate_title = 2131820911;

    public static final int iap_item_plus_summary_1 = 2131820912;

    public static final int iap_item_plus_summary_2 = 2131820913;

    public static final int iap_item_plus_title = 2131820914;

    /**
     * icon holds 2131820915 and icon_color holds 2131820916; the bare word comes before the longer
     * name that begins with it.
     */
    public static final int icon = 2131820915;

    public static final int icon_color = 2131820916;

    public static final int icon_indicator_info_app_shortcuts = 2131820917;

    public static final int icon_indicator_info_both = 2131820918;

    public static final int icon_indicator_info_panel = 2131820919;

    public static final int icon_indicator_scale_info = 2131820920;

    public static final int icon_indicator_scale_info_android_for_work = 2131820921;

    public static final int icon_pack_fallback_adaptive_pack = 2131820922;

    public static final int icon_pack_marshmallow = 2131820923;

    public static final int icon_pack_pixel_launcher = 2131820924;

    public static final int icon_pack_whiticon = 2131820925;

    public static final int icon_pack_xmas_ball = 2131820926;

    public static final int icon_pack_xmas_hat = 2131820927;

    /**
     * Three icon_scale_ title fields, custom, default and upgrade, take 2131820928 to 2131820930
     * in that order.
     */
    public static final int icon_scale_custom_title = 2131820928;

    public static final int icon_scale_default_title = 2131820929;

    public static final int icon_scale_upgrade_title = 2131820930;

    /**
     * Five icon_tint_picker_tint_ fields take 2131820931 to 2131820935, and icon_tint_picker_title
     * follows at 2131820936. tint precedes title because n (110) is lower than t (116).
     */
    public static final int icon_tint_picker_tint_color_gray = 2131820931;

    public static final int icon_tint_picker_tint_color_white = 2131820932;

    public static final int icon_tint_picker_tint_google = 2131820933;

    public static final int icon_tint_picker_tint_grid = 2131820934;

    public static final int icon_tint_picker_tint_stripes = 2131820935;

    public static final int icon_tint_picker_title = 2131820936;

    /**
     * Five iconpack_picker_dialog_reset_icons_ fields run 2131820937 to 2131820941 as cancel, msg,
     * ok, success_toast and title. iconpack_picker_mi_reset_icon_overrides follows at 2131820942.
     */
    public static final int iconpack_picker_dialog_reset_icons_cancel = 2131820937;

    public static final int iconpack_picker_dialog_reset_icons_msg = 2131820938;

    public static final int iconpack_picker_dialog_reset_icons_ok = 2131820939;

    public static final int iconpack_picker_dialog_reset_icons_success_toast = 2131820940;

    public static final int iconpack_picker_dialog_reset_icons_title = 2131820941;

    public static final int iconpack_picker_mi_reset_icon_overrides = 2131820942;

    /**
     * Despite url in the name, each image_url_ field holds an int, here 2131820943, not an
     * address. The run ends at image_url_usp_quickbar_dock_format with 2131820950.
     */
    public static final int image_url_adaptive_icon_matrix = 2131820943;

    public static final int image_url_supporter_wp_2019_1_thumb = 2131820944;

    public static final int image_url_supporter_wp_2019_2_thumb = 2131820945;

    public static final int image_url_supporter_wp_2019_3_thumb = 2131820946;

    public static final int image_url_supporter_wp_2019_4_thumb = 2131820947;

    public static final int image_url_supporter_wp_2019_5_thumb = 2131820948;

    public static final int image_url_usp_now_feed = 2131820949;

    public static final int image_url_usp_quickbar_dock_format = 2131820950;

    public static final int impassable_slide = 2131820951;

    public static final int import_activity_loading_msg = 2131820952;

    /**
     * Opens thirteen import_app_ fields, 2131820953 to 2131820965, each one above the last. With
     * no free int inside the run, a new name placed among them would need the later values to
     * move.
     */
    public static final int import_app_adw = 2131820953;

    public static final int import_app_adw_ex = 2131820954;

    public static final int import_app_apex = 2131820955;

    public static final int import_app_documents_provider = 2131820956;

    public static final int import_app_google = 2131820957;

    public static final int import_app_google_now = 2131820958;

    public static final int import_app_nova = 2131820959;

    public static final int import_app_pro = 2131820960;

    public static final int import_app_sd_card = 2131820961;

    public static final int import_app_sense = 2131820962;

    public static final int import_app_stock = 2131820963;

    public static final int import_app_touchwiz = 2131820964;

    public static final int import_app_trebuchet = 2131820965;

    public static final int import_basic = 2131820966;

    public static final int import_export_sdcard_unmounted = 2131820967;

    public static final int import_no_compatible_summary = 2131820968;

    public static final int import_no_compatible_title = 2131820969;

    public static final int import_note = 2131820970;

    public static final int import_notice_widget_more_options = 2131820971;

    public static final int import_notice_widget_success_title = 2131820972;

    public static final int import_placeholder_widget = 2131820973;

    public static final int import_security_exception = 2131820974;

    /**
     * Four import_source_ fields, app, backup, document and unknown, take 2131820975 to
     * 2131820978. import_title follows at 2131820979.
     */
    public static final int import_source_app = 2131820975;

    public static final int import_source_backup = 2131820976;

    public static final int import_source_document = 2131820977;

    public static final int import_source_unknown = 2131820978;

    public static final int import_title = 2131820979;

    public static final int in_case_you_missed_it = 2131820980;

    public static final int in_case_you_missed_it_summary = 2131820981;

    public static final int install_google_now_plugin_ad_title = 2131820982;

    public static final int install_widget_success = 2131820983;

    /**
     * select_all holds 2131820984 and unselect_all holds 2131820985, one apart. The matching names
     * give no reason to expect that spacing elsewhere.
     */
    public static final int item_picker_btn_select_all = 2131820984;

    public static final int item_picker_btn_unselect_all = 2131820985;

    /**
     * Holds 2131820991, six above item_picker_btn_unselect_all at 2131820985, so 2131820986 to
     * 2131820990 have no name in this class.
     */
    public static final int label_title = 2131820991;

    public static final int last_modified_prefix = 2131820992;

    public static final int later = 2131820993;

    public static final int launcher_activity_name = 2131820994;

    public static final int leave_review_on_later = 2131820995;

    public static final int leave_review_on_leave_review = 2131820996;

    public static final int leave_review_popup_message = 2131820997;

    public static final int leave_review_popup_title = 2131820998;

    public static final int legacy = 2131820999;

    /**
     * let_me_pick holds 2131821000, the first value here whose last three digits roll over to 000.
     * The field is an ordinary int; the round number does not mark any boundary between groups.
     */
    public static final int let_me_pick = 2131821000;

    public static final int line = 2131821001;

    public static final int live_wallpaper_description = 2131821002;

    public static final int margin_note = 2131821003;

    public static final int match_theme_title = 2131821004;

    /**
     * Holds 2131821012, eight above match_theme_title at 2131821004, so the seven numbers
     * 2131821005 to 2131821011 have no name here.
     */
    public static final int message_success_clear_search_history = 2131821012;

    public static final int message_undo_remove = 2131821013;

    public static final int migration_cling_import = 2131821014;

    public static final int migration_cling_keep_current = 2131821015;

    public static final int mtrl_chip_close_icon_content_description = 2131821016;

    public static final int must_enable_shutters = 2131821017;

    /**
     * never (2131821018), no (2131821019) and none (2131821021) are short words that can clash
     * with same-named fields from other on-demand static imports. no_icon_pack sits between no and
     * none at 2131821020, because the underscore is lower than the letter n.
     */
    public static final int never = 2131821018;

    public static final int no = 2131821019;

    public static final int no_icon_pack = 2131821020;

    public static final int none = 2131821021;

    public static final int note_requires_api_23 = 2131821022;

    public static final int notification_permission_setting_summary = 2131821023;

    public static final int notification_permission_setting_title = 2131821024;

    public static final int nougat = 2131821025;

    public static final int now = 2131821026;

    /**
     * off holds 2131821027 and on holds 2131821028. These are separate from abc_capital_off and
     * abc_capital_on, whose values are 477 lower, so a caller must pick the field it means rather
     * than rely on matching words.
     */
    public static final int off = 2131821027;

    public static final int on = 2131821028;

    /**
     * Opens nineteen onboarding_ fields, 2131821029 through 2131821047, grouped by the word after
     * onboarding_: all_apps_style, import, loading, search, storage_permission and widgets.
     */
    public static final int onboarding_all_apps_style_add_button = 2131821029;

    public static final int onboarding_all_apps_style_add_button_info = 2131821030;

    public static final int onboarding_all_apps_style_button = 2131821031;

    public static final int onboarding_all_apps_style_swipe = 2131821032;

    public static final int onboarding_all_apps_style_title = 2131821033;

    public static final int onboarding_import_button_text = 2131821034;

    public static final int onboarding_import_title = 2131821035;

    public static final int onboarding_loading_message = 2131821036;

    public static final int onboarding_loading_toast_message = 2131821037;

    public static final int onboarding_search_glance_widget = 2131821038;

    public static final int onboarding_search_style_dock = 2131821039;

    public static final int onboarding_search_style_none = 2131821040;

    public static final int onboarding_search_style_pill = 2131821041;

    public static final int onboarding_search_style_title = 2131821042;

    public static final int onboarding_search_style_top = 2131821043;

    public static final int onboarding_storage_permission_description_1 = 2131821044;

    public static final int onboarding_storage_permission_description_2 = 2131821045;

    public static final int onboarding_storage_permission_title = 2131821046;

    public static final int onboarding_widgets_title = 2131821047;

    public static final int one_last_thing = 2131821048;

    /**
     * Holds 2131821050, two above one_last_thing at 2131821048, so no field here holds 2131821049.
     */
    public static final int open_weather_map = 2131821050;

    public static final int oreo = 2131821051;

    public static final int overview_actiondash_summary = 2131821052;

    public static final int overview_actiondash_title = 2131821053;

    public static final int pages = 2131821054;

    public static final int password_toggle_content_description = 2131821055;

    /**
     * Four path_password_ fields take 2131821056 to 2131821059, and despite path in the names they
     * are ints. password_toggle_content_description at 2131821055 precedes them, since s sorts
     * before t in the third letter.
     */
    public static final int path_password_eye = 2131821056;

    public static final int path_password_eye_mask_strike_through = 2131821057;

    public static final int path_password_eye_mask_visible = 2131821058;

    public static final int path_password_strike_through = 2131821059;

    /**
     * Holds 2131821062, three above path_password_strike_through at 2131821059, so 2131821060 and
     * 2131821061 have no name in this class.
     */
    public static final int permission_denied_message_location = 2131821062;

    /**
     * Four permission_name_ fields take 2131821063 through 2131821066: call_phone, read_calendar,
     * read_contacts and read_mail. read_calendar comes before read_contacts, since a precedes o.
     */
    public static final int permission_name_call_phone = 2131821063;

    public static final int permission_name_read_calendar = 2131821064;

    public static final int permission_name_read_contacts = 2131821065;

    public static final int permission_name_read_mail = 2131821066;

    public static final int permission_phone_rationale = 2131821067;

    public static final int permission_required = 2131821068;

    public static final int permission_storage_required_backups = 2131821069;

    public static final int permission_storage_required_image = 2131821070;

    /**
     * Holds 2131821073, three above permission_storage_required_image at 2131821070, so 2131821071
     * and 2131821072 are unassigned here.
     */
    public static final int pick_icon_no_icon_definitions = 2131821073;

    public static final int pick_icon_no_icon_pack = 2131821074;

    public static final int pick_icon_no_icons = 2131821075;

    public static final int pick_icon_subtitle = 2131821076;

    public static final int pixel = 2131821077;

    public static final int pixel_launcher_features_helper_dock_tint_instructions = 2131821078;

    public static final int pixel_launcher_features_helper_dock_tint_title = 2131821079;

    public static final int pixel_launcher_features_helper_page_indicator_instructions = 2131821080;

    public static final int pixel_launcher_features_helper_page_indicator_title = 2131821081;

    public static final int pixel_launcher_features_helper_title = 2131821082;

    public static final int play_folder_name = 2131821083;

    public static final int please_grant_permissions = 2131821084;

    public static final int plus = 2131821085;

    /**
     * Opens ten popup_menu_ fields, 2131821086 to 2131821095, with change_shutter first and
     * use_folder last.
     */
    public static final int popup_menu_change_shutter = 2131821086;

    public static final int popup_menu_colorize = 2131821087;

    public static final int popup_menu_create_shutter = 2131821088;

    public static final int popup_menu_edit_widget = 2131821089;

    public static final int popup_menu_play_store = 2131821090;

    public static final int popup_menu_remove_shutter = 2131821091;

    public static final int popup_menu_select_folder_apps = 2131821092;

    public static final int popup_menu_sort_folder = 2131821093;

    public static final int popup_menu_use_cover = 2131821094;

    public static final int popup_menu_use_folder = 2131821095;

    /**
     * Opens the largest prefix group in the class. preference_ fields run from 2131821096 here to
     * 2131821523 at preference_workspace_vertical_margin_title: 428 names on 428 consecutive
     * values, with no number skipped.
     */
    public static final int preference_action_bar_color = 2131821096;

    public static final int preference_action_search_background_color = 2131821097;

    public static final int preference_action_search_summary = 2131821098;

    public static final int preference_adaptive_drag_summary = 2131821099;

    public static final int preference_adaptive_drag_title = 2131821100;

    public static final int preference_adaptive_style_activity_title = 2131821101;

    public static final int preference_add_glance_widget_title = 2131821102;

    public static final int preference_add_weather_widget_title = 2131821103;

    public static final int preference_advanced_group_title = 2131821104;

    public static final int preference_all_apps_add_desktop_icon_message = 2131821105;

    public static final int preference_all_apps_add_desktop_icon_title = 2131821106;

    public static final int preference_all_apps_background_color = 2131821107;

    public static final int preference_all_apps_folder_background_color = 2131821108;

    public static final int preference_all_apps_grid_summary = 2131821109;

    public static final int preference_all_apps_grid_title = 2131821110;

    public static final int preference_all_apps_group_title = 2131821111;

    public static final int preference_all_apps_scroll_effect = 2131821112;

    public static final int preference_all_apps_search_bar_color_title = 2131821113;

    public static final int preference_all_apps_search_bar_title = 2131821114;

    public static final int preference_all_apps_search_title = 2131821115;

    public static final int preference_all_apps_show_apps_in_folders = 2131821116;

    public static final int preference_all_apps_show_folders_first = 2131821117;

    public static final int preference_all_apps_style_title = 2131821118;

    public static final int preference_all_apps_usage_warning = 2131821119;

    public static final int preference_api_debug_summary = 2131821120;

    public static final int preference_api_debug_title = 2131821121;

    /**
     * Each app_anim_mode pair puts _key one below _title: app_reveal at 2131821122 and 2131821123,
     * circular_reveal at 2131821124 and 2131821125, reveal at 2131821126 and 2131821127. Despite
     * its name, each key field is an int, not a string.
     */
    public static final int preference_app_anim_mode_app_reveal_key = 2131821122;

    public static final int preference_app_anim_mode_app_reveal_title = 2131821123;

    public static final int preference_app_anim_mode_circular_reveal_key = 2131821124;

    public static final int preference_app_anim_mode_circular_reveal_title = 2131821125;

    public static final int preference_app_anim_mode_reveal_key = 2131821126;

    public static final int preference_app_anim_mode_reveal_title = 2131821127;

    public static final int preference_app_drawer_folder_match_all_apps_background_title = 2131821128;

    public static final int preference_app_drawer_folders_settings_title = 2131821129;

    public static final int preference_app_drawer_new_folder_toggle_title = 2131821130;

    public static final int preference_app_drawer_predictive_app_title = 2131821131;

    public static final int preference_app_drawer_save_state_note = 2131821132;

    public static final int preference_app_drawer_save_state_title = 2131821133;

    public static final int preference_app_drawer_sort_mode_title = 2131821134;

    public static final int preference_app_drawers_settings_summary = 2131821135;

    public static final int preference_app_drawers_settings_title = 2131821136;

    public static final int preference_app_shortcut_style_title = 2131821137;

    public static final int preference_app_shortcuts_info = 2131821138;

    public static final int preference_app_shortcuts_title = 2131821139;

    public static final int preference_app_theme_title = 2131821140;

    public static final int preference_appearance_title = 2131821141;

    public static final int preference_auto_add_shortcuts_summary = 2131821142;

    public static final int preference_auto_add_shortcuts_title = 2131821143;

    public static final int preference_auto_covers_enabled_summary = 2131821144;

    public static final int preference_auto_covers_enabled_title = 2131821145;

    public static final int preference_backup_and_restore_summary = 2131821146;

    public static final int preference_backup_and_restore_title = 2131821147;

    public static final int preference_backup_export_summary = 2131821148;

    public static final int preference_backup_export_title = 2131821149;

    public static final int preference_backup_heading = 2131821150;

    public static final int preference_backup_location_info = 2131821151;

    public static final int preference_backup_location_message = 2131821152;

    public static final int preference_backup_location_title = 2131821153;

    public static final int preference_backup_restore_summary = 2131821154;

    public static final int preference_backup_restore_title = 2131821155;

    public static final int preference_backup_save_file_title = 2131821156;

    public static final int preference_backup_widget_warning_summary = 2131821157;

    public static final int preference_become_supporter_banner_cancel_message = 2131821158;

    public static final int preference_become_supporter_banner_summary = 2131821159;

    public static final int preference_become_supporter_banner_title = 2131821160;

    public static final int preference_become_supporter_snackbar = 2131821161;

    public static final int preference_become_supporter_title = 2131821162;

    public static final int preference_calendar_icon_mode_disabled = 2131821163;

    public static final int preference_calendar_icon_mode_summary = 2131821164;

    public static final int preference_calendar_icon_mode_title = 2131821165;

    /**
     * Six preference_category_ fields take 2131821166 to 2131821171. other at 2131821170 comes
     * just before other_stuff at 2131821171.
     */
    public static final int preference_category_behavior = 2131821166;

    public static final int preference_category_configuration = 2131821167;

    public static final int preference_category_fun_stuff = 2131821168;

    public static final int preference_category_general = 2131821169;

    public static final int preference_category_other = 2131821170;

    public static final int preference_category_other_stuff = 2131821171;

    public static final int preference_changelog_title = 2131821172;

    public static final int preference_check_purchase_title = 2131821173;

    public static final int preference_clear_quickcuts_cache_summary = 2131821174;

    public static final int preference_clear_quickcuts_cache_title = 2131821175;

    public static final int preference_colors_summary = 2131821176;

    public static final int preference_colors_summary_dynamic = 2131821177;

    public static final int preference_colors_title = 2131821178;

    public static final int preference_cover_indicator_display_mode_title = 2131821179;

    public static final int preference_covers_title = 2131821180;

    public static final int preference_crash_tracking_email_summary = 2131821181;

    public static final int preference_crash_tracking_email_title = 2131821182;

    public static final int preference_credits_title = 2131821183;

    public static final int preference_dark_status_bar = 2131821184;

    public static final int preference_debug_title = 2131821185;

    public static final int preference_desktop_summary = 2131821186;

    public static final int preference_desktop_title = 2131821187;

    public static final int preference_display_smart_size_icon_debug_summary = 2131821188;

    public static final int preference_display_smart_size_icon_debug_title = 2131821189;

    public static final int preference_display_summary = 2131821190;

    public static final int preference_display_title = 2131821191;

    public static final int preference_dock_style_no_color_warning_message = 2131821192;

    public static final int preference_dock_style_no_color_warning_title = 2131821193;

    public static final int preference_dock_summary = 2131821194;

    public static final int preference_dock_swipe_mode_title = 2131821195;

    public static final int preference_dock_tint_title = 2131821196;

    public static final int preference_donate_summary = 2131821197;

    public static final int preference_donate_title = 2131821198;

    public static final int preference_donor_thanks = 2131821199;

    public static final int preference_double_tap_delay_title = 2131821200;

    public static final int preference_double_tap_trigger_configure_title = 2131821201;

    public static final int preference_double_tap_trigger_title = 2131821202;

    public static final int preference_dynamic_adaptive_icons_title = 2131821203;

    public static final int preference_fallback_adaptive_icon_summary = 2131821204;

    public static final int preference_fallback_adaptive_icon_title = 2131821205;

    public static final int preference_faq_summary = 2131821206;

    public static final int preference_feedback_title = 2131821207;

    public static final int preference_folder_background_color = 2131821208;

    public static final int preference_folder_icon_color = 2131821209;

    public static final int preference_folder_icon_preset_title = 2131821210;

    public static final int preference_folder_preview_layout_title = 2131821211;

    public static final int preference_folder_settings_summary = 2131821212;

    public static final int preference_folder_settings_title = 2131821213;

    /**
     * Opens fifteen preference_folder_style_ fields, 2131821214 to 2131821228. Each shape name
     * except legacy is followed by its _outline form one higher, as circle at 2131821216 and
     * circle_outline at 2131821217.
     */
    public static final int preference_folder_style_adaptive = 2131821214;

    public static final int preference_folder_style_adaptive_outline = 2131821215;

    public static final int preference_folder_style_circle = 2131821216;

    public static final int preference_folder_style_circle_outline = 2131821217;

    public static final int preference_folder_style_legacy = 2131821218;

    public static final int preference_folder_style_round_square = 2131821219;

    public static final int preference_folder_style_round_square_outline = 2131821220;

    public static final int preference_folder_style_square = 2131821221;

    public static final int preference_folder_style_square_outline = 2131821222;

    public static final int preference_folder_style_squircle = 2131821223;

    public static final int preference_folder_style_squircle_outline = 2131821224;

    public static final int preference_folder_style_teardrop = 2131821225;

    public static final int preference_folder_style_teardrop_outline = 2131821226;

    public static final int preference_folder_style_touchwiz = 2131821227;

    public static final int preference_folder_style_touchwiz_outline = 2131821228;

    public static final int preference_folders_group_title = 2131821229;

    public static final int preference_folders_settings_title = 2131821230;

    public static final int preference_folders_title = 2131821231;

    public static final int preference_font_override_title = 2131821232;

    public static final int preference_general_title = 2131821233;

    public static final int preference_gestures_title = 2131821234;

    public static final int preference_global_theme_title = 2131821235;

    public static final int preference_google_now_feed_note_disables_quickdrawer = 2131821236;

    public static final int preference_google_now_feed_note_missing_bridge = 2131821237;

    public static final int preference_google_now_feed_note_must_be_system_app = 2131821238;

    public static final int preference_google_now_feed_system_app_instructions = 2131821239;

    public static final int preference_google_now_feed_title = 2131821240;

    public static final int preference_grant_permission_in_settings = 2131821241;

    public static final int preference_group_dock_appearance_title = 2131821242;

    public static final int preference_has_moved = 2131821243;

    public static final int preference_help_title = 2131821244;

    public static final int preference_hidden_apps_title = 2131821245;

    public static final int preference_hide_desktop_apps_title = 2131821246;

    public static final int preference_home_button_double_tap_trigger_configure_title = 2131821247;

    public static final int preference_home_button_double_tap_trigger_title = 2131821248;

    public static final int preference_home_button_single_tap_trigger_configure_title = 2131821249;

    public static final int preference_home_button_single_tap_trigger_title = 2131821250;

    /**
     * Holds 2131821251, between the single_tap and triple_tap fields: trigger sorts after single
     * and before triple, since g precedes p. Its place reflects the name only.
     */
    public static final int preference_home_button_trigger_title = 2131821251;

    public static final int preference_home_button_triple_tap_trigger_configure_title = 2131821252;

    public static final int preference_home_button_triple_tap_trigger_title = 2131821253;

    public static final int preference_home_screens_title = 2131821254;

    public static final int preference_horizontal = 2131821255;

    public static final int preference_hotseat_background = 2131821256;

    public static final int preference_hotseat_infinite_scroll = 2131821257;

    public static final int preference_hotseat_summary_off = 2131821258;

    public static final int preference_hotseat_title = 2131821259;

    public static final int preference_hotseat_width_title = 2131821260;

    public static final int preference_icon_appearance_title = 2131821261;

    public static final int preference_icon_indicator_scale_color_title = 2131821262;

    public static final int preference_icon_indicator_scale_title = 2131821263;

    public static final int preference_icon_indicator_style_title = 2131821264;

    public static final int preference_icon_pack_title = 2131821265;

    public static final int preference_icon_resize_to_grid_summary = 2131821266;

    public static final int preference_icon_resize_to_grid_title = 2131821267;

    public static final int preference_icon_scale_title = 2131821268;

    /**
     * Six preference_icon_shape_ fields take 2131821269 to 2131821274, with rounded_square at
     * 2131821270 one below square at 2131821271.
     */
    public static final int preference_icon_shape_circle = 2131821269;

    public static final int preference_icon_shape_rounded_square = 2131821270;

    public static final int preference_icon_shape_square = 2131821271;

    public static final int preference_icon_shape_squircle = 2131821272;

    public static final int preference_icon_shape_teardrop = 2131821273;

    public static final int preference_icon_shape_touchwiz = 2131821274;

    public static final int preference_icon_style_title = 2131821275;

    public static final int preference_icon_style_using_icon_pack_note = 2131821276;

    public static final int preference_icons_and_app_shortcuts_title = 2131821277;

    public static final int preference_icons_appearance = 2131821278;

    public static final int preference_icons_indicators_title = 2131821279;

    public static final int preference_icons_summary = 2131821280;

    public static final int preference_icons_title = 2131821281;

    public static final int preference_import_heading = 2131821282;

    public static final int preference_import_summary = 2131821283;

    public static final int preference_import_title = 2131821284;

    public static final int preference_indicator_display_mode_title = 2131821285;

    public static final int preference_info_search_history = 2131821286;

    public static final int preference_item_colors_title = 2131821287;

    public static final int preference_leave_review_title = 2131821288;

    public static final int preference_lock_desktop_summary = 2131821289;

    /**
     * preference_lock_desktop_summary holds 2131821289 and this title holds 2131821290.
     * action_lock_desktop sits far lower at 2131820609, so names sharing lock_desktop are not
     * grouped by value.
     */
    public static final int preference_lock_desktop_title = 2131821290;

    public static final int preference_misc_title = 2131821291;

    public static final int preference_more_title = 2131821292;

    public static final int preference_my_other_apps_summary = 2131821293;

    public static final int preference_my_other_apps_title = 2131821294;

    public static final int preference_no_permission = 2131821295;

    public static final int preference_notif_dot_apps_title = 2131821296;

    public static final int preference_onboarding_enabled_summary = 2131821297;

    public static final int preference_onboarding_enabled_title = 2131821298;

    public static final int preference_onboarding_has_reset = 2131821299;

    public static final int preference_open_app_anim_title = 2131821300;

    public static final int preference_open_cover_double_tap_delay_note = 2131821301;

    public static final int preference_open_cover_method_both_title = 2131821302;

    public static final int preference_open_cover_method_double_tap_title = 2131821303;

    public static final int preference_open_cover_method_swipe_prioritized_summary = 2131821304;

    public static final int preference_open_cover_method_swipe_prioritized_title = 2131821305;

    public static final int preference_open_cover_method_swipe_smart_summary = 2131821306;

    public static final int preference_open_cover_method_swipe_smart_title = 2131821307;

    public static final int preference_open_cover_method_title = 2131821308;

    public static final int preference_osl_title = 2131821309;

    public static final int preference_override_icon_scale_summary = 2131821310;

    public static final int preference_override_icon_shape_title = 2131821311;

    public static final int preference_page_indicator_color = 2131821312;

    public static final int preference_page_indicator_title = 2131821313;

    public static final int preference_permission_required_summary = 2131821314;

    public static final int preference_pinch_in_trigger_configure_title = 2131821315;

    public static final int preference_pinch_in_trigger_title = 2131821316;

    public static final int preference_pinch_out_trigger_configure_title = 2131821317;

    public static final int preference_pinch_out_trigger_title = 2131821318;

    public static final int preference_pinch_title = 2131821319;

    public static final int preference_popups_summary = 2131821320;

    public static final int preference_popups_title = 2131821321;

    public static final int preference_presets_title = 2131821322;

    public static final int preference_prioritize_round_icons_summary = 2131821323;

    public static final int preference_prioritize_round_icons_title = 2131821324;

    public static final int preference_privacy_policy_title = 2131821325;

    /**
     * Opens twelve preference_purchase_state_ fields, 2131821326 to 2131821337. Each report or
     * troubleshoot instructions field is followed by its _tap_here variant one higher, as
     * report_instructions at 2131821330 and 2131821331.
     */
    public static final int preference_purchase_state_message_1 = 2131821326;

    public static final int preference_purchase_state_not_purchased = 2131821327;

    public static final int preference_purchase_state_purchased = 2131821328;

    public static final int preference_purchase_state_rechecking = 2131821329;

    public static final int preference_purchase_state_report_instructions = 2131821330;

    public static final int preference_purchase_state_report_instructions_tap_here = 2131821331;

    public static final int preference_purchase_state_summary_donate = 2131821332;

    public static final int preference_purchase_state_summary_plus = 2131821333;

    public static final int preference_purchase_state_summary_supporter_year = 2131821334;

    public static final int preference_purchase_state_title = 2131821335;

    public static final int preference_purchase_state_troubleshoot_instructions = 2131821336;

    public static final int preference_purchase_state_troubleshoot_instructions_tap_here = 2131821337;

    public static final int preference_quickaction_group_title = 2131821338;

    public static final int preference_quickbar_customize_title = 2131821339;

    public static final int preference_quickbar_none_details_summary = 2131821340;

    public static final int preference_quickbar_summary = 2131821341;

    public static final int preference_quickbar_title = 2131821342;

    public static final int preference_quickbar_type_title = 2131821343;

    public static final int preference_quickcut_apps_early_warning = 2131821344;

    public static final int preference_quickcut_apps_found_message = 2131821345;

    public static final int preference_quickcut_apps_found_summary = 2131821346;

    public static final int preference_quickcut_force_recheck_message = 2131821347;

    public static final int preference_quickcut_force_recheck_title = 2131821348;

    public static final int preference_quickcut_no_apps_found_message = 2131821349;

    public static final int preference_quickcut_no_apps_found_summary = 2131821350;

    public static final int preference_quickcut_no_apps_found_title = 2131821351;

    public static final int preference_quickcut_set_default_launcher_summary = 2131821352;

    public static final int preference_quickdrawer_auto_hide_dragged_apps_summary = 2131821353;

    public static final int preference_quickdrawer_auto_hide_dragged_apps_title = 2131821354;

    public static final int preference_quickdrawer_background_color = 2131821355;

    public static final int preference_quickdrawer_letter_shortcuts_warning = 2131821356;

    public static final int preference_quickdrawer_options_disabled_for_google_now = 2131821357;

    public static final int preference_quickdrawer_show_index_shortcuts_title = 2131821358;

    public static final int preference_quickdrawer_summary = 2131821359;

    public static final int preference_quickdrawer_title = 2131821360;

    public static final int preference_quickedit_title = 2131821361;

    public static final int preference_quickfind_mode_title = 2131821362;

    public static final int preference_quickpage_background_color = 2131821363;

    public static final int preference_quickpage_enabled_title = 2131821364;

    public static final int preference_quickpage_info_customize = 2131821365;

    public static final int preference_quickpage_info_grid_size = 2131821366;

    public static final int preference_quickpage_summary = 2131821367;

    public static final int preference_quickpage_title = 2131821368;

    /**
     * Opens fourteen preference_quickpanel_ fields, 2131821369 to 2131821382. The
     * custom_shortcuts_limit_message field at 2131821371 is only a number and sets no limit
     * itself.
     */
    public static final int preference_quickpanel_app_settings_title = 2131821369;

    public static final int preference_quickpanel_background_color = 2131821370;

    public static final int preference_quickpanel_custom_shortcuts_limit_message = 2131821371;

    public static final int preference_quickpanel_custom_title = 2131821372;

    public static final int preference_quickpanel_edit_screens_title = 2131821373;

    public static final int preference_quickpanel_empty_note = 2131821374;

    public static final int preference_quickpanel_master_switch_summary = 2131821375;

    public static final int preference_quickpanel_sort_by_name_title = 2131821376;

    public static final int preference_quickpanel_summary = 2131821377;

    public static final int preference_quickpanel_sys_settings_title = 2131821378;

    public static final int preference_quickpanel_title = 2131821379;

    public static final int preference_quickpanel_toggle_lock_desktop_title = 2131821380;

    public static final int preference_quickpanel_wallpapers_title = 2131821381;

    public static final int preference_quickpanel_widgets_title = 2131821382;

    public static final int preference_quicktheme_default = 2131821383;

    public static final int preference_quicktheme_summary = 2131821384;

    public static final int preference_quicktheme_summary_alt = 2131821385;

    public static final int preference_quicktheme_title = 2131821386;

    public static final int preference_restart_summary = 2131821387;

    public static final int preference_restart_title = 2131821388;

    public static final int preference_restore_default_layout_message = 2131821389;

    public static final int preference_restore_default_layout_summary = 2131821390;

    public static final int preference_restore_default_layout_title = 2131821391;

    public static final int preference_screen_orientation_title = 2131821392;

    public static final int preference_screen_padding = 2131821393;

    public static final int preference_screen_padding_vertical = 2131821394;

    public static final int preference_scrolling_folders_title = 2131821395;

    public static final int preference_scrolling_wallpaper_title = 2131821396;

    public static final int preference_search_bar_color = 2131821397;

    public static final int preference_search_bar_corners = 2131821398;

    public static final int preference_search_box_color = 2131821399;

    public static final int preference_search_engine_settings_title = 2131821400;

    public static final int preference_search_history_title = 2131821401;

    /**
     * Six preference_search_source_ fields take 2131821402 to 2131821407, and
     * preference_search_sources follows at 2131821408. After source, the underscore (code 95)
     * sorts below the plural s (code 115).
     */
    public static final int preference_search_source_apps = 2131821402;

    public static final int preference_search_source_contacts = 2131821403;

    public static final int preference_search_source_history = 2131821404;

    public static final int preference_search_source_remote = 2131821405;

    public static final int preference_search_source_settings = 2131821406;

    public static final int preference_search_source_system_settings = 2131821407;

    public static final int preference_search_sources = 2131821408;

    public static final int preference_send_app_list_summary = 2131821409;

    public static final int preference_send_app_list_title = 2131821410;

    public static final int preference_send_layout_summary = 2131821411;

    public static final int preference_send_layout_title = 2131821412;

    public static final int preference_set_default_launcher_summary = 2131821413;

    public static final int preference_set_default_launcher_title = 2131821414;

    public static final int preference_shortcuts_summary = 2131821415;

    public static final int preference_shortcuts_title = 2131821416;

    public static final int preference_show_all_apps_tips_summary = 2131821417;

    public static final int preference_show_all_apps_tips_title = 2131821418;

    public static final int preference_show_exclusive_features_summary = 2131821419;

    public static final int preference_show_exclusive_features_title = 2131821420;

    /**
     * Eight preference_show_icon_labels_ fields span 2131821421 to 2131821428. The bare _title at
     * 2131821424 comes before the four _title_ variants, which take 2131821425 to 2131821428.
     */
    public static final int preference_show_icon_labels_desktop = 2131821421;

    public static final int preference_show_icon_labels_folder = 2131821422;

    public static final int preference_show_icon_labels_quickpage = 2131821423;

    public static final int preference_show_icon_labels_title = 2131821424;

    public static final int preference_show_icon_labels_title_all_apps = 2131821425;

    public static final int preference_show_icon_labels_title_desktop = 2131821426;

    public static final int preference_show_icon_labels_title_folders = 2131821427;

    public static final int preference_show_icon_labels_title_quickpage = 2131821428;

    public static final int preference_show_onboarding_title = 2131821429;

    public static final int preference_show_page_indicators = 2131821430;

    public static final int preference_show_section_index_title = 2131821431;

    public static final int preference_show_status_bar = 2131821432;

    public static final int preference_show_workspace_shadow_title = 2131821433;

    public static final int preference_shutter_background_color = 2131821434;

    public static final int preference_shutters_enabled_title = 2131821435;

    public static final int preference_status_bar_color = 2131821436;

    public static final int preference_suggestions_title = 2131821437;

    public static final int preference_summary_quicktheme = 2131821438;

    public static final int preference_summary_search_sources = 2131821439;

    public static final int preference_supporter_2016_thanks = 2131821440;

    /**
     * preference_swipe_ fields run from 2131821441 here to preference_swipe_up_trigger_title at
     * 2131821460. For each swipe variant the configure_title field sits one below its plain title,
     * as down_multi at 2131821441 and 2131821442.
     */
    public static final int preference_swipe_down_multi_trigger_configure_title = 2131821441;

    public static final int preference_swipe_down_multi_trigger_title = 2131821442;

    public static final int preference_swipe_down_single_trigger_configure_title = 2131821443;

    public static final int preference_swipe_down_single_trigger_title = 2131821444;

    public static final int preference_swipe_down_trigger_title = 2131821445;

    public static final int preference_swipe_horizontal_title = 2131821446;

    public static final int preference_swipe_left_edge_trigger_configure_title = 2131821447;

    public static final int preference_swipe_left_edge_trigger_title = 2131821448;

    public static final int preference_swipe_leftmost_screen_trigger_configure_title = 2131821449;

    public static final int preference_swipe_leftmost_screen_trigger_title = 2131821450;

    public static final int preference_swipe_open_all_apps = 2131821451;

    public static final int preference_swipe_right_edge_trigger_configure_title = 2131821452;

    public static final int preference_swipe_right_edge_trigger_title = 2131821453;

    public static final int preference_swipe_rightmost_screen_trigger_configure_title = 2131821454;

    public static final int preference_swipe_rightmost_screen_trigger_title = 2131821455;

    public static final int preference_swipe_up_multi_trigger_configure_title = 2131821456;

    public static final int preference_swipe_up_multi_trigger_title = 2131821457;

    public static final int preference_swipe_up_single_trigger_configure_title = 2131821458;

    public static final int preference_swipe_up_single_trigger_title = 2131821459;

    public static final int preference_swipe_up_trigger_title = 2131821460;

    public static final int preference_tap_empty_space = 2131821461;

    public static final int preference_terms_of_service_title = 2131821462;

    public static final int preference_theme_default = 2131821463;

    public static final int preference_theme_title = 2131821464;

    public static final int preference_title_action_search = 2131821465;

    public static final int preference_title_erase_search_history = 2131821466;

    public static final int preference_trigger_picker_title = 2131821467;

    public static final int preference_triple_tap_trigger_configure_title = 2131821468;

    public static final int preference_triple_tap_trigger_title = 2131821469;

    /**
     * preference_unread_badge_ fields take 2131821470 to 2131821475, and preference_unread_count_
     * fields continue from 2131821476 to 2131821485.
     */
    public static final int preference_unread_badge_apps_title = 2131821470;

    public static final int preference_unread_badge_enabled_title = 2131821471;

    public static final int preference_unread_badge_icon_color_title = 2131821472;

    public static final int preference_unread_badge_style = 2131821473;

    public static final int preference_unread_badge_style_title = 2131821474;

    public static final int preference_unread_badge_summary = 2131821475;

    public static final int preference_unread_count_accept_message = 2131821476;

    public static final int preference_unread_count_basic_select_all_title = 2131821477;

    public static final int preference_unread_count_basic_title = 2131821478;

    public static final int preference_unread_count_can_be_inaccurate_warning_message = 2131821479;

    public static final int preference_unread_count_can_be_inaccurate_warning_title = 2131821480;

    public static final int preference_unread_count_must_enable_tooltip = 2131821481;

    public static final int preference_unread_count_native_title = 2131821482;

    public static final int preference_unread_count_no_apps_found_summary = 2131821483;

    public static final int preference_unread_count_summary = 2131821484;

    public static final int preference_unread_count_title = 2131821485;

    public static final int preference_unread_google_mail_config_title = 2131821486;

    public static final int preference_use_animated_clock_icon_summary = 2131821487;

    public static final int preference_use_animated_clock_icon_title = 2131821488;

    public static final int preference_use_legacy_app_shortcut_title = 2131821489;

    public static final int preference_version_summary = 2131821490;

    /**
     * preference_version_summary holds 2131821490 and this title holds 2131821491. As with other
     * such pairs, the summary is the lower of the two.
     */
    public static final int preference_version_title = 2131821491;

    public static final int preference_vertical = 2131821492;

    public static final int preference_wallpaper_app_summary = 2131821493;

    public static final int preference_wallpaper_app_title = 2131821494;

    public static final int preference_wallpaper_default = 2131821495;

    public static final int preference_wallpaper_title = 2131821496;

    public static final int preference_weather_add_notice = 2131821497;

    public static final int preference_weather_app_title = 2131821498;

    public static final int preference_weather_fence_radius_title = 2131821499;

    public static final int preference_weather_fence_time_title = 2131821500;

    public static final int preference_weather_info = 2131821501;

    public static final int preference_weather_location_permission_summary = 2131821502;

    public static final int preference_weather_location_permission_title = 2131821503;

    public static final int preference_weather_provider = 2131821504;

    public static final int preference_weather_summary = 2131821505;

    public static final int preference_weather_summary_dynamic = 2131821506;

    public static final int preference_weather_title = 2131821507;

    public static final int preference_weather_units_title = 2131821508;

    public static final int preference_weather_update_frequency_warning_summary = 2131821509;

    public static final int preference_whats_new_summary = 2131821510;

    public static final int preference_whats_new_title = 2131821511;

    public static final int preference_widget_overlap_summary = 2131821512;

    public static final int preference_widget_overlap_title = 2131821513;

    public static final int preference_widget_padding_title = 2131821514;

    public static final int preference_workspace_double_tap_trigger_title = 2131821515;

    public static final int preference_workspace_grid_title = 2131821516;

    public static final int preference_workspace_horizontal_margin_title = 2131821517;

    public static final int preference_workspace_infinite_scroll = 2131821518;

    public static final int preference_workspace_scroll_effect = 2131821519;

    public static final int preference_workspace_shortcuts_title = 2131821520;

    public static final int preference_workspace_title = 2131821521;

    public static final int preference_workspace_triple_tap_trigger_title = 2131821522;

    /**
     * Holds 2131821523 and ends the preference_ group. preferences_icon_badges_group_title follows
     * at 2131821524, since after preference the underscore sorts below the letter s.
     */
    public static final int preference_workspace_vertical_margin_title = 2131821523;

    public static final int preferences_icon_badges_group_title = 2131821524;

    public static final int preferences_unread_badge_group_title = 2131821525;

    /**
     * Holds 2131821527, two above preferences_unread_badge_group_title at 2131821525, so
     * 2131821526 belongs to no field here. It opens thirty-three quickbar_ fields ending at
     * 2131821559.
     */
    public static final int quickbar_add_custom = 2131821527;

    public static final int quickbar_add_default_overflow_menu_group = 2131821528;

    public static final int quickbar_add_email = 2131821529;

    public static final int quickbar_add_google_assistant = 2131821530;

    public static final int quickbar_add_map = 2131821531;

    public static final int quickbar_add_menu_group = 2131821532;

    public static final int quickbar_add_mms = 2131821533;

    public static final int quickbar_add_phone = 2131821534;

    public static final int quickbar_add_search = 2131821535;

    public static final int quickbar_add_shortcut = 2131821536;

    public static final int quickbar_add_store = 2131821537;

    public static final int quickbar_add_title = 2131821538;

    public static final int quickbar_add_voice_search = 2131821539;

    public static final int quickbar_dock_banner_summary = 2131821540;

    public static final int quickbar_dock_banner_title = 2131821541;

    public static final int quickbar_icon_picker_menu = 2131821542;

    public static final int quickbar_icon_picker_shortcut = 2131821543;

    public static final int quickbar_intro_desc_1 = 2131821544;

    public static final int quickbar_intro_desc_2 = 2131821545;

    public static final int quickbar_intro_desc_3 = 2131821546;

    public static final int quickbar_intro_open_settings = 2131821547;

    public static final int quickbar_intro_title = 2131821548;

    public static final int quickbar_item_google_search = 2131821549;

    public static final int quickbar_item_hamburger = 2131821550;

    public static final int quickbar_item_menu = 2131821551;

    public static final int quickbar_item_more_menu_group = 2131821552;

    public static final int quickbar_pick_email_app = 2131821553;

    public static final int quickbar_pick_map_app = 2131821554;

    public static final int quickbar_pick_mms_app = 2131821555;

    public static final int quickbar_pick_phone_app = 2131821556;

    public static final int quickbar_pick_search_method = 2131821557;

    public static final int quickbar_settings_activities_notice = 2131821558;

    public static final int quickbar_settings_load_notice = 2131821559;

    public static final int quickcut_force_recheck_finished = 2131821560;

    public static final int quickcut_force_recheck_starting = 2131821561;

    public static final int quickcut_widget_create_error = 2131821562;

    /**
     * quickpage_explainer_1 through quickpage_upsell_message_2 take 2131821563 to 2131821566. The
     * suffixes _1 and _2 on the upsell pair are one value apart.
     */
    public static final int quickpage_explainer_1 = 2131821563;

    public static final int quickpage_out_of_space = 2131821564;

    public static final int quickpage_upsell_message_1 = 2131821565;

    public static final int quickpage_upsell_message_2 = 2131821566;

    public static final int quicktheme_reset_confirm_message = 2131821567;

    public static final int recreate_state_activity_message = 2131821568;

    public static final int remove_all_apps_home_shortcut_prompt_message = 2131821569;

    public static final int remove_all_apps_home_shortcut_prompt_title = 2131821570;

    public static final int remove_all_apps_swipe_gesture_prompt_message = 2131821571;

    public static final int remove_all_apps_swipe_gesture_prompt_title = 2131821572;

    public static final int remove_all_apps_trigger_prompt_message_note = 2131821573;

    public static final int remove_all_apps_triggers_prompt_message = 2131821574;

    /**
     * Holds 2131821575, above both trigger fields before it, even though question sorts before
     * trigger. Name order therefore does not predict every value; the literal on each field is the
     * only reliable source.
     */
    public static final int remove_all_question = 2131821575;

    /**
     * Holds 2131821582, seven above remove_all_question at 2131821575, so 2131821576 through
     * 2131821581 have no name in this class.
     */
    public static final int resize_cover_widget = 2131821582;

    public static final int restore_default_action = 2131821583;

    public static final int restored_default_trigger = 2131821584;

    public static final int same_hidden_apps_in_app_drawers = 2131821585;

    public static final int samsung_widgets_warning_multiple = 2131821586;

    public static final int samsung_widgets_warning_single = 2131821587;

    public static final int screen_preview_loading_msg = 2131821588;

    public static final int screen_preview_no_preview = 2131821589;

    public static final int search_action_icon_click_no_intent = 2131821590;

    public static final int search_action_title_google_app = 2131821591;

    public static final int search_action_title_inbuilt = 2131821592;

    public static final int search_action_title_overlay = 2131821593;

    public static final int search_action_title_voice = 2131821594;

    public static final int search_bar_back_content_descr = 2131821595;

    public static final int search_bar_hint = 2131821596;

    public static final int search_engine_bing = 2131821597;

    public static final int search_engine_duckduckgo = 2131821598;

    public static final int search_engine_google = 2131821599;

    /**
     * Six search_engine_item_ fields take 2131821600 to 2131821605. app_settings comes before
     * apps, the underscore after app ranking below the letter s.
     */
    public static final int search_engine_item_app_settings = 2131821600;

    public static final int search_engine_item_apps = 2131821601;

    public static final int search_engine_item_history = 2131821602;

    public static final int search_engine_item_people = 2131821603;

    public static final int search_engine_item_search = 2131821604;

    public static final int search_engine_item_voice = 2131821605;

    public static final int search_engine_sheet_title = 2131821606;

    public static final int search_engine_whitelabel_info_label_action_search_disabled = 2131821607;

    public static final int search_engine_whitelabel_info_label_action_search_enabled = 2131821608;

    public static final int search_engine_whitelabel_summary = 2131821609;

    public static final int search_menu_title = 2131821610;

    public static final int search_no_query = 2131821611;

    /**
     * Holds 2131821615, four above search_no_query at 2131821611, so 2131821612, 2131821613 and
     * 2131821614 belong to no field here.
     */
    public static final int select_animated_clock_widget_message = 2131821615;

    public static final int select_animated_clock_widget_title = 2131821616;

    public static final int select_animated_clock_widget_toast = 2131821617;

    /**
     * The date widget trio takes 2131821618 to 2131821620 in the same message, title, toast order
     * as the animated clock trio at 2131821615 to 2131821617. Each date field is exactly three
     * above its clock counterpart.
     */
    public static final int select_date_widget_message = 2131821618;

    public static final int select_date_widget_title = 2131821619;

    public static final int select_date_widget_toast = 2131821620;

    public static final int select_weather_widget_title = 2131821621;

    public static final int set_as_default = 2131821622;

    public static final int set_default_launcher_shortcut_short_label = 2131821623;

    public static final int set_default_launcher_via_settings = 2131821624;

    /**
     * Holds 2131821626, two above set_default_launcher_via_settings at 2131821624, so 2131821625
     * is unassigned here.
     */
    public static final int settings_info_hide_desktop_apps = 2131821626;

    public static final int settings_item_black_theme_summary = 2131821627;

    public static final int settings_item_black_theme_title = 2131821628;

    public static final int settings_item_breadcrumb_title = 2131821629;

    public static final int settings_item_report_usage_stats_summary = 2131821630;

    public static final int settings_item_report_usage_stats_title = 2131821631;

    public static final int settings_item_upgrade_button_text_plus = 2131821632;

    public static final int settings_item_upgrade_button_text_upgrade = 2131821633;

    public static final int settings_name = 2131821634;

    public static final int settings_pixel_launcher_features_helper_dismissed_toast = 2131821635;

    public static final int settings_pixel_launcher_features_helper_summary = 2131821636;

    public static final int settings_pixel_launcher_features_helper_title = 2131821637;

    public static final int settings_shortcut_long_label = 2131821638;

    public static final int settings_toolbar_upgrade_button_text_get_plus = 2131821639;

    public static final int settings_toolbar_upgrade_button_text_upgrade = 2131821640;

    public static final int settings_toolbar_upgrade_button_text_upgrade_plus = 2131821641;

    public static final int shortcut_all_apps = 2131821642;

    public static final int shortcut_create_title = 2131821643;

    public static final int shortcut_hint_text = 2131821644;

    public static final int shortcut_label_wrapper = 2131821645;

    public static final int shortcut_none = 2131821646;

    public static final int shortcut_quickaction = 2131821647;

    public static final int shortcut_quickdrawer = 2131821648;

    public static final int shortcut_shutter = 2131821649;

    public static final int shortcut_tooltip_shutter_swipe = 2131821650;

    public static final int shortcuts_btn_app_info = 2131821651;

    public static final int shortcuts_btn_app_usage = 2131821652;

    public static final int shortcuts_btn_widgets = 2131821653;

    public static final int shortcuts_group_notifications = 2131821654;

    public static final int shortcuts_title = 2131821655;

    public static final int show_me_how = 2131821656;

    public static final int show_me_more = 2131821657;

    public static final int shutter_hint_text = 2131821658;

    public static final int shutters_no_shortcuts = 2131821659;

    /**
     * size holds 2131821661, two above shutters_no_shortcuts at 2131821659, so 2131821660 has no
     * name in this class. Like color and icon, it is a one-word field that an unqualified static
     * import could confuse with a same-named field elsewhere.
     */
    public static final int size = 2131821661;

    /**
     * Opens twenty-four snackbar_ fields, 2131821662 to 2131821685, with no skipped number:
     * snackbar_action_ok first, snackbar_wallpaper_change_upgrade_message last.
     */
    public static final int snackbar_action_ok = 2131821662;

    public static final int snackbar_configure_shutter_widget_message = 2131821663;

    public static final int snackbar_desktop_is_lock_warning = 2131821664;

    public static final int snackbar_enable_accessiblity = 2131821665;

    public static final int snackbar_icon_packs_should_apply = 2131821666;

    public static final int snackbar_no_icon_packs_on_device = 2131821667;

    public static final int snackbar_out_of_memory_place_widget_warning = 2131821668;

    public static final int snackbar_out_of_memory_wallpaper_warning = 2131821669;

    public static final int snackbar_plus_and_donate_purchase_verified = 2131821670;

    public static final int snackbar_plus_donate_further = 2131821671;

    public static final int snackbar_plus_purchase_verified = 2131821672;

    public static final int snackbar_quickcuts_message = 2131821673;

    public static final int snackbar_scrolling_folders_message = 2131821674;

    public static final int snackbar_undo_quickbar_remove = 2131821675;

    public static final int snackbar_upgrade_adaptive_zoom_animation = 2131821676;

    public static final int snackbar_upgrade_custom_color_message = 2131821677;

    public static final int snackbar_upgrade_custom_theme_message = 2131821678;

    public static final int snackbar_upgrade_transparency_message = 2131821679;

    public static final int snackbar_wallpaper_change_live_wallpaper_muzei = 2131821680;

    public static final int snackbar_wallpaper_change_live_wallpaper_no_colors = 2131821681;

    public static final int snackbar_wallpaper_change_live_wallpaper_no_colors_muzei = 2131821682;

    public static final int snackbar_wallpaper_change_live_wallpaper_unreliable = 2131821683;

    public static final int snackbar_wallpaper_change_no_colors = 2131821684;

    public static final int snackbar_wallpaper_change_upgrade_message = 2131821685;

    public static final int standard = 2131821686;

    public static final int status_bar_notification_info_overflow = 2131821687;

    public static final int store_listing_award_android_central = 2131821688;

    public static final int store_listing_award_verge = 2131821689;

    public static final int store_listing_awards = 2131821690;

    /**
     * Twelve store_listing_description_features_ fields take 2131821691 to 2131821702. heading
     * sits among them at 2131821694, in name order rather than first.
     */
    public static final int store_listing_description_features_app_shortcuts = 2131821691;

    public static final int store_listing_description_features_covers = 2131821692;

    public static final int store_listing_description_features_device_support = 2131821693;

    public static final int store_listing_description_features_heading = 2131821694;

    public static final int store_listing_description_features_misc = 2131821695;

    public static final int store_listing_description_features_pixel_launcher = 2131821696;

    public static final int store_listing_description_features_quickbar = 2131821697;

    public static final int store_listing_description_features_quickcuts = 2131821698;

    public static final int store_listing_description_features_quickedit = 2131821699;

    public static final int store_listing_description_features_quicktheme = 2131821700;

    public static final int store_listing_description_features_shutters = 2131821701;

    public static final int store_listing_description_features_smartsize = 2131821702;

    public static final int store_listing_description_import_note = 2131821703;

    public static final int store_listing_description_intro = 2131821704;

    public static final int store_listing_description_intro_2 = 2131821705;

    public static final int store_listing_description_upgrade_note = 2131821706;

    public static final int store_listing_short = 2131821707;

    public static final int store_listing_short_summary_1 = 2131821708;

    public static final int store_listing_short_summary_2 = 2131821709;

    public static final int style = 2131821710;

    public static final int support_action_launcher = 2131821711;

    public static final int supporter_banner_ad_message = 2131821712;

    public static final int supporter_banner_ad_title = 2131821713;

    /**
     * Opens twenty-five swatch_color_ fields, 2131821714 to 2131821738. The four wallpaper
     * entries, plain, primary, secondary and tertiary, sit at 2131821734 through 2131821737.
     */
    public static final int swatch_color_action_bar_tinted = 2131821714;

    public static final int swatch_color_black = 2131821715;

    public static final int swatch_color_custom = 2131821716;

    public static final int swatch_color_dark_muted = 2131821717;

    public static final int swatch_color_dark_vibrant = 2131821718;

    public static final int swatch_color_icon = 2131821719;

    public static final int swatch_color_light = 2131821720;

    public static final int swatch_color_light_muted = 2131821721;

    public static final int swatch_color_light_vibrant = 2131821722;

    public static final int swatch_color_material_dark = 2131821723;

    public static final int swatch_color_material_light = 2131821724;

    public static final int swatch_color_muted = 2131821725;

    public static final int swatch_color_none = 2131821726;

    public static final int swatch_color_off_white = 2131821727;

    public static final int swatch_color_pixel = 2131821728;

    public static final int swatch_color_pixel_cyan = 2131821729;

    public static final int swatch_color_red = 2131821730;

    public static final int swatch_color_search_box_tinted = 2131821731;

    public static final int swatch_color_tinted = 2131821732;

    public static final int swatch_color_vibrant = 2131821733;

    public static final int swatch_color_wallpaper = 2131821734;

    public static final int swatch_color_wallpaper_primary = 2131821735;

    public static final int swatch_color_wallpaper_secondary = 2131821736;

    public static final int swatch_color_wallpaper_tertiary = 2131821737;

    public static final int swatch_color_white = 2131821738;

    public static final int system = 2131821739;

    /**
     * Opens thirty-two system_settings_ fields, 2131821740 to 2131821771. system at 2131821739
     * comes just before them, the bare word leading the longer names that begin with it.
     */
    public static final int system_settings_accessibility_title = 2131821740;

    public static final int system_settings_airplane_mode_title = 2131821741;

    public static final int system_settings_application_settings_title = 2131821742;

    public static final int system_settings_battery_saver_title = 2131821743;

    public static final int system_settings_bluetooth_title = 2131821744;

    public static final int system_settings_browse_storage_title = 2131821745;

    public static final int system_settings_cast_title = 2131821746;

    public static final int system_settings_data_roaming_title = 2131821747;

    public static final int system_settings_data_usage_title = 2131821748;

    public static final int system_settings_date_title = 2131821749;

    public static final int system_settings_developer_settings_title = 2131821750;

    public static final int system_settings_device_info_title = 2131821751;

    public static final int system_settings_display_title = 2131821752;

    public static final int system_settings_input_method_title = 2131821753;

    public static final int system_settings_locale_title = 2131821754;

    public static final int system_settings_location_source_title = 2131821755;

    public static final int system_settings_manage_applications_title = 2131821756;

    public static final int system_settings_manage_default_applications_title = 2131821757;

    public static final int system_settings_nfc_payment_title = 2131821758;

    public static final int system_settings_nfc_sharing_title = 2131821759;

    public static final int system_settings_nfc_title = 2131821760;

    public static final int system_settings_night_display_title = 2131821761;

    public static final int system_settings_notification_listeners_title = 2131821762;

    public static final int system_settings_power_usage_title = 2131821763;

    public static final int system_settings_print_title = 2131821764;

    public static final int system_settings_privacy_title = 2131821765;

    public static final int system_settings_security_title = 2131821766;

    public static final int system_settings_sound_title = 2131821767;

    public static final int system_settings_voice_input_title = 2131821768;

    public static final int system_settings_vpn_title = 2131821769;

    public static final int system_settings_wifi_title = 2131821770;

    public static final int system_settings_zen_mode_title = 2131821771;

    public static final int tap_to_learn_how = 2131821772;

    public static final int tap_to_learn_more = 2131821773;

    public static final int tell_me_more = 2131821774;

    /**
     * temperature_imperial holds 2131821775 and temperature_metric holds 2131821776. Nothing in
     * the numbers marks a unit, so a caller telling them apart must compare with these fields.
     */
    public static final int temperature_imperial = 2131821775;

    public static final int temperature_metric = 2131821776;

    public static final int thanks_again = 2131821777;

    public static final int theme_battery_saver = 2131821778;

    public static final int theme_black_label = 2131821779;

    public static final int theme_dark_label = 2131821780;

    public static final int theme_light_label = 2131821781;

    public static final int theme_system_default = 2131821782;

    /**
     * Holds 2131821786, four above theme_system_default at 2131821782, so 2131821783, 2131821784
     * and 2131821785 have no name in this class.
     */
    public static final int title_settings = 2131821786;

    public static final int today = 2131821787;

    public static final int tooltip_app_shortcuts = 2131821788;

    public static final int tooltip_app_shortcuts_not_default_launcher = 2131821789;

    public static final int tooltip_notification_dots_demo_summary = 2131821790;

    public static final int tooltip_notification_dots_demo_title = 2131821791;

    public static final int tooltip_notification_dots_settings_toast = 2131821792;

    public static final int tooltip_notification_dots_title = 2131821793;

    public static final int tooltip_quickbar_summary = 2131821794;

    public static final int tooltip_quickbar_title = 2131821795;

    public static final int tooltip_quickcut_disabled_shortcut = 2131821796;

    public static final int tooltip_quickpage_how_to_open = 2131821797;

    public static final int tooltip_shutter_double_tap = 2131821798;

    public static final int tooltip_shutter_swipe = 2131821799;

    public static final int tooltip_unread_count_permission_title = 2131821800;

    public static final int tooltip_upgrade_summary = 2131821801;

    public static final int tooltip_weather_upgrade_title = 2131821802;

    public static final int tooltip_weather_widget_location_summary = 2131821803;

    public static final int tooltip_weather_widget_location_title = 2131821804;

    /**
     * transparency_full, _none and _percent take 2131821805 to 2131821807. percent is an int like
     * the others and holds no percentage.
     */
    public static final int transparency_full = 2131821805;

    public static final int transparency_none = 2131821806;

    public static final int transparency_percent = 2131821807;

    /**
     * Opens thirty-six trigger_action_ fields, 2131821808 to 2131821843, with no skipped number.
     * The seven trigger_action_search_ entries among them run 2131821829 to 2131821835.
     */
    public static final int trigger_action_action_web_search = 2131821808;

    public static final int trigger_action_all_apps = 2131821809;

    public static final int trigger_action_battery_usage = 2131821810;

    public static final int trigger_action_browse_storage = 2131821811;

    public static final int trigger_action_desktop_shortcuts_customize = 2131821812;

    public static final int trigger_action_google_assistant = 2131821813;

    public static final int trigger_action_google_now_feed = 2131821814;

    public static final int trigger_action_google_weather = 2131821815;

    public static final int trigger_action_lock_device = 2131821816;

    public static final int trigger_action_manage_apps = 2131821817;

    public static final int trigger_action_music_search = 2131821818;

    public static final int trigger_action_none = 2131821819;

    public static final int trigger_action_notifications = 2131821820;

    public static final int trigger_action_overview = 2131821821;

    public static final int trigger_action_pick_wallpapers = 2131821822;

    public static final int trigger_action_quick_settings = 2131821823;

    public static final int trigger_action_quickbar_intro = 2131821824;

    public static final int trigger_action_quickdrawer = 2131821825;

    public static final int trigger_action_quickfind = 2131821826;

    public static final int trigger_action_quickpage = 2131821827;

    public static final int trigger_action_recents = 2131821828;

    public static final int trigger_action_search_bing = 2131821829;

    public static final int trigger_action_search_default = 2131821830;

    public static final int trigger_action_search_duckduckgo = 2131821831;

    public static final int trigger_action_search_google = 2131821832;

    public static final int trigger_action_search_inbuilt = 2131821833;

    public static final int trigger_action_search_now = 2131821834;

    public static final int trigger_action_search_overlay = 2131821835;

    public static final int trigger_action_settings = 2131821836;

    public static final int trigger_action_status_bar = 2131821837;

    public static final int trigger_action_store = 2131821838;

    public static final int trigger_action_theme_settings = 2131821839;

    public static final int trigger_action_toggle_lock_desktop = 2131821840;

    public static final int trigger_action_upgrade_to_plus = 2131821841;

    public static final int trigger_action_voice_search = 2131821842;

    public static final int trigger_action_widgets_tray = 2131821843;

    /**
     * Four trigger_info_ fields take 2131821844 to 2131821847, directly after the last
     * trigger_action_ value at 2131821843.
     */
    public static final int trigger_info_home_button_double_tap = 2131821844;

    public static final int trigger_info_home_button_triple_tap = 2131821845;

    public static final int trigger_info_triple_tap = 2131821846;

    public static final int trigger_info_workspace_triple_tap = 2131821847;

    /**
     * Three trigger_type_ fields, action, app and shortcut, take 2131821848 to 2131821850. A
     * switch over only these three needs a default branch for any other int it might receive.
     */
    public static final int trigger_type_action = 2131821848;

    public static final int trigger_type_app = 2131821849;

    public static final int trigger_type_shortcut = 2131821850;

    public static final int troubleshoot = 2131821851;

    public static final int turn_on_wifi = 2131821852;

    public static final int understand_and_accept = 2131821853;

    /**
     * undo holds 2131821854, far from message_undo_remove at 2131821013 and
     * snackbar_undo_quickbar_remove at 2131821675. Sharing a word links no values.
     */
    public static final int undo = 2131821854;

    public static final int unread_badge_notification_service_permission_toast = 2131821855;

    public static final int unread_label_settings_basic_descr = 2131821856;

    public static final int unread_label_settings_basic_title = 2131821857;

    public static final int unread_label_settings_native_descr = 2131821858;

    public static final int unread_label_settings_native_title = 2131821859;

    public static final int update_google_now_plugin_ad_title = 2131821860;

    public static final int update_intro_sept_2016_intro = 2131821861;

    public static final int update_intro_still_more = 2131821862;

    public static final int update_intro_title = 2131821863;

    public static final int update_outro_see_release_notes = 2131821864;

    public static final int update_outro_summary = 2131821865;

    public static final int update_supporter_2019 = 2131821866;

    public static final int update_supporter_2019_wallpapers = 2131821867;

    public static final int update_supporter_reminder = 2131821868;

    public static final int updated_privacy_policy = 2131821869;

    /**
     * upgrade holds 2131821870 and comes before the upgrade_ fields, which run up to
     * upgrade_to_plus_with_price at 2131821955.
     */
    public static final int upgrade = 2131821870;

    public static final int upgrade_adaptive_icons = 2131821871;

    public static final int upgrade_all_apps_folder_alt = 2131821872;

    public static final int upgrade_apply_all_pixel_features_message = 2131821873;

    public static final int upgrade_apply_all_pixel_features_message_2 = 2131821874;

    public static final int upgrade_apply_all_pixel_features_title = 2131821875;

    public static final int upgrade_buy_plus = 2131821876;

    public static final int upgrade_buy_plus_and_donate = 2131821877;

    public static final int upgrade_color_picker = 2131821878;

    public static final int upgrade_cover_shutter_indicators = 2131821879;

    public static final int upgrade_desktop_shortcuts = 2131821880;

    public static final int upgrade_for_this_and_more = 2131821881;

    public static final int upgrade_general = 2131821882;

    public static final int upgrade_global_theme_picker = 2131821883;

    /**
     * Opens twenty upgrade_header_ fields, 2131821884 to 2131821903, each one above the last.
     */
    public static final int upgrade_header_adaptive_reveal = 2131821884;

    public static final int upgrade_header_animated_icons = 2131821885;

    public static final int upgrade_header_app_drawer_banner = 2131821886;

    public static final int upgrade_header_custom_colors = 2131821887;

    public static final int upgrade_header_glance_widget = 2131821888;

    public static final int upgrade_header_hotseat_quickbar = 2131821889;

    public static final int upgrade_header_infinite_folders = 2131821890;

    public static final int upgrade_header_no_ads = 2131821891;

    public static final int upgrade_header_now_feed = 2131821892;

    public static final int upgrade_header_quickbar = 2131821893;

    public static final int upgrade_header_quickcuts = 2131821894;

    public static final int upgrade_header_quickedit = 2131821895;

    public static final int upgrade_header_quickpage = 2131821896;

    public static final int upgrade_header_quicktheme = 2131821897;

    public static final int upgrade_header_scale_icons = 2131821898;

    public static final int upgrade_header_shutters = 2131821899;

    public static final int upgrade_header_triggers = 2131821900;

    public static final int upgrade_header_unread_badges = 2131821901;

    public static final int upgrade_header_wallpaper_colors = 2131821902;

    public static final int upgrade_header_weather_widget = 2131821903;

    public static final int upgrade_icon = 2131821904;

    public static final int upgrade_intro = 2131821905;

    public static final int upgrade_lock_unlock = 2131821906;

    public static final int upgrade_other_features_alt_title = 2131821907;

    public static final int upgrade_other_features_app_drawers = 2131821908;

    public static final int upgrade_other_features_icon_scaling = 2131821909;

    public static final int upgrade_other_features_infinite_folders = 2131821910;

    public static final int upgrade_other_features_other_customizations = 2131821911;

    public static final int upgrade_other_features_remove_banners = 2131821912;

    public static final int upgrade_other_features_support_ongoing_development = 2131821913;

    public static final int upgrade_other_features_title = 2131821914;

    public static final int upgrade_other_features_triggers = 2131821915;

    public static final int upgrade_other_final_note = 2131821916;

    public static final int upgrade_quickbar_body = 2131821917;

    public static final int upgrade_quickedit_body = 2131821918;

    public static final int upgrade_quickpage_body = 2131821919;

    public static final int upgrade_quicktheme_body = 2131821920;

    public static final int upgrade_shutters = 2131821921;

    public static final int upgrade_shutters_alt = 2131821922;

    public static final int upgrade_shutters_body = 2131821923;

    public static final int upgrade_supporter_badge_header_title = 2131821924;

    public static final int upgrade_supporter_buy_header = 2131821925;

    public static final int upgrade_supporter_program_final_note_summary = 2131821926;

    public static final int upgrade_supporter_program_final_note_title = 2131821927;

    public static final int upgrade_supporter_program_perks_list_item_badge = 2131821928;

    public static final int upgrade_supporter_program_perks_list_item_wallpapers = 2131821929;

    public static final int upgrade_supporter_program_perks_list_item_wallpapers_2017 = 2131821930;

    public static final int upgrade_supporter_program_perks_list_title = 2131821931;

    public static final int upgrade_supporter_program_perks_summary = 2131821932;

    public static final int upgrade_supporter_program_perks_title = 2131821933;

    public static final int upgrade_supporter_program_what_summary = 2131821934;

    public static final int upgrade_supporter_program_why_summary = 2131821935;

    public static final int upgrade_supporter_program_why_title = 2131821936;

    public static final int upgrade_supporter_redux_become_a_supporter_action = 2131821937;

    public static final int upgrade_supporter_redux_support_ongoing_development_title = 2131821938;

    public static final int upgrade_supporter_redux_supporter_badge_summary = 2131821939;

    public static final int upgrade_supporter_redux_supporter_badge_title = 2131821940;

    public static final int upgrade_supporter_redux_wallpapers_summary = 2131821941;

    public static final int upgrade_supporter_redux_wallpapers_title = 2131821942;

    public static final int upgrade_supporter_redux_what_is_it_message = 2131821943;

    public static final int upgrade_supporter_redux_what_is_it_title = 2131821944;

    public static final int upgrade_supporter_redux_what_you_get_action_search_google = 2131821945;

    public static final int upgrade_supporter_redux_what_you_get_title = 2131821946;

    public static final int upgrade_thanks_plus_and_donate_message = 2131821947;

    public static final int upgrade_thanks_plus_message = 2131821948;

    public static final int upgrade_thanks_supporter_2016 = 2131821949;

    public static final int upgrade_thanks_supporter_2016_gift_description = 2131821950;

    public static final int upgrade_thanks_supporter_2017_gift_description = 2131821951;

    public static final int upgrade_thanks_title = 2131821952;

    /**
     * upgrade_to_plus, _all_features and _with_price take 2131821953 to 2131821955. The price
     * field is an int and contains no price.
     */
    public static final int upgrade_to_plus = 2131821953;

    public static final int upgrade_to_plus_all_features = 2131821954;

    public static final int upgrade_to_plus_with_price = 2131821955;

    /**
     * Three usage_ fields take 2131821956 to 2131821958. usage_app_shortcuts is one value below
     * usage_app_shortcuts_and_panel, the longer name it begins.
     */
    public static final int usage_app_shortcuts = 2131821956;

    public static final int usage_app_shortcuts_and_panel = 2131821957;

    public static final int usage_panel = 2131821958;

    public static final int use_quickdrawer = 2131821959;

    /**
     * Opens seventy-five usp_ fields, from 2131821960 to usp_weather_widget_title at 2131822034,
     * one apart throughout with no skipped number.
     */
    public static final int usp_2018_supporter_pack_message_intro = 2131821960;

    public static final int usp_2018_supporter_pack_message_wallpapers = 2131821961;

    public static final int usp_2018_supporter_pack_title = 2131821962;

    public static final int usp_adaptive_drag_animations = 2131821963;

    public static final int usp_adaptive_folders_summary = 2131821964;

    public static final int usp_adaptive_folders_title = 2131821965;

    public static final int usp_adaptive_icon_enhancements_summary_1 = 2131821966;

    public static final int usp_adaptive_icon_enhancements_summary_2 = 2131821967;

    public static final int usp_adaptive_icon_enhancements_title = 2131821968;

    public static final int usp_adaptive_icons_summary_1 = 2131821969;

    public static final int usp_adaptive_icons_summary_2 = 2131821970;

    public static final int usp_adaptive_icons_title = 2131821971;

    public static final int usp_adaptive_pack_label = 2131821972;

    public static final int usp_adaptive_pack_summary_1 = 2131821973;

    public static final int usp_adaptive_pack_summary_2 = 2131821974;

    public static final int usp_adaptive_pack_summary_3 = 2131821975;

    public static final int usp_adaptive_pack_title = 2131821976;

    public static final int usp_adaptive_pack_title_style = 2131821977;

    public static final int usp_adaptive_reveal_note = 2131821978;

    public static final int usp_adaptive_reveal_summary = 2131821979;

    public static final int usp_all_apps_drawer_enhancements_summary = 2131821980;

    public static final int usp_all_apps_drawer_enhancements_title = 2131821981;

    public static final int usp_all_apps_folders_title = 2131821982;

    public static final int usp_animated_clock_desc_2 = 2131821983;

    public static final int usp_app_shortcuts_and_panel_title = 2131821984;

    public static final int usp_app_shortcuts_desc_1 = 2131821985;

    public static final int usp_app_shortcuts_instructions = 2131821986;

    public static final int usp_app_shortcuts_quicktheme_summary = 2131821987;

    public static final int usp_app_shortcuts_quicktheme_title = 2131821988;

    public static final int usp_app_shortcuts_title = 2131821989;

    public static final int usp_be_sure_to_explore = 2131821990;

    public static final int usp_better_pixel_launcher = 2131821991;

    public static final int usp_better_pixel_launcher_desc = 2131821992;

    public static final int usp_brand_new_settings_break = 2131821993;

    public static final int usp_brand_new_settings_summary = 2131821994;

    public static final int usp_brand_new_settings_title = 2131821995;

    public static final int usp_desktop_shortcuts_summary = 2131821996;

    public static final int usp_desktop_shortcuts_title = 2131821997;

    public static final int usp_dynamic_quickcuts_desc_1 = 2131821998;

    public static final int usp_dynamic_quickcuts_desc_2 = 2131821999;

    public static final int usp_folder_presets_desc_1 = 2131822000;

    public static final int usp_folder_presets_title = 2131822001;

    public static final int usp_glance_widget_summary = 2131822002;

    public static final int usp_glance_widget_title = 2131822003;

    public static final int usp_hotseat_pages_summary = 2131822004;

    public static final int usp_hotseat_pages_title = 2131822005;

    public static final int usp_hotseat_quickbar_summary_1 = 2131822006;

    public static final int usp_hotseat_quickbar_summary_2 = 2131822007;

    public static final int usp_hotseat_quickbar_title = 2131822008;

    public static final int usp_many_usability_tweaks_title = 2131822009;

    public static final int usp_new_icon_indicators_desc_1 = 2131822010;

    public static final int usp_new_icon_indicators_title = 2131822011;

    public static final int usp_no_ads_summary = 2131822012;

    public static final int usp_no_ads_title = 2131822013;

    public static final int usp_notification_dots_summary = 2131822014;

    public static final int usp_notification_dots_title = 2131822015;

    public static final int usp_other_features_v38 = 2131822016;

    public static final int usp_panel_title = 2131822017;

    public static final int usp_product_sans_summary = 2131822018;

    public static final int usp_product_sans_title = 2131822019;

    public static final int usp_quickcuts_desc_1 = 2131822020;

    public static final int usp_quickcuts_desc_2 = 2131822021;

    public static final int usp_quickcuts_instructions = 2131822022;

    public static final int usp_quicktheme_transparency_summary = 2131822023;

    public static final int usp_quicktheme_transparency_title = 2131822024;

    public static final int usp_revamped_look_and_feel_title = 2131822025;

    public static final int usp_round_icons_desc_1 = 2131822026;

    public static final int usp_round_icons_instructions = 2131822027;

    public static final int usp_round_icons_title = 2131822028;

    public static final int usp_settings_search_summary = 2131822029;

    public static final int usp_settings_search_title = 2131822030;

    public static final int usp_standalone_quickbar_summary = 2131822031;

    public static final int usp_standalone_quickbar_title = 2131822032;

    public static final int usp_unread_count_desc = 2131822033;

    public static final int usp_weather_widget_title = 2131822034;

    /**
     * Holds 2131822036, two above usp_weather_widget_title at 2131822034, so 2131822035 has no
     * name in this class.
     */
    public static final int wallpaper_permission_setting_change_via_system_settings = 2131822036;

    public static final int wallpaper_permission_setting_denied = 2131822037;

    /**
     * wallpaper_permission_setting_ fields take 2131822036 to 2131822039 as
     * change_via_system_settings, denied, summary and title. The summary is one below the title
     * here too.
     */
    public static final int wallpaper_permission_setting_summary = 2131822038;

    public static final int wallpaper_permission_setting_title = 2131822039;

    public static final int wallpaper_picker = 2131822040;

    public static final int welcome_sheet_intro = 2131822041;

    public static final int welcome_sheet_outro = 2131822042;

    public static final int welcome_sheet_title = 2131822043;

    public static final int why_upgrade = 2131822044;

    /**
     * widget_creation_error holds 2131822045, and the widget_ fields after it run from 2131822046
     * to 2131822054.
     */
    public static final int widget_creation_error = 2131822045;

    public static final int widget_date_widget = 2131822046;

    public static final int widget_glance = 2131822047;

    public static final int widget_glance_no_permissions_toast = 2131822048;

    public static final int widget_glance_permissions = 2131822049;

    public static final int widget_glance_plus_required = 2131822050;

    public static final int widget_glance_weather_disabled = 2131822051;

    public static final int widget_google_pill = 2131822052;

    public static final int widget_search_and_date_widget = 2131822053;

    public static final int widget_weather_widget = 2131822054;

    public static final int width = 2131822055;

    /**
     * Holds 2131822057. width above holds 2131822055, so 2131822056 is held by no field here.
     */
    public static final int workspace_option_edit = 2131822057;

    public static final int workspace_option_settings = 2131822058;

    public static final int workspace_option_wallpapers = 2131822059;

    public static final int workspace_option_widgets = 2131822060;

    /**
     * Holds 2131822061 and closes the workspace_ names that start at workspace_option_edit with
     * 2131822057.
     */
    public static final int workspace_shortcuts_disabled_message = 2131822061;

    public static final int yahoo = 2131822062;

    public static final int year_2019 = 2131822063;

    /**
     * Holds 2131822064, the highest value here, and sits 1045 above no at 2131821019.
     * Integer.MAX_VALUE is 2147483647, which leaves 15661583 before an int literal goes out of
     * range; javac rejects such a literal as a compile error rather than wrapping it.
     */
    public static final int yes = 2131822064;
}
