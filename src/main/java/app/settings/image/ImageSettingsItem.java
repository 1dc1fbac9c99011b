/*
 * A settings row that shows an image with the view_settings_item_image_new layout, built through
 * ItemBuilder.
 */
package app.settings.image;

import app.settings.ItemBuilder;
import app.settings.SettingsItem;

import app.ui.resources.LayoutResources;

public final class ImageSettingsItem extends SettingsItem {

    public ImageSettingsItem(ImageSettingsData data) {
        super(data, LayoutResources.view_settings_item_image_new);
    }

    public static final class Builder extends ItemBuilder<ImageSettingsItem, ImageSettingsData> {

        /**
         * createData returns this same instance on every call, so each item this builder creates
         * shares one data object.
         */
        private final ImageSettingsData data = new ImageSettingsData();

        @Override
        protected ImageSettingsItem createItem() {
            return new ImageSettingsItem(createData());
        }

        @Override
        protected ImageSettingsData createData() {
            return data;
        }
    }
}
