/*
 * Holds the views of an ad layout that has no ad-network view type behind it. Each part is
 * registered through a setter and read back through the matching getter. Each pair of alias names,
 * such as setHeadlineView and setHeadlineTextView, writes the same field. Media and image views
 * are discarded, no image options are offered, and clearing or destroying leaves the views
 * untouched.
 */
package com.belrero.ads;

import android.view.View;

import com.google.android.gms.ads.formats.MediaView;

import io.reactivex.Observable;

class GenericAdViewHolder implements AdViewHolder {

    /**
     * The inflated ad layout; it is never replaced, and findViewById searches within it.
     */
    final View rootView;

    /**
     * Each of these stays null until its setter is called.
     */
    View headlineView;
    View bodyView;
    View callToActionView;
    View iconView;
    View priceView;
    View starRatingView;
    View storeView;
    View advertiserView;
    View mediaView;

    GenericAdViewHolder(View adView) {
        rootView = adView;
    }

    @Override
    public View getBodyView() {
        return bodyView;
    }

    @Override
    public View getMediaView() {
        return mediaView;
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
    public View getStarRatingView() {
        return starRatingView;
    }

    @Override
    public View getAdvertiserView() {
        return advertiserView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public Observable<View> getImageViewOptions() {
        // Empty, so a subscriber receives no views and completes at once.
        return Observable.empty();
    }

    /**
     * Ignored: getMediaView returns only what setMediaVideoView stored.
     */
    @Override
    public void setMediaView(MediaView mediaView) {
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
    public void clearViews() {
    }

    @Override
    public View findViewById(int id) {
        // Searches the root and its descendants, and returns null when no view has the id.
        return rootView.findViewById(id);
    }

    @Override
    public View getStoreView() {
        return storeView;
    }

    @Override
    public View getPriceView() {
        return priceView;
    }

    @Override
    public View getBodyTextView() {
        // Reads the same field as getBodyView, so both names always return the same view.
        return bodyView;
    }

    @Override
    public View getAdvertiserTextView() {
        return advertiserView;
    }

    @Override
    public View getHeadlineTextView() {
        return headlineView;
    }

    @Override
    public void setHeadlineTextView(View headlineView) {
        this.headlineView = headlineView;
    }

    @Override
    public void setBodyTextView(View bodyView) {
        this.bodyView = bodyView;
    }

    @Override
    public void setCallToActionTextView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    @Override
    public void setIconImageView(View iconView) {
        this.iconView = iconView;
    }

    @Override
    public void setMediaVideoView(View mediaView) {
        this.mediaView = mediaView;
    }

    // AdViewPopulator registers and reads the views under these names.
    @Override
    public View getAdView() {
        return rootView;
    }

    /**
     * Dropped like the MediaView: the populator loads the image into the view itself.
     */
    @Override
    public void setImageView(View imageView) {
    }

    @Override
    public void setHeadlineView(View headlineView) {
        setHeadlineTextView(headlineView);
    }

    @Override
    public void setBodyView(View bodyView) {
        setBodyTextView(bodyView);
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        setCallToActionTextView(callToActionView);
    }

    @Override
    public void setIconView(View iconView) {
        setIconImageView(iconView);
    }

    @Override
    public View getHeadlineView() {
        return headlineView;
    }

    /**
     * clearViews is a no-op, so destroy releases nothing and every stored view reference is kept.
     */
    @Override
    public void destroy() {
        clearViews();
    }
}
