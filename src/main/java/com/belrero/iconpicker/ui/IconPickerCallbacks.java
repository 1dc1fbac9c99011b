/*
 * Receives the user's choice from the picker, either as an icon-pack drawable with the requested
 * size or as a finished bitmap. CallbackProvider lets a fragment obtain these callbacks from its
 * host.
 */
package com.belrero.iconpicker.ui;

import android.graphics.Bitmap;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackDrawablesList;

public interface IconPickerCallbacks {
    void onIconSelected(IconPack iconPack, IconPackDrawablesList.DrawableItem drawableItem, int iconSize);

    void onBitmapSelected(Bitmap bitmap);

    interface CallbackProvider {
        IconPickerCallbacks getPickerListener();
    }
}
