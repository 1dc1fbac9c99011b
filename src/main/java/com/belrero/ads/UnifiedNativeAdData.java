/*
 * Adapts a unified native ad to AdData: text fields, price, store, rating and advertiser are read
 * straight from the wrapped ad, while icon and images are wrapped once and cached. bindView sets
 * the ad on the holder's view, which must be a UnifiedNativeAdView such as the one in
 * UnifiedAdViewBinder.
 */
package com.belrero.ads;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdData extends AdData{

    final UnifiedNativeAd nativeAd;

    AdImage icon;
    List<AdImage> images;

    UnifiedNativeAdData(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    void bindView(AdViewHolder adViewBinder) {
        ((UnifiedNativeAdView) adViewBinder.getAdView()).setNativeAd(nativeAd);
    }

    @Override
    public String getAdvertiser() {
        // Unlike AppInstallAdData, the advertiser is forwarded, so the advertiser view can show.
        return nativeAd.getAdvertiser();
    }

    @Override
    public CharSequence getBody() {
        return nativeAd.getBody();
    }

    @Override
    public CharSequence getCallToAction() {
        return nativeAd.getCallToAction();
    }

    @Override
    public CharSequence getHeadline() {
        return nativeAd.getHeadline();
    }

    @Override
    public AdImage getIcon() {
        if (icon == null) {
            NativeAd.Image googleIcon = nativeAd.getIcon();
            if (googleIcon != null) {
                icon = new AdImageWrapper(googleIcon);
            }
        }
        return icon;
    }

    @Override
    public List<AdImage> getImages() {
        // Built on the first call from the non-null SDK images, in order; an empty list is
        // returned as null. Three entries with two nulls give a one-element list.
        if (images == null) {
            images = new ArrayList<>();
            List<NativeAd.Image> adMobImages = nativeAd.getImages();
            for (int i = 0; i < adMobImages.size(); i++) {
                NativeAd.Image adMobImage = adMobImages.get(i);
                if (adMobImage != null) {
                    images.add(images.size(), new AdImageWrapper(adMobImage));
                }
            }
        }
        return (images.size() > 0) ? images : null;
    }

    @Override
    public CharSequence getPrice() {
        return nativeAd.getPrice();
    }

    @Override
    public Double getStarRating() {
        return nativeAd.getStarRating();
    }

    @Override
    public CharSequence getStore() {
        return nativeAd.getStore();
    }

    @Override
    public boolean hasVideoContent() {
        // Asks the ad's video controller on every call; no result is cached.
        return nativeAd.getVideoController().hasVideoContent();
    }
}
