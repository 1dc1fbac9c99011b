/*
 * Lists the themable parts of the UI. Each constant carries three key strings (custom color,
 * manual color, opacity), a SwatchStyle and a text flag. ColorPalette keys its cache by ordinal,
 * so the declaration order matters.
 */
package app.palette;

public enum ColorSlot {
  /**
   * The only slot whose style is SwatchStyle.None.
   */
  STATUS_BAR("custom_color_status_bar", "manual_color_status_bar", "opacity_status_bar", SwatchStyle.None, false),
  /**
   * All three keys of a constant share one suffix after custom_color_, manual_color_ and opacity_.
   * The suffix does not always follow the constant name: QUICKDRAWER slots use drawer, and
   * ALL_APPS_SEARCH_BAR uses all_apps_search_box.
   */
  TOOLBAR("custom_color_toolbar", "manual_color_toolbar", "opacity_toolbar", SwatchStyle.Vibrant, false),
  SEARCH_BAR("custom_color_search_bar", "manual_color_search_bar", "opacity_search_bar", SwatchStyle.Vibrant, false),
  ALL_APPS_BACKGROUND("custom_color_all_apps_bg", "manual_color_all_apps_bg", "opacity_all_apps_bg", SwatchStyle.Muted, false),
  /**
   * isText is true here and for QUICKDRAWER_TEXT, QUICKPAGE_TEXT and ALL_APPS_SEARCH_TEXT; every
   * other slot has it false.
   */
  ALL_APPS_TEXT("custom_color_all_apps_text", "manual_color_all_apps_text", "opacity_all_apps_text", SwatchStyle.Muted, true),
  QUICKDRAWER_BACKGROUND("custom_color_drawer_bg", "manual_color_drawer_bg", "opacity_drawer_bg", SwatchStyle.Muted, false),
  QUICKDRAWER_STATUS_BAR("custom_color_drawer_status_bar", "manual_color_drawer_status_bar", "opacity_drawer_status_bar", SwatchStyle.Muted, false),
  QUICKDRAWER_TEXT("custom_color_drawer_text", "manual_color_drawer_text", "opacity_drawer_text", SwatchStyle.Muted, true),
  QUICKPAGE_BACKGROUND("custom_color_quickpage_bg", "manual_color_quickpage_bg", "opacity_quickpage_bg", SwatchStyle.Muted, false),
  QUICKPAGE_STATUS_BAR("custom_color_quickpage_status_bar", "manual_color_quickpage_status_bar", "opacity_quickpage_status_bar", SwatchStyle.Muted, false),
  QUICKPAGE_TEXT("custom_color_quickpage_text", "manual_color_quickpage_text", "opacity_quickpage_text", SwatchStyle.Muted, true),
  FOLDER_BACKGROUND("custom_color_folder_background", "manual_color_folder_background", "opacity_folder_background", SwatchStyle.Vibrant, false),
  /**
   * ColorUtils.isBarSlot counts this slot and HOTSEAT_BACKGROUND as bar slots, together with
   * STATUS_BAR and TOOLBAR.
   */
  FOLDER_ICON_BACKGROUND("custom_color_folder_icon_bg", "manual_color_folder_icon_bg", "opacity_folder_icon_bg", SwatchStyle.Theme, false),
  HOTSEAT_BACKGROUND("custom_color_hotseat_bg", "manual_color_hotseat_bg", "opacity_hotseat_bg", SwatchStyle.Theme, false),
  PAGE_INDICATOR("custom_color_page_indicator", "manual_color_page_indicator", "opacity_page_indicator", SwatchStyle.Theme, false),
  /**
   * The only slot whose style is SwatchStyle.Icon.
   */
  APP_SHORTCUTS("custom_color_app_shortcuts", "manual_color_app_shortcuts", "opacity_app_shortcuts", SwatchStyle.Icon, false),
  ALL_APPS_SEARCH_BAR("custom_color_all_apps_search_box", "manual_color_all_apps_search_box", "opacity_all_apps_search_box", SwatchStyle.Theme, false),
  ALL_APPS_SEARCH_TEXT("custom_color_all_apps_search_text", "manual_color_all_apps_search_text", "opacity_all_apps_search_text", SwatchStyle.Theme, true),
  WORKSPACE_SHORTCUTS("custom_color_workspace_shortcuts", "manual_color_workspace_shortcuts", "opacity_workspace_shortcuts", SwatchStyle.Muted, false),
  SHUTTER_BACKGROUND("custom_color_shutter_background", "manual_color_shutter_background", "opacity_shutter_background", SwatchStyle.Vibrant, false),
  /**
   * ColorUtils.isLinkable and isAllAppsFolderBackground return true only for this slot. It is also
   * in both the masked and the background sets.
   */
  ALL_APPS_FOLDER_BACKGROUND("custom_color_all_apps_folder_background", "manual_color_all_apps_folder_background", "opacity_all_apps_folder_background", SwatchStyle.Vibrant, false),
  /**
   * Adding a constant after this one leaves the ordinals of the earlier constants, which
   * ColorPalette's cache relies on, unchanged.
   */
  ACTION_SEARCH_BACKGROUND("custom_color_action_search_bg", "manual_color_action_search_bg", "opacity_action_search_bg", SwatchStyle.Theme, false);

  /**
   * The constructor stores these, so each constant's keys, style and flag can be read back through
   * the getters.
   */
  private final String customColorKey;
  private final String manualColorKey;
  private final String opacityKey;
  private final SwatchStyle swatchStyle;
  private final boolean isText;

  ColorSlot(String customColorKey, String manualColorKey, String opacityKey, SwatchStyle swatchStyle, boolean isText) {
    this.customColorKey = customColorKey;
    this.manualColorKey = manualColorKey;
    this.opacityKey = opacityKey;
    this.swatchStyle = swatchStyle;
    this.isText = isText;
  }

  public String getCustomColorKey() {
    return customColorKey;
  }

  public String getManualColorKey() {
    return manualColorKey;
  }

  public String getOpacityKey() {
    return opacityKey;
  }

  public SwatchStyle getSwatchStyle() {
    return swatchStyle;
  }

  public boolean isText() {
    return isText;
  }
}
