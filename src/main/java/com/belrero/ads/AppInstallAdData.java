/*
 * Adapts an app install native ad to AdData: text, price, store and rating are forwarded from the
 * wrapped ad, while icon and images are wrapped in AdImageWrapper on first request and cached.
 * bindView hands the ad to the holder's ad view, which must be a NativeAppInstallAdView, and
 * destroy releases the ad.
 */
package com.belrero.ads;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;
import java.util.List;

public class AppInstallAdData extends AdData{

    final NativeAppInstallAd nativeAd;

    AdImage icon;
    List<AdImage> images;

    AppInstallAdData(NativeAppInstallAd nativeAd) {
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
        ((NativeAppInstallAdView) adViewBinder.getAdView()).setNativeAd(nativeAd);
    }

    @Override
    public String getAdvertiser() {
        // Always null, so AdViewPopulator hides the advertiser view for this type.
        return null;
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
        // A null SDK icon leaves the cache empty, so later calls ask the ad again.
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
        // Built once: null entries are skipped, and adding at images.size() appends in order. An
        // empty result is returned as null, so two null images give null and AdViewPopulator skips
        // the image.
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
        return nativeAd.getVideoController().hasVideoContent();
    }
}
