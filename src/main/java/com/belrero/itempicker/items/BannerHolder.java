/*
 * Holds the banner image view, found once by view id, so BannerItem can set its drawable and
 * height on each bind.
 */
package com.belrero.itempicker.items;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;

/**
 * Holds image for banner picker item
 */
public class BannerHolder extends RecyclerView.ViewHolder {

    final ImageView bannerView;

    public BannerHolder(View view) {
        super(view);

        bannerView = view.findViewById(ViewIds.picker_item_banner);
    }

}
