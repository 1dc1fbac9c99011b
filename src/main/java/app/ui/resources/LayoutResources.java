package app.ui.resources;

import com.belrero.R;

/**
 * Layout ids, named after the generated R, for the names the code uses.
 */
public final class LayoutResources {
    public static final int view_settings_item_image_new = R.layout.view_settings_item_image_new;
}
