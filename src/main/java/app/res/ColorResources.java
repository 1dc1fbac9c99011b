/*
 * Integer resource ids for colors, kept as constants; CustomTabLauncher.launch reads
 * custom_tab_color to color the toolbar.
 */
package app.res;

public final class ColorResources {
    public static final int custom_tab_color = 2131099757;
    public static final int notification_action_color_filter = 2131100758;
    public static final int notification_icon_bg_color = 2131100760;
    public static final int ripple_material_light = 2131100784;
    public static final int secondary_text_default_material_light = 2131100797;
}
