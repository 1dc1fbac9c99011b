package com.belrero.ads;

import android.view.View;

import com.google.android.gms.ads.formats.MediaView;

/**
 * Holds views handed in by a binder. Beyond findViewById on the root, it looks nothing up itself.
 */
class GenericAdViewHolder implements AdViewHolder {

    final View rootView;

    View headlineView;
    View bodyView;
    View callToActionView;
    View iconView;
    View priceView;
    View starRatingView;
    View storeView;
    View advertiserView;
    View mediaView;
    View imageView;

    GenericAdViewHolder(View adView) {
        rootView = adView;
    }

    @Override
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public View getAdView() {
        return rootView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void setImageView(View imageView) {
        this.imageView = imageView;
    }

    @Override
    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    @Override
    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    @Override
    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    @Override
    public void setPriceView(View priceView) {
        this.priceView = priceView;
    }

    @Override
    public void setStarRatingView(View starRatingView) {
        this.starRatingView = starRatingView;
    }

    @Override
    public void setStoreView(View storeView) {
        this.storeView = storeView;
    }

    @Override
    public void setAdvertiserView(View advertiserView) {
        this.advertiserView = advertiserView;
    }

    @Override
    public View getHeadlineView() {
        return headlineView;
    }

    @Override
    public View getBodyView() {
        return bodyView;
    }

    @Override
    public View getCallToActionView() {
        return callToActionView;
    }

    @Override
    public View getIconView() {
        return iconView;
    }

    @Override
    public View getPriceView() {
        return priceView;
    }

    @Override
    public View getStarRatingView() {
        return starRatingView;
    }

    @Override
    public View getStoreView() {
        return storeView;
    }

    @Override
    public View getAdvertiserView() {
        return advertiserView;
    }

    @Override
    public void destroy() {
    }
}
