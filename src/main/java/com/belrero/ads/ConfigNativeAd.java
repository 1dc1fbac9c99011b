/*
 * Supplies ad content entirely from an AdConfig, with no network ad behind it. Text and icon come
 * straight from the config, and the optional image becomes a one-item list. bindView applies the
 * config's tints and click listener to a view holder. Price, rating, store and advertiser are
 * always null, and there is never a video.
 */
package com.belrero.ads;

import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.belrero.injection.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad with only data and actions from config
 */
class ConfigNativeAd extends AdData {

    final AdConfig adConfig;
    final List<AdImage> images;

    @Override
    boolean hasVideo() {
        return false;
    }

    ConfigNativeAd(AdConfig config) {
        this.adConfig = config;
        // With no image, images stays null rather than empty, so callers of getImages must handle
        // null.
        if (config.image != null) {
            images = new ArrayList<>();
            images.add(config.image);
        } else {
            images = null;
        }
    }

    @Override
    void prepare() {

    }

    @Override
    void bindView(AdViewHolder holder) {

        // A tint is applied only when one is set and the view really is an ImageView; otherwise
        // the icon is left as it is.
        if (adConfig.iconTint != null && holder.getIconView() instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) holder.getIconView(), adConfig.iconTint);
        }

        // The holder keeps no image view, so the ad image is found in the layout.
        if (adConfig.imageTint != null && holder.findViewById(ViewIds.ad_image) instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) holder.findViewById(ViewIds.ad_image), adConfig.imageTint);
        }

        // The same listener handles taps on the whole ad and on the call-to-action view, if there
        // is one.
        if (adConfig.onClickListener != null) {
            holder.getRootView().setOnClickListener(adConfig.onClickListener);
            if (holder.getCallToActionView() != null) holder.getCallToActionView().setOnClickListener(adConfig.onClickListener);
        }
    }

    @Override
    CharSequence getHeadline() {
        return adConfig.headline;
    }

    @Override
    List<AdImage> getImages() {
        return images;
    }

    @Override
    CharSequence getBody() {
        return adConfig.body;
    }

    @Override
    CharSequence getCallToAction() {
        return adConfig.callToAction;
    }

    @Override
    AdImage getIcon() {
        return adConfig.icon;
    }

    @Override
    CharSequence getPrice() {
        return null;
    }

    @Override
    Double getStarRating() {
        return null;
    }

    @Override
    CharSequence getStore() {
        return null;
    }

    @Override
    String getAdvertiser() {
        return null;
    }
}
