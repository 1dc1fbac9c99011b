/*
 * Implements AdViewHolder over one UnifiedNativeAdView. Each setter registers an asset view with
 * the ad view and each getter reads it back, which is how AdViewPopulator fills the views it has
 * just registered; the close and attribution views are looked up by id instead. Clickable views
 * come from a ClickableViewTracker made at construction, so it hears about children added later.
 * destroy must be the last call, because it clears adView.
 */
package com.belrero.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.belrero.injection.ViewIds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import g.b.h_2;

public class UnifiedAdViewBinder implements AdViewHolder {

    UnifiedNativeAdView adView;
    ClickableViewTracker clickableViewTracker;

    UnifiedAdViewBinder(UnifiedNativeAdView adView) {
        this.adView = adView;
        // The tracker needs the ad view's last child to be a ViewGroup at this point, so the
        // layout must already be inflated.
        this.clickableViewTracker = new ClickableViewTracker(adView);
    }

    @Override
    public View getCallToActionView() {
        return adView.getCallToActionView();
    }

    @Override
    public View findViewById(int id) {
        return adView.findViewById(id);
    }

    @Override
    public void setBodyView(View bodyView) {
        adView.setBodyView(bodyView);
    }

    @Override
    public void setMediaView(MediaView mediaView) {
        adView.setMediaView(mediaView);
    }

    @Override
    public View getStarRatingView() {
        return adView.getStarRatingView();
    }

    @Override
    public void setAdvertiserView(View advertiserView) {
        adView.setAdvertiserView(advertiserView);
    }

    @Override
    public void destroy() {
        // Detaches the view from its parent, unbinds the ad, removes the children, then destroys
        // the view; afterwards getAdView returns null and the other methods fail.
        ViewParent rootParent = adView.getParent();
        if (rootParent instanceof ViewGroup) {
            ((ViewGroup) rootParent).removeView(adView);
        }
        adView.setNativeAd(null);
        adView.removeAllViews();
        adView.destroy();
        adView = null;
    }

    @Override
    public void setStarRatingView(View starRatingView) {
        adView.setStarRatingView(starRatingView);
    }

    @Override
    public View getAdvertiserView() {
        return adView.getAdvertiserView();
    }

    @Override
    public void setIconView(View iconView) {
        adView.setIconView(iconView);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void setStoreView(View storeView) {
        adView.setStoreView(storeView);
    }

    /**
     * This view and the close view are found by id in the layout rather than registered with the
     * ad view, so they are null when the layout lacks ad_attribution or ad_close.
     */
    @Override
    public View getAdAttributionView() {
        return adView.findViewById(ViewIds.ad_attribution);
    }

    @Override
    public void setHeadlineView(View headlineView) {
        adView.setHeadlineView(headlineView);
    }

    @Override
    public View getStoreView() {
        return adView.getStoreView();
    }

    @Override
    public void setPriceView(View priceView) {
        adView.setPriceView(priceView);
    }

    @Override
    public View getImageView() {
        return adView.getImageView();
    }

    @Override
    public void setImageView(View imageView) {
        adView.setImageView(imageView);
    }

    @Override
    public View getIconView() {
        return adView.getIconView();
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        adView.setCallToActionView(callToActionView);
    }

    @Override
    public View getCloseView() {
        return adView.findViewById(ViewIds.ad_close);
    }

    /**
     * Rescans the current tree on each call through ClickableViewTracker.getClickableViews.
     */
    @Override
    public h_2<View> getClickableViews() {
        return clickableViewTracker.getClickableViews();
    }

    @Override
    public View getPriceView() {
        return adView.getPriceView();
    }

    @Override
    public View getHeadlineView() {
        return adView.getHeadlineView();
    }

    @Override
    public View getBodyView() {
        return adView.getBodyView();
    }
}
