/*
 * Holds a flat table of named int constants and nothing else: no method computes, reads or changes
 * any state, so the class's whole behaviour is which name maps to which number. The names run
 * mostly in alphabetical order, with only two blank lines breaking the list into groups, and the
 * values rise along with that order apart from two entries that sit out of place. No two constants
 * share a value, so code that receives one of these numbers can tell which name it came from by
 * comparing against the fields with ==. Callers reach every field statically by name, so they need
 * no instance and no call order.
 */
package com.belrero.injection;

/**
 * Every member is static, and each is a compile-time constant: static final, primitive, with a
 * literal initializer. So javac copies the number straight into any class that names the field,
 * and reading it does not even load or initialize ViewIds. The catch is that editing a value here
 * changes nothing in callers already compiled against the old one until they are recompiled too; a
 * mismatched build then compares against stale numbers without any error. final only blocks
 * subclassing.
 */
public final class ViewIds {

   /**
    * This is the smallest value in the table, 2131361804; the largest is wrap_content at
    * 2131362480, so the table spans 2131362480 - 2131361804 = 676 numbers. Any new constant must
    * still fit a Java int, whose maximum is 2147483647. Above the current top that leaves
    * 2147483647 - 2131362480 = 16121167 values, so the table is in no danger of overflowing. A
    * literal past the maximum would be rejected at compile time, not wrapped.
    */
   public static final int about_preview_icons_container = 2131361804;
   /**
    * The values skip from 2131361804 straight to 2131361808, so 2131361805 to 2131361807 belong to
    * no name in this table. Code that treats the table as a dense range, for example by indexing
    * an array with value - 2131361804, would meet holes like this. It must check each entry rather
    * than assume consecutive numbers.
    */
   public static final int action = 2131361808;
   public static final int action_bar = 2131361809;
   public static final int action_bar_activity_content = 2131361810;
   public static final int action_bar_container = 2131361811;
   public static final int action_bar_root = 2131361812;
   public static final int action_bar_spinner = 2131361813;
   public static final int action_bar_subtitle = 2131361814;
   public static final int action_bar_title = 2131361815;
   public static final int action_container = 2131361816;
   public static final int action_context_bar = 2131361817;
   public static final int action_divider = 2131361818;
   public static final int action_image = 2131361819;
   public static final int action_menu_divider = 2131361820;
   public static final int action_menu_presenter = 2131361821;
   public static final int action_mode_bar = 2131361822;
   public static final int action_mode_bar_stub = 2131361823;
   public static final int action_mode_close_button = 2131361824;
   public static final int action_search = 2131361825;
   public static final int action_text = 2131361826;
   public static final int action_voice_search = 2131361827;
   public static final int actions = 2131361828;
   public static final int activity_chooser_view_content = 2131361829;

   /**
    * The second group, whose names all start with ad_, runs without a gap from 2131361830 to
    * 2131361847: 2131361847 - 2131361830 + 1 = 18 values for 18 fields. Within this block, and
    * only here, a name's position in the list can be worked out from its value minus 2131361830.
    * That holds only until a value in the block is edited.
    */
   public static final int ad_advertiser = 2131361830;
   public static final int ad_app_icon = 2131361831;
   public static final int ad_attribution = 2131361832;
   public static final int ad_body = 2131361833;
   public static final int ad_button = 2131361834;
   public static final int ad_call_to_action = 2131361835;
   public static final int ad_close = 2131361836;
   public static final int ad_headline = 2131361837;
   public static final int ad_icon = 2131361838;
   public static final int ad_image = 2131361839;
   public static final int ad_media = 2131361840;
   public static final int ad_price = 2131361841;
   public static final int ad_stars = 2131361842;
   public static final int ad_store = 2131361843;
   public static final int ad_summary_first_line = 2131361844;
   public static final int ad_summary_second_line = 2131361845;
   public static final int ad_title_first_line = 2131361846;
   public static final int ad_title_second_line = 2131361847;

   /**
    * The third blank-line group starts at 2131361848, one past the last ad_ value, so the
    * numbering carries straight across the blank line. The blank lines group the text only; to the
    * compiler every field is equal, and field order has no effect because constant initializers do
    * not depend on each other.
    */
   public static final int adaptive_banner_ad_preview_1 = 2131361848;
   public static final int adaptive_banner_ad_preview_2 = 2131361849;
   public static final int adaptive_banner_ad_preview_3 = 2131361850;
   public static final int adaptive_pack_banner_root = 2131361851;
   public static final int adaptive_preview_0_0 = 2131361852;
   public static final int adaptive_preview_0_1 = 2131361853;
   public static final int adaptive_preview_1_0 = 2131361854;
   public static final int adaptive_preview_1_1 = 2131361855;
   public static final int adaptive_preview_2_0 = 2131361856;
   public static final int adaptive_preview_2_1 = 2131361857;
   public static final int adaptive_preview_3_0 = 2131361858;
   public static final int adaptive_preview_3_1 = 2131361859;
   public static final int adaptive_style_list = 2131361860;
   public static final int adaptive_style_picker_title = 2131361861;
   public static final int add = 2131361862;
   public static final int add_button = 2131361863;
   public static final int al_loading_activity_message = 2131361864;
   public static final int al_loading_activity_progress_bar = 2131361865;
   public static final int al_loading_text_margin = 2131361866;
   /**
    * This name mixes camelCase with the snake_case used by most neighbours (buttonPanel,
    * contentPanel, largeLabel and others follow the same pattern). Fields are referenced exactly
    * as spelled, so renaming one to match the others breaks every caller that uses the old
    * spelling, though the number itself stays put. The next value jumps from 2131361867 to
    * 2131361869.
    */
   public static final int alertTitle = 2131361867;
   public static final int all_apps_nav_bar = 2131361869;
   public static final int all_apps_nav_bar_shadow = 2131361870;
   public static final int all_apps_status_bar = 2131361871;
   public static final int all_apps_view = 2131361872;
   public static final int always = 2131361873;
   public static final int anchored_footer = 2131361874;
   public static final int anchored_footer_shadow = 2131361875;
   public static final int anim_clock_seconds_hand = 2131361876;
   public static final int app_icon = 2131361877;
   public static final int app_icon_1 = 2131361878;
   public static final int app_icon_2 = 2131361879;
   public static final int app_icon_3 = 2131361880;
   public static final int app_icon_4 = 2131361881;
   public static final int app_shortcut_header_app_info = 2131361882;
   public static final int app_shortcut_header_app_usage = 2131361883;
   public static final int app_shortcut_header_app_usage_ribbon = 2131361884;
   public static final int app_shortcut_header_edit = 2131361885;
   public static final int app_shortcut_header_widget = 2131361886;
   public static final int app_shortcut_icon = 2131361887;
   public static final int app_shortcut_ribbon = 2131361888;
   public static final int app_shortcut_text = 2131361889;
   public static final int app_shortcut_v8_separator = 2131361890;
   public static final int app_title = 2131361891;
   public static final int app_widget_panel_content = 2131361892;
   public static final int app_widget_panel_title = 2131361893;
   public static final int app_widget_panel_widgets = 2131361894;
   public static final int app_widgets_bottom_panel = 2131361895;
   public static final int arrow_icon = 2131361896;
   public static final int async = 2131361897;
   public static final int auto = 2131361898;
   public static final int auto_clamp_switch = 2131361899;
   public static final int background = 2131361900;
   /**
    * The values step over 2131361901 here, from background at 2131361900 to 2131361902, which
    * again shows the numbers are not contiguous.
    */
   public static final int backup_source_device = 2131361902;
   public static final int backup_source_documents = 2131361903;
   public static final int badge_preview_icon1 = 2131361904;
   public static final int badge_preview_icon2 = 2131361905;
   public static final int badge_preview_icon3 = 2131361906;
   public static final int badge_preview_icon4 = 2131361907;
   public static final int badge_preview_wallpaper = 2131361908;
   public static final int barrier = 2131361909;
   /**
    * From barrier at 2131361909 the values jump to 2131361911 for this field. The next gap follows
    * at once, with 2131361915 skipped between bottom and bottom_sheet_layout.
    */
   public static final int blocked_app_info_header = 2131361911;
   public static final int blocked_app_info_reason = 2131361912;
   public static final int blocking = 2131361913;
   public static final int bottom = 2131361914;
   public static final int bottom_sheet_layout = 2131361916;
   public static final int bottom_to_top = 2131361917;
   public static final int btn_app_picker_done = 2131361918;
   public static final int btn_cancel = 2131361919;
   public static final int btn_delete_all_apps_folder = 2131361920;
   public static final int btn_done = 2131361921;
   public static final int button = 2131361922;
   public static final int buttonPanel = 2131361923;
   public static final int button_add = 2131361924;
   public static final int button_back = 2131361925;
   public static final int button_done = 2131361926;
   public static final int button_install = 2131361927;
   public static final int button_message = 2131361928;
   public static final int button_next = 2131361929;
   public static final int button_skip = 2131361930;
   public static final int buy_background_default = 2131361931;
   public static final int buy_background_highlight = 2131361932;
   public static final int buy_plus_button = 2131361933;
   public static final int caret_indicator_image = 2131361934;
   public static final int center = 2131361935;
   /**
    * Three values are skipped here: center holds 2131361935 and the next field, chains, holds
    * 2131361938.
    */
   public static final int chains = 2131361938;
   public static final int change_launcher_button = 2131361939;
   public static final int changing = 2131361940;
   public static final int checkbox = 2131361941;
   public static final int checked = 2131361942;
   public static final int checked_text_view = 2131361943;
   public static final int chronometer = 2131361944;
   /**
    * close_button holds 2131361947 after chronometer's 2131361944, and color_list then skips
    * 2131361948. Short runs like this show why position in the list and value have to be looked up
    * rather than counted.
    */
   public static final int close_button = 2131361947;
   public static final int color_list = 2131361949;
   public static final int column_text = 2131361950;
   public static final int container = 2131361951;
   public static final int content = 2131361952;
   public static final int contentPanel = 2131361953;
   public static final int content_container = 2131361954;
   public static final int content_fragment = 2131361955;
   public static final int coordinator = 2131361956;
   public static final int coordinator_layout_slide = 2131361957;
   public static final int coordinator_view = 2131361958;
   public static final int copyright_notice = 2131361959;
   public static final int crop_image = 2131361960;
   public static final int current_scale = 2131361961;
   public static final int custom = 2131361962;
   public static final int customPanel = 2131361963;
   public static final int date_widget_view = 2131361964;
   public static final int decor_content_parent = 2131361965;
   public static final int deep_shortcut_notif_body = 2131361966;
   public static final int deep_shortcut_notif_count = 2131361967;
   public static final int deep_shortcut_notif_header = 2131361968;
   public static final int deep_shortcut_notif_header_title = 2131361969;
   public static final int deep_shortcut_notif_icon = 2131361970;
   public static final int deep_shortcut_notif_preview_container = 2131361971;
   public static final int deep_shortcut_notif_separator = 2131361972;
   public static final int deep_shortcut_notif_swipe_container = 2131361973;
   public static final int deep_shortcut_notif_text = 2131361974;
   public static final int deep_shortcut_notif_title = 2131361975;
   public static final int deep_shortcut_notif_title_no_text = 2131361976;
   public static final int default_activity_button = 2131361977;
   public static final int design_bottom_sheet = 2131361978;
   public static final int design_menu_item_action_area = 2131361979;
   public static final int design_menu_item_action_area_stub = 2131361980;
   public static final int design_menu_item_text = 2131361981;
   public static final int design_navigation_view = 2131361982;
   public static final int details_bullet_points = 2131361983;
   /**
    * Values in the two neighbouring blocks run without gaps, from 2131361949 up to direct at
    * 2131361985. The run breaks again at dock_preview_icons_count, which holds 2131361987.
    */
   public static final int dimensions = 2131361984;
   public static final int direct = 2131361985;
   public static final int dock_preview_icons_count = 2131361987;
   public static final int done_cancel_bar = 2131361988;
   public static final int drag_indicator = 2131361989;
   public static final int drawer_layout = 2131361990;
   public static final int edit_icon_default = 2131361991;
   public static final int edit_icon_gallery = 2131361992;
   public static final int edit_icon_icon_pack = 2131361993;
   public static final int edit_icon_pack_default = 2131361994;
   public static final int edit_query = 2131361995;
   public static final int edit_quickbar_add = 2131361996;
   public static final int edit_quickbar_add_to = 2131361997;
   public static final int edit_quickbar_colorize = 2131361998;
   public static final int edit_quickbar_icon = 2131361999;
   public static final int edit_quickbar_label = 2131362000;
   public static final int edit_quickbar_make_group = 2131362001;
   public static final int edit_quickbar_remove = 2131362002;
   public static final int edit_quickbar_search_logo = 2131362003;
   public static final int edit_quickbar_search_mode = 2131362004;
   public static final int edit_shortcut_create_shutter = 2131362005;
   public static final int edit_shortcut_is_shutter_toggle = 2131362006;
   public static final int edit_shortcut_remove_shutter = 2131362007;
   public static final int edit_text = 2131362008;
   public static final int enabled_switch = 2131362009;
   public static final int end = 2131362010;
   /**
    * end is 2131362010 and this field is 2131362014, a gap of four. Only names that appear in this
    * table have numbers the rest of the code can refer to through ViewIds.
    */
   public static final int expand_activities_button = 2131362014;
   public static final int expand_indicator = 2131362015;
   public static final int expanded_menu = 2131362016;
   public static final int fill = 2131362017;
   public static final int filled = 2131362020;
   public static final int fixed = 2131362021;
   public static final int flair_container = 2131362022;
   public static final int flair_donor = 2131362023;
   public static final int flair_supporter_2016 = 2131362024;
   public static final int flair_supporter_2017 = 2131362025;
   public static final int flair_supporter_2018 = 2131362026;
   public static final int flair_supporter_2019 = 2131362027;
   public static final int folder_style_list = 2131362028;
   public static final int folder_style_picker_btn_ok = 2131362029;
   public static final int folder_style_picker_btn_use_default = 2131362030;
   public static final int folder_style_picker_title = 2131362031;
   public static final int forever = 2131362032;
   public static final int fragment_content = 2131362033;
   public static final int fullscreen_scroll_bottom_nav = 2131362034;
   public static final int fullscreen_scroll_navbar_bg = 2131362035;
   public static final int fullscreen_scroll_search_bar = 2131362036;
   public static final int fullscreen_scroll_status_bar_bg = 2131362037;
   public static final int g_icon = 2131362038;
   public static final int ghost_view = 2131362039;
   public static final int glance_view = 2131362040;
   public static final int gone = 2131362041;
   public static final int group_divider = 2131362042;
   public static final int help_icon = 2131362043;
   public static final int home = 2131362044;
   /**
    * The values jump over 2131362045 between home (2131362044) and icon (2131362046), and over
    * 2131362066 just before image at 2131362067.
    */
   public static final int icon = 2131362046;
   public static final int icon_group = 2131362047;
   public static final int icon_scale_current_image = 2131362048;
   public static final int icon_scale_current_scale = 2131362049;
   public static final int icon_scale_default_image = 2131362050;
   public static final int icon_tint_picker_degree_picker = 2131362051;
   public static final int icon_tint_picker_list = 2131362052;
   public static final int icon_tint_picker_preview = 2131362053;
   public static final int icon_tint_picker_title = 2131362054;
   public static final int iconpack = 2131362055;
   public static final int iconpack_list = 2131362056;
   public static final int iconpack_picker_btn_ok = 2131362057;
   public static final int iconpack_picker_btn_use_default = 2131362058;
   public static final int iconpack_picker_overflow = 2131362059;
   public static final int iconpack_picker_title = 2131362060;
   public static final int iconpicker_category_pager = 2131362061;
   public static final int iconpicker_category_tabs = 2131362062;
   public static final int iconpicker_fab_toggle_shape = 2131362063;
   public static final int icons_list = 2131362064;
   public static final int icont_tint_picker_scrollable_content = 2131362065;
   public static final int image = 2131362067;
   public static final int image_slide = 2131362068;
   public static final int image_view = 2131362069;
   public static final int import_notice_text_view = 2131362070;
   public static final int import_placeholder_widget_text = 2131362071;
   public static final int indeterminate = 2131362072;
   public static final int index_scroller_view = 2131362073;
   public static final int indicator = 2131362074;
   public static final int indicator1 = 2131362075;
   public static final int indicator2 = 2131362076;
   public static final int indicator3 = 2131362077;
   public static final int info = 2131362078;
   public static final int insert_glance_widget_switch = 2131362079;
   public static final int insert_weather_widget_switch = 2131362080;
   public static final int invisible = 2131362081;
   public static final int italic = 2131362082;
   public static final int item_app_info = 2131362083;
   public static final int item_change_icon = 2131362084;
   public static final int item_change_shutter = 2131362085;
   public static final int item_create_shutter = 2131362086;
   public static final int item_edit_quickbar_internal_widget = 2131362087;
   public static final int item_edit_shortcut = 2131362088;
   public static final int item_picker_btn_control_negative = 2131362089;
   public static final int item_picker_btn_control_positive = 2131362090;
   public static final int item_play_store = 2131362091;
   public static final int item_remove_shutter = 2131362092;
   public static final int item_scale_icon = 2131362093;
   public static final int item_touch_helper_previous_elevation = 2131362094;
   public static final int itempicker_checkbox = 2131362095;
   public static final int itempicker_item = 2131362096;
   public static final int itempicker_list = 2131362097;
   public static final int itempicker_loading_indicator = 2131362098;
   public static final int itempicker_no_data = 2131362099;
   public static final int items = 2131362100;
   public static final int items_count = 2131362101;
   public static final int key_delayed_initializer = 2131362102;
   public static final int label = 2131362103;
   public static final int label_search_engine = 2131362104;
   public static final int labeled = 2131362105;
   public static final int lacy_icon = 2131362106;
   public static final int largeLabel = 2131362107;
   public static final int left = 2131362108;
   public static final int left_to_right = 2131362109;
   public static final int line1 = 2131362110;
   public static final int line3 = 2131362111;
   public static final int linear = 2131362112;
   /**
    * linear is 2131362112 and linear_layout is 2131362114, so 2131362113 is unused. Further down,
    * menu_search at 2131362124 sits five above masked at 2131362119.
    */
   public static final int linear_layout = 2131362114;
   public static final int listMode = 2131362115;
   public static final int list_item = 2131362116;
   public static final int list_view = 2131362117;
   public static final int loading_view = 2131362118;
   public static final int masked = 2131362119;
   public static final int menu_search = 2131362124;
   public static final int message = 2131362125;
   public static final int message_separator = 2131362126;
   /**
    * mini is 2131362128 against message_separator's 2131362126. From here a long unbroken run
    * begins that climbs one at a time up to recycler_view at 2131362228.
    */
   public static final int mini = 2131362128;
   public static final int mtrl_child_content_container = 2131362129;
   public static final int mtrl_internal_children_alpha_tag = 2131362130;
   public static final int multiply = 2131362131;
   public static final int nav_bar_placeholder = 2131362132;
   public static final int nav_shadow = 2131362133;
   public static final int navigation_bar_background = 2131362134;
   public static final int navigation_bar_shadow = 2131362135;
   public static final int navigation_header_container = 2131362136;
   public static final int navigation_view = 2131362137;
   public static final int never = 2131362138;
   public static final int none = 2131362139;
   public static final int normal = 2131362140;
   public static final int notification_background = 2131362141;
   public static final int notification_main_column = 2131362142;
   public static final int notification_main_column_container = 2131362143;
   public static final int number_picker = 2131362144;
   public static final int number_picker_columns = 2131362145;
   public static final int number_picker_rows = 2131362146;
   public static final int onboarding_action_button = 2131362147;
   public static final int onboarding_all_apps_add_button = 2131362148;
   public static final int onboarding_import_source = 2131362149;
   public static final int onboarding_loading_icon = 2131362150;
   public static final int onboarding_loading_progress = 2131362151;
   public static final int onboarding_lower_content = 2131362152;
   public static final int onboarding_radio_group_search = 2131362153;
   public static final int onboarding_search_style_dock_rb = 2131362154;
   public static final int onboarding_search_style_none_rb = 2131362155;
   public static final int onboarding_search_style_top_rb = 2131362156;
   public static final int outline = 2131362157;
   public static final int overview_title = 2131362158;
   public static final int packed = 2131362159;
   public static final int pager = 2131362160;
   public static final int pager_indicator = 2131362161;
   public static final int pager_indicator_container = 2131362162;
   public static final int parallax = 2131362163;
   public static final int parent = 2131362164;
   public static final int parentPanel = 2131362165;
   public static final int parent_matrix = 2131362166;
   public static final int percent = 2131362167;
   public static final int permission_setting_content = 2131362168;
   public static final int picker_item_banner = 2131362169;
   public static final int pin = 2131362170;
   public static final int preference_enable_adaptive_drag = 2131362171;
   public static final int preference_force_adaptive_icons = 2131362172;
   public static final int preference_list = 2131362173;
   public static final int preference_purchase_state_report_instructions = 2131362174;
   public static final int preference_purchase_state_troubleshoot_instructions = 2131362175;
   public static final int preview_container = 2131362176;
   public static final int preview_content = 2131362177;
   public static final int preview_icon_1 = 2131362178;
   public static final int preview_icon_2 = 2131362179;
   public static final int preview_search_overlay_apps_divider = 2131362180;
   public static final int preview_search_overlay_input = 2131362181;
   public static final int preview_search_overlay_logo = 2131362182;
   public static final int preview_search_overlay_mic = 2131362183;
   public static final int preview_text_1 = 2131362184;
   public static final int preview_text_2 = 2131362185;
   public static final int product_sans_container = 2131362186;
   public static final int progress_circular = 2131362187;
   public static final int progress_horizontal = 2131362188;
   public static final int purchase_state_results = 2131362189;
   /**
    * This quickbar_add block is part of the long unbroken run: 2131362190 through 2131362209 gives
    * 20 values for 20 fields. The two entries after it continue the run at 2131362210 and
    * 2131362211.
    */
   public static final int quickbar_add_action_search_bing = 2131362190;
   public static final int quickbar_add_action_search_default = 2131362191;
   public static final int quickbar_add_action_search_duckduckgo = 2131362192;
   public static final int quickbar_add_action_search_google = 2131362193;
   public static final int quickbar_add_custom = 2131362194;
   public static final int quickbar_add_default_overflow_menu_group = 2131362195;
   public static final int quickbar_add_email = 2131362196;
   public static final int quickbar_add_google_assistant = 2131362197;
   public static final int quickbar_add_map = 2131362198;
   public static final int quickbar_add_menu_group = 2131362199;
   public static final int quickbar_add_mms = 2131362200;
   public static final int quickbar_add_phone = 2131362201;
   public static final int quickbar_add_search = 2131362202;
   public static final int quickbar_add_search_inbuilt = 2131362203;
   public static final int quickbar_add_search_now = 2131362204;
   public static final int quickbar_add_search_overlay = 2131362205;
   public static final int quickbar_add_shortcut = 2131362206;
   public static final int quickbar_add_store = 2131362207;
   public static final int quickbar_add_voice_search = 2131362208;
   public static final int quickbar_add_voice_search_color = 2131362209;
   public static final int quickbar_navbar = 2131362210;
   public static final int quickbar_statusbar = 2131362211;
   public static final int quickdrawer_container = 2131362212;
   public static final int quickdrawer_content = 2131362213;
   public static final int quickpage_container = 2131362214;
   public static final int quickpage_content = 2131362215;
   public static final int quickpage_drop_target_bar = 2131362216;
   public static final int quickpage_first_open_tooltip_anchor = 2131362217;
   public static final int quickpage_how_to_open_tooltip_anchor = 2131362218;
   public static final int quickpage_upsell_widget_container = 2131362219;
   public static final int quickpage_wrapper = 2131362220;
   public static final int quicktheme_preview_all_apps = 2131362221;
   public static final int quicktheme_preview_app_shortcuts = 2131362222;
   public static final int quicktheme_preview_folder_background = 2131362223;
   public static final int radial = 2131362224;
   public static final int radio = 2131362225;
   public static final int radio_button = 2131362226;
   public static final int ratingBar = 2131362227;
   public static final int recycler_view = 2131362228;
   /**
    * This field is out of order by both name and value. Its value 2131362239 belongs between
    * ribbon_image_view (2131362238) and right_icon (2131362240), yet it is listed before
    * resize_warning (2131362235). Java ignores declaration order for constants like these, so
    * moving the line changes nothing at run time; only the textual ordering is affected.
    */
   public static final int right = 2131362239;
   /**
    * After recycler_view at 2131362228 the values resume here at 2131362235. Counting the
    * out-of-place right field above, the numbers 2131362235 to 2131362242 are all taken.
    */
   public static final int resize_warning = 2131362235;
   public static final int restart = 2131362236;
   public static final int reverse = 2131362237;
   public static final int ribbon_image_view = 2131362238;
   public static final int right_icon = 2131362240;
   public static final int right_side = 2131362241;
   public static final int right_to_left = 2131362242;
   public static final int root_layout = 2131362243;
   public static final int rows_text = 2131362244;
   public static final int save_image_matrix = 2131362245;
   public static final int save_non_transition_alpha = 2131362246;
   public static final int save_scale_type = 2131362247;
   public static final int sb__action = 2131362248;
   public static final int sb__text = 2131362249;
   public static final int screen = 2131362250;
   /**
    * The value 2131362251 is skipped between screen (2131362250) and this field (2131362252).
    */
   public static final int scrollIndicatorDown = 2131362252;
   public static final int scrollIndicatorUp = 2131362253;
   public static final int scrollView = 2131362254;
   public static final int scroll_view_ex = 2131362255;
   public static final int scrollable = 2131362256;
   public static final int search_badge = 2131362257;
   public static final int search_bar = 2131362258;
   public static final int search_bar_back_btn = 2131362259;
   public static final int search_bar_field = 2131362260;
   public static final int search_button = 2131362261;
   public static final int search_close_btn = 2131362262;
   public static final int search_edit_frame = 2131362263;
   public static final int search_go_btn = 2131362264;
   public static final int search_item_action_btn = 2131362265;
   public static final int search_item_action_launcher_settings = 2131362266;
   public static final int search_item_apps = 2131362267;
   public static final int search_item_contacts = 2131362268;
   public static final int search_item_history = 2131362269;
   public static final int search_item_icon = 2131362270;
   public static final int search_item_system_settings = 2131362271;
   public static final int search_item_title = 2131362272;
   public static final int search_item_web = 2131362273;
   public static final int search_items = 2131362274;
   public static final int search_list = 2131362275;
   public static final int search_mag_icon = 2131362276;
   public static final int search_overlay_input_container = 2131362277;
   public static final int search_plate = 2131362278;
   public static final int search_progress = 2131362279;
   public static final int search_src_text = 2131362280;
   public static final int search_voice_btn = 2131362281;
   public static final int seekbar = 2131362282;
   public static final int select_dialog_listview = 2131362283;
   public static final int selected = 2131362284;
   public static final int settings_adaptive_icon_shape_preview = 2131362285;
   public static final int settings_clickable_content = 2131362286;
   public static final int settings_config = 2131362287;
   public static final int settings_config_container = 2131362288;
   public static final int settings_content = 2131362289;
   public static final int settings_dependency_offset = 2131362290;
   public static final int settings_divider = 2131362291;
   public static final int settings_fragment_container = 2131362292;
   public static final int settings_icon_badges = 2131362293;
   public static final int settings_icon_indicator = 2131362294;
   public static final int settings_indicator_title = 2131362295;
   public static final int settings_item_compound_button = 2131362296;
   public static final int settings_item_config_icon = 2131362297;
   public static final int settings_item_dialog_prompt_content = 2131362298;
   public static final int settings_item_exclusive_icon = 2131362299;
   public static final int settings_item_image = 2131362300;
   public static final int settings_item_plus_button = 2131362301;
   public static final int settings_item_summary = 2131362302;
   public static final int settings_item_title = 2131362303;
   public static final int settings_more_button = 2131362304;
   public static final int settings_radio_button = 2131362305;
   public static final int settings_root = 2131362306;
   public static final int settings_seekbar = 2131362307;
   public static final int settings_seekbar_value = 2131362308;
   public static final int settings_seekbar_value_left = 2131362309;
   public static final int settings_seekbar_value_right = 2131362310;
   public static final int settings_shortcut_style_preview = 2131362311;
   public static final int settings_summary = 2131362312;
   public static final int settings_text_container = 2131362313;
   public static final int settings_title = 2131362314;
   public static final int settings_title_end_icon = 2131362315;
   public static final int sheet_title = 2131362316;
   public static final int shortcut = 2131362317;
   /**
    * shortcut is 2131362317 and slide_background is 2131362321, so three values lie unused between
    * them. The list keeps to mostly alphabetical order even across these jumps.
    */
   public static final int slide_background = 2131362321;
   public static final int sliding_tabs = 2131362322;
   public static final int smallLabel = 2131362323;
   public static final int snackbar_action = 2131362324;
   /**
    * The values skip 2131362325 here, and the next field, social_feed_container, skips again from
    * 2131362326 to 2131362329.
    */
   public static final int snackbar_text = 2131362326;
   public static final int social_feed_container = 2131362329;
   public static final int spacer = 2131362330;
   public static final int spinner = 2131362331;
   public static final int split_action_bar = 2131362332;
   public static final int spread = 2131362333;
   public static final int spread_inside = 2131362334;
   public static final int src_atop = 2131362335;
   public static final int src_in = 2131362336;
   public static final int src_over = 2131362337;
   public static final int standalone_search_button_container = 2131362338;
   public static final int standalone_search_button_letter = 2131362339;
   public static final int standalone_search_button_wide = 2131362340;
   public static final int standard = 2131362341;
   public static final int start = 2131362342;
   public static final int status_bar_background = 2131362343;
   public static final int status_bar_placeholder = 2131362344;
   public static final int status_bar_shadow = 2131362345;
   public static final int stretch = 2131362346;
   public static final int submenuarrow = 2131362347;
   public static final int submit_area = 2131362348;
   public static final int summary = 2131362349;
   public static final int supporter_info = 2131362350;
   public static final int swipeable_view_pager = 2131362351;
   public static final int switch_view = 2131362352;
   public static final int tabMode = 2131362353;
   public static final int tag_transition_group = 2131362354;
   public static final int tag_unhandled_key_event_manager = 2131362355;
   public static final int tag_unhandled_key_listeners = 2131362356;
   public static final int text = 2131362357;
   public static final int text1 = 2131362358;
   public static final int text2 = 2131362359;
   public static final int text3 = 2131362360;
   public static final int text4 = 2131362361;
   public static final int text5 = 2131362362;
   public static final int text6 = 2131362363;
   public static final int textSpacerNoButtons = 2131362364;
   public static final int textSpacerNoTitle = 2131362365;
   /**
    * The values pass over 2131362366, from textSpacerNoTitle at 2131362365 to this field at
    * 2131362367. The run that follows is unbroken up to trigger_picker_item_window_inset_observer
    * at 2131362432.
    */
   public static final int text_input_password_toggle = 2131362367;
   public static final int text_search_button = 2131362368;
   public static final int text_view = 2131362369;
   public static final int textinput_counter = 2131362370;
   public static final int textinput_error = 2131362371;
   public static final int textinput_helper_text = 2131362372;
   public static final int theme_color_picker_btn_ok = 2131362373;
   public static final int theme_color_picker_btn_use_default = 2131362374;
   public static final int theme_color_picker_title = 2131362375;
   public static final int theme_color_preview_view = 2131362376;
   public static final int theme_color_top_shadow = 2131362377;
   public static final int theme_preview_action_bar = 2131362378;
   public static final int theme_preview_action_bar_shadow = 2131362379;
   public static final int theme_preview_action_search = 2131362380;
   public static final int theme_preview_all_apps_container = 2131362381;
   public static final int theme_preview_all_apps_content = 2131362382;
   public static final int theme_preview_all_apps_search_box = 2131362383;
   public static final int theme_preview_app_shortcuts = 2131362384;
   public static final int theme_preview_container = 2131362385;
   public static final int theme_preview_dock = 2131362386;
   public static final int theme_preview_dock_content = 2131362387;
   public static final int theme_preview_dock_dash_indicator = 2131362388;
   public static final int theme_preview_dock_icons_container = 2131362389;
   public static final int theme_preview_dock_searchbar_placeholder = 2131362390;
   public static final int theme_preview_folder_content = 2131362391;
   public static final int theme_preview_folder_icon = 2131362392;
   public static final int theme_preview_folder_icon_background = 2131362393;
   public static final int theme_preview_folder_icon_foreground = 2131362394;
   public static final int theme_preview_folder_icon_layout = 2131362395;
   public static final int theme_preview_gradient_bg = 2131362396;
   public static final int theme_preview_no_wallpaper_indicator = 2131362397;
   public static final int theme_preview_page_indicator_container = 2131362398;
   public static final int theme_preview_quickdrawer_container = 2131362399;
   public static final int theme_preview_quickdrawer_content = 2131362400;
   public static final int theme_preview_quickdrawer_shadow = 2131362401;
   public static final int theme_preview_quickpage_container = 2131362402;
   public static final int theme_preview_quickpage_content = 2131362403;
   public static final int theme_preview_quickpage_shadow = 2131362404;
   public static final int theme_preview_search_bar = 2131362405;
   public static final int theme_preview_search_bar_icon_non_white = 2131362406;
   public static final int theme_preview_search_bar_icon_white = 2131362407;
   public static final int theme_preview_shutter_background = 2131362408;
   public static final int theme_preview_standalone = 2131362409;
   public static final int theme_preview_standalone_logo = 2131362410;
   public static final int theme_preview_standalone_menu_icon_non_white = 2131362411;
   public static final int theme_preview_standalone_menu_icon_white = 2131362412;
   public static final int theme_preview_standalone_toolbar = 2131362413;
   public static final int theme_preview_status_bar = 2131362414;
   public static final int theme_preview_wallpaper = 2131362415;
   public static final int time = 2131362416;
   public static final int title = 2131362417;
   public static final int titleDividerNoCustom = 2131362418;
   public static final int title_template = 2131362419;
   public static final int toolbar = 2131362420;
   public static final int top = 2131362421;
   public static final int topPanel = 2131362422;
   public static final int top_to_bottom = 2131362423;
   public static final int touch_outside = 2131362424;
   public static final int transition_current_scene = 2131362425;
   public static final int transition_layout_save = 2131362426;
   public static final int transition_list = 2131362427;
   public static final int transition_position = 2131362428;
   public static final int transition_preview = 2131362429;
   public static final int transition_scene_layoutid_cache = 2131362430;
   public static final int transition_transform = 2131362431;
   public static final int trigger_picker_item_window_inset_observer = 2131362432;
   /**
    * Like right above, this field breaks both alphabetical and numeric order. Its value 2131362468
    * lies between view_cache_app_sms_unread_permission_tooltip_text (2131362467) and
    * view_pager_slides (2131362469), but it is declared ahead of the txt_ fields. Searching the
    * list for the largest value so far, or assuming the fields are sorted, would go wrong at this
    * line.
    */
   public static final int view_offset_helper = 2131362468;
   /**
    * Numbering resumes here from trigger_picker_item_window_inset_observer: 2131362432 + 1 =
    * 2131362433. It continues one at a time to upgrade_other_features_misc at 2131362455.
    */
   public static final int txt_description_slide = 2131362433;
   public static final int txt_description_slide_1 = 2131362434;
   public static final int txt_description_slide_2 = 2131362435;
   public static final int txt_title_slide = 2131362436;
   public static final int unchecked = 2131362437;
   public static final int undo_view = 2131362438;
   public static final int uniform = 2131362439;
   public static final int unlabeled = 2131362440;
   public static final int up = 2131362441;
   public static final int update_overview_leave_review_notice = 2131362442;
   public static final int upgrade_banner = 2131362443;
   public static final int upgrade_button = 2131362444;
   public static final int upgrade_button_container = 2131362445;
   public static final int upgrade_button_image = 2131362446;
   public static final int upgrade_button_text = 2131362447;
   public static final int upgrade_buy_supporter_badge_full = 2131362448;
   public static final int upgrade_buy_supporter_badge_half = 2131362449;
   public static final int upgrade_container = 2131362450;
   public static final int upgrade_details = 2131362451;
   public static final int upgrade_header_1 = 2131362452;
   public static final int upgrade_header_2 = 2131362453;
   public static final int upgrade_message = 2131362454;
   public static final int upgrade_other_features_misc = 2131362455;
   /**
    * The values jump from 2131362455 to 2131362458. The view_cache_ fields then run without a gap
    * to 2131362467, which joins up with view_offset_helper's 2131362468 and view_pager_slides'
    * 2131362469.
    */
   public static final int view_cache_app_shortcuts_blocked_app_info = 2131362458;
   public static final int view_cache_app_shortcuts_notif_group = 2131362459;
   public static final int view_cache_app_shortcuts_tooltip_text = 2131362460;
   public static final int view_cache_app_shortcuts_v7_collapsed_header = 2131362461;
   public static final int view_cache_app_shortcuts_v7_header_btn = 2131362462;
   public static final int view_cache_app_shortcuts_v7_shortcut = 2131362463;
   public static final int view_cache_app_shortcuts_v8_collapsed_header = 2131362464;
   public static final int view_cache_app_shortcuts_v8_header_btn = 2131362465;
   public static final int view_cache_app_shortcuts_v8_shortcut = 2131362466;
   public static final int view_cache_app_sms_unread_permission_tooltip_text = 2131362467;
   public static final int view_pager_slides = 2131362469;
   public static final int viewpager = 2131362470;
   public static final int visible = 2131362471;
   public static final int voice_search_button = 2131362472;
   public static final int wallpaper_permission_settings_container = 2131362473;
   /**
    * The values skip 2131362474 between wallpaper_permission_settings_container and this field.
    */
   public static final int weather_view = 2131362475;
   public static final int webview = 2131362476;
   public static final int widgets_scroll_container = 2131362477;
   /**
    * 2131362478 is skipped here, and the table ends one field later at 2131362480, its highest
    * value. A constant added after the end with a value above it keeps the numbers rising with
    * declaration order. Any value already used above would make two names indistinguishable by ==,
    * and would also make two case labels of the same switch equal, which javac rejects as a
    * duplicate label.
    */
   public static final int wrap = 2131362479;
   public static final int wrap_content = 2131362480;
}
