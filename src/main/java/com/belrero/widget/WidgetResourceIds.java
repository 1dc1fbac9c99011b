/*
 * Exposes Android view-id values as int constants, each field copying the R.id entry of the same
 * name from this package's R class, which resolves without an import. Most fields are set at
 * declaration, and nine are blank finals assigned once in the static block at the end. Static
 * initializers run in textual order, so those nine are only set when that block runs during class
 * initialisation, which any outside read of them triggers first.
 */
package com.belrero.widget;

/**
 * Contains the resource ids used by the widget package.
 */
public final class WidgetResourceIds {
  /**
   * Each initializer here reads R.id at class initialisation, so removing or renaming an id
   * resource makes this line fail to compile rather than fail at run time.
   */
  public static final int action_bar = R.id.action_bar;
  public static final int action_bar_activity_content = R.id.action_bar_activity_content;
  public static final int action_bar_container = R.id.action_bar_container;
  public static final int action_bar_root = R.id.action_bar_root;
  public static final int action_bar_spinner = R.id.action_bar_spinner;
  public static final int action_bar_subtitle = R.id.action_bar_subtitle;
  public static final int action_bar_title = R.id.action_bar_title;
  public static final int action_container = R.id.action_container;
  public static final int action_context_bar = R.id.action_context_bar;
  public static final int action_divider = R.id.action_divider;
  public static final int action_image = R.id.action_image;
  public static final int action_menu_divider = R.id.action_menu_divider;
  public static final int action_menu_presenter = R.id.action_menu_presenter;
  public static final int action_mode_bar = R.id.action_mode_bar;
  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
  public static final int action_mode_close_button = R.id.action_mode_close_button;
  public static final int action_text = R.id.action_text;
  public static final int actions = R.id.actions;
  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
  /**
   * Short names such as add, always, auto and async are id entries like the rest, plain ints
   * rather than flags or enum values, so comparing them with anything other than view ids has no
   * meaning.
   */
  public static final int add = R.id.add;
  public static final int alertTitle = R.id.alertTitle;
  public static final int always = R.id.always;
  public static final int async = R.id.async;
  public static final int auto = R.id.auto;
  public static final int blocking = R.id.blocking;
  public static final int bottom = R.id.bottom;
  public static final int bottom_to_top = R.id.bottom_to_top;
  /**
   * Blank final: declared without a value and set only in the static block below; the compiler
   * requires exactly one assignment there, so deleting that line or adding a second one stops the
   * build.
   */
  public static final int btn_cancel;
  /**
   * Also a blank final set in the static block; unlike fields initialised at declaration, which
   * can be compile-time constants when their R.id value is one, a blank final is never a constant
   * variable, so it cannot be a case label in a switch.
   */
  public static final int btn_done;
  public static final int buttonPanel = R.id.buttonPanel;
  public static final int button_back = R.id.button_back;
  public static final int button_message = R.id.button_message;
  public static final int button_next = R.id.button_next;
  public static final int button_skip = R.id.button_skip;
  public static final int center = R.id.center;
  public static final int changing = R.id.changing;
  public static final int checkbox = R.id.checkbox;
  public static final int checked = R.id.checked;
  public static final int chronometer = R.id.chronometer;
  public static final int container = R.id.container;
  public static final int content = R.id.content;
  public static final int contentPanel = R.id.contentPanel;
  public static final int coordinator = R.id.coordinator;
  public static final int coordinator_layout_slide = R.id.coordinator_layout_slide;
  /**
   * Blank final like btn_cancel; its value is only available once class initialisation has run the
   * static block.
   */
  public static final int crop_image;
  public static final int custom = R.id.custom;
  public static final int customPanel = R.id.customPanel;
  public static final int decor_content_parent = R.id.decor_content_parent;
  public static final int default_activity_button = R.id.default_activity_button;
  public static final int design_bottom_sheet = R.id.design_bottom_sheet;
  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
  public static final int design_menu_item_text = R.id.design_menu_item_text;
  public static final int design_navigation_view = R.id.design_navigation_view;
  public static final int done_cancel_bar = R.id.done_cancel_bar;
  public static final int edit_query = R.id.edit_query;
  public static final int end = R.id.end;
  public static final int expand_activities_button = R.id.expand_activities_button;
  public static final int expanded_menu = R.id.expanded_menu;
  public static final int fill = R.id.fill;
  public static final int filled = R.id.filled;
  public static final int fixed = R.id.fixed;
  public static final int forever = R.id.forever;
  public static final int ghost_view = R.id.ghost_view;
  public static final int group_divider = R.id.group_divider;
  public static final int home = R.id.home;
  public static final int icon = R.id.icon;
  public static final int icon_group = R.id.icon_group;
  public static final int image = R.id.image;
  /**
   * Blank final assigned in the static block, so like the other eight it cannot serve as a
   * compile-time constant.
   */
  public static final int image_slide;
  public static final int indeterminate = R.id.indeterminate;
  public static final int indicator = R.id.indicator;
  public static final int info = R.id.info;
  public static final int italic = R.id.italic;
  /**
   * Like every field here it is a straight copy with no computation, so its value equals
   * R.id.item_touch_helper_previous_elevation at any time after initialisation.
   */
  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
  public static final int labeled = R.id.labeled;
  public static final int largeLabel = R.id.largeLabel;
  public static final int left = R.id.left;
  public static final int left_to_right = R.id.left_to_right;
  public static final int line1 = R.id.line1;
  public static final int line3 = R.id.line3;
  public static final int linear = R.id.linear;
  public static final int listMode = R.id.listMode;
  public static final int list_item = R.id.list_item;
  public static final int loading_view = R.id.loading_view;
  public static final int masked = R.id.masked;
  public static final int message = R.id.message;
  public static final int mini = R.id.mini;
  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
  public static final int multiply = R.id.multiply;
  public static final int navigation_header_container = R.id.navigation_header_container;
  public static final int navigation_view = R.id.navigation_view;
  public static final int never = R.id.never;
  public static final int none = R.id.none;
  public static final int normal = R.id.normal;
  public static final int notification_background = R.id.notification_background;
  public static final int notification_main_column = R.id.notification_main_column;
  public static final int notification_main_column_container = R.id.notification_main_column_container;
  /**
   * Set at declaration, unlike the two onboarding fields just below, so it holds its value as soon
   * as its own initializer runs, before the static block.
   */
  public static final int onboarding_action_button = R.id.onboarding_action_button;
  /**
   * This and the next field are blank finals; the static block assigns them in the reverse of
   * their declared order, which is harmless because neither assignment reads the other.
   */
  public static final int onboarding_loading_icon;
  public static final int onboarding_loading_progress;
  public static final int onboarding_lower_content = R.id.onboarding_lower_content;
  public static final int outline = R.id.outline;
  public static final int parallax = R.id.parallax;
  public static final int parentPanel = R.id.parentPanel;
  public static final int parent_matrix = R.id.parent_matrix;
  public static final int pin = R.id.pin;
  public static final int progress_circular = R.id.progress_circular;
  public static final int progress_horizontal = R.id.progress_horizontal;
  public static final int radial = R.id.radial;
  public static final int radio = R.id.radio;
  public static final int restart = R.id.restart;
  public static final int reverse = R.id.reverse;
  public static final int right = R.id.right;
  public static final int right_icon = R.id.right_icon;
  public static final int right_side = R.id.right_side;
  public static final int right_to_left = R.id.right_to_left;
  public static final int save_image_matrix = R.id.save_image_matrix;
  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
  public static final int save_scale_type = R.id.save_scale_type;
  public static final int screen = R.id.screen;
  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
  public static final int scrollView = R.id.scrollView;
  public static final int scrollable = R.id.scrollable;
  public static final int search_badge = R.id.search_badge;
  public static final int search_bar = R.id.search_bar;
  public static final int search_button = R.id.search_button;
  public static final int search_close_btn = R.id.search_close_btn;
  public static final int search_edit_frame = R.id.search_edit_frame;
  public static final int search_go_btn = R.id.search_go_btn;
  public static final int search_mag_icon = R.id.search_mag_icon;
  public static final int search_plate = R.id.search_plate;
  public static final int search_src_text = R.id.search_src_text;
  public static final int search_voice_btn = R.id.search_voice_btn;
  public static final int select_dialog_listview = R.id.select_dialog_listview;
  public static final int selected = R.id.selected;
  public static final int shortcut = R.id.shortcut;
  public static final int slide_background = R.id.slide_background;
  public static final int smallLabel = R.id.smallLabel;
  public static final int snackbar_action = R.id.snackbar_action;
  public static final int snackbar_text = R.id.snackbar_text;
  public static final int spacer = R.id.spacer;
  public static final int split_action_bar = R.id.split_action_bar;
  public static final int src_atop = R.id.src_atop;
  public static final int src_in = R.id.src_in;
  public static final int src_over = R.id.src_over;
  public static final int start = R.id.start;
  public static final int stretch = R.id.stretch;
  public static final int submenuarrow = R.id.submenuarrow;
  public static final int submit_area = R.id.submit_area;
  /**
   * Blank final declared far down the list yet assigned first in the static block; assignment
   * order inside the block does not affect the values, since each reads only its own R.id entry.
   */
  public static final int swipeable_view_pager;
  public static final int tabMode = R.id.tabMode;
  public static final int tag_transition_group = R.id.tag_transition_group;
  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
  public static final int text = R.id.text;
  public static final int text2 = R.id.text2;
  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
  public static final int text_input_password_toggle = R.id.text_input_password_toggle;
  public static final int textinput_counter = R.id.textinput_counter;
  public static final int textinput_error = R.id.textinput_error;
  public static final int textinput_helper_text = R.id.textinput_helper_text;
  public static final int time = R.id.time;
  public static final int title = R.id.title;
  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
  public static final int title_template = R.id.title_template;
  public static final int top = R.id.top;
  public static final int topPanel = R.id.topPanel;
  public static final int top_to_bottom = R.id.top_to_bottom;
  public static final int touch_outside = R.id.touch_outside;
  public static final int transition_current_scene = R.id.transition_current_scene;
  public static final int transition_layout_save = R.id.transition_layout_save;
  public static final int transition_position = R.id.transition_position;
  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
  public static final int transition_transform = R.id.transition_transform;
  /**
   * Blank final, assigned last in the static block, after txt_title_slide.
   */
  public static final int txt_description_slide;
  public static final int txt_title_slide;
  public static final int unchecked = R.id.unchecked;
  public static final int uniform = R.id.uniform;
  public static final int unlabeled = R.id.unlabeled;
  public static final int up = R.id.up;
  public static final int view_offset_helper = R.id.view_offset_helper;
  public static final int view_pager_slides = R.id.view_pager_slides;
  public static final int visible = R.id.visible;
  /**
   * R.id.wrap_content is a generated id, unrelated to the layout size constant of the same name;
   * this field holds only the id.
   */
  public static final int wrap_content = R.id.wrap_content;

  static {
    // Runs once, after all the field initializers above, during class initialisation, giving each
    // of the nine blank finals its single value. Any static initializer placed above this block
    // that read one of them by simple name would not compile, since it is not yet definitely
    // assigned there.
    swipeable_view_pager = R.id.swipeable_view_pager;
    // btn_cancel and btn_done, declared near the top, are assigned here; each assignment simply
    // copies the R.id value of the same name.
    btn_cancel = R.id.btn_cancel;
    btn_done = R.id.btn_done;
    onboarding_loading_progress = R.id.onboarding_loading_progress;
    onboarding_loading_icon = R.id.onboarding_loading_icon;
    crop_image = R.id.crop_image;
    // image_slide, txt_title_slide and txt_description_slide get their values here, last of all;
    // until these lines run, a read of them through the class name during initialisation would
    // yield 0.
    image_slide = R.id.image_slide;
    txt_title_slide = R.id.txt_title_slide;
    txt_description_slide = R.id.txt_description_slide;
  }
}
