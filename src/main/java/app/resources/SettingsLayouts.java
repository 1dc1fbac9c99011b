package app.resources;

/**
 * Layout ids of the data-binding settings rows, named after the generated R.
 */
public final class SettingsLayouts {
    public static final int view_settings_item_new = R.layout.view_settings_item_new;
    public static final int view_settings_divider_new = R.layout.view_settings_divider_new;
    public static final int view_settings_item_radiobutton_new = R.layout.view_settings_item_radiobutton_new;
}
