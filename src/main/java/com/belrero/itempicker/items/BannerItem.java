/*
 * Binds a drawable into a BannerHolder's image view and, when given a pixel height, forces the
 * view to that height; -1 keeps the layout's own height.
 */
package com.belrero.itempicker.items;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item provides image
 */
public class BannerItem extends BasePickerItem {

    private Drawable drawable;
    private int heightPx;

    public BannerItem(Drawable drawable) {
        this(drawable, -1);
    }

    public BannerItem(Drawable drawable, int heightPx) {
        this.drawable = drawable;
        this.heightPx = heightPx;
    }

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder holder) {
        BannerHolder bannerHolder = (BannerHolder) holder;

        // -1 is the no-override value set by the one-argument constructor; any other value,
        // including 0, is written as the height.
        if (heightPx != -1) {
            ViewGroup.LayoutParams layoutParams = bannerHolder.bannerView.getLayoutParams();
            // Layout params are written only when the height differs, so rebinding a recycled
            // holder at the same height skips a new layout request.
            if (layoutParams.height != heightPx) {
                layoutParams.height = heightPx;
                bannerHolder.bannerView.setLayoutParams(layoutParams);
            }
        }

        bannerHolder.bannerView.setImageDrawable(drawable);

        return true;
    }

    @Override
    public boolean isDefaultItem() {
        return false;
    }

}
