/*
 * Views of one shown ad. Setters register each part of the layout (headline, body, icon, media,
 * price, rating, store, advertiser) and getters hand them back for binding the ad's data.
 */
package com.belrero.ads;

import android.view.View;

import com.google.android.gms.ads.formats.MediaView;

import io.reactivex.Observable;

/**
 * The views of one shown ad, found in its layout by AdViewPopulator.
 */
public interface AdViewHolder {
    View findViewById(int id);

    View getAdView();

    /**
     * AdHandle.show adds this view to the container, and setAdView first detaches it from any
     * FrameLayout parent.
     */
    View getRootView();

    void setMediaView(MediaView mediaView);

    void setImageView(View imageView);

    void setHeadlineView(View headlineView);

    void setBodyView(View bodyView);

    void setCallToActionView(View callToActionView);

    void setIconView(View iconView);

    void setPriceView(View priceView);

    void setStarRatingView(View starRatingView);

    void setStoreView(View storeView);

    void setAdvertiserView(View advertiserView);

    View getHeadlineView();

    View getBodyView();

    View getCallToActionView();

    View getIconView();

    View getPriceView();

    View getStarRatingView();

    View getStoreView();

    View getAdvertiserView();

    void destroy();

    View getMediaView();

    Observable<View> getImageViewOptions();

    void clearViews();

    View getBodyTextView();

    View getAdvertiserTextView();

    View getHeadlineTextView();

    void setHeadlineTextView(View headlineView);

    void setBodyTextView(View bodyView);

    void setCallToActionTextView(View callToActionView);

    void setIconImageView(View iconView);

    void setMediaVideoView(View mediaView);
}
