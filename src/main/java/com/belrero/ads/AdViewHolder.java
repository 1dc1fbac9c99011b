package com.belrero.ads;

import android.view.View;

import com.google.android.gms.ads.formats.MediaView;

/**
 * The views of one shown ad, found in its layout by AdViewPopulator.
 */
public interface AdViewHolder {
    View findViewById(int id);

    View getAdView();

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
}
