/*
 * Holds the preview image for an image settings row and checks each value as it is set. A resource
 * id of zero is refused. A url that fails URLUtil validation is refused, and a valid one is
 * discarded.
 */
package app.settings.image;

import android.webkit.URLUtil;

import app.settings.SettingsItemData;

public final class ImageSettingsData extends SettingsItemData {
    private Integer imageResource;

    public final void setImageResource(final Integer imageResource) {
        // Null is accepted and clears the image; only a boxed zero is rejected.
        if (imageResource != null && imageResource == 0) {
            throw new IllegalArgumentException("Invalid image resource");
        }
        this.imageResource = imageResource;
    }

    // Read by view_settings_item_image_new's binding (@{settingsData.imageResource}).
    public final Integer getImageResource() {
        return this.imageResource;
    }

    // Only validates the url; it is not stored.
    public final void setImageUrl(final String imageUrl) {
        // A null url passes without an exception.
        if (imageUrl != null && !URLUtil.isValidUrl(imageUrl)) {
            throw new IllegalArgumentException("Invalid image url");
        }
    }

}
