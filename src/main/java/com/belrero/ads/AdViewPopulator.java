/*
 * Fills an ad view from one AdData. A subclass supplies createAdView and bindData; populateAdView
 * then creates the holder, shows either the video media view or the first image, registers each
 * asset view with the holder, and sets each optional view's text or image, hiding it when its
 * value is missing. It also installs a layout listener that lets the headline take taps across the
 * whole ad view, and times the work with trace. release destroys the data so isLoaded becomes
 * false.
 */
package com.belrero.ads;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.device.flags.Constants;
import app.util.Timer;

import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.google.android.gms.ads.formats.MediaView;

import java.util.List;

public abstract class AdViewPopulator {

    final Timer trace = Timer.createDefault();

    final AdConfig config;
    /**
     * Read by populateAdView and bindAdView, so it must be set before either is called; isLoaded
     * reports whether it is.
     */
    AdData adData;

    AdViewPopulator(AdConfig config) {
        this.config = config;
    }

    abstract AdViewHolder createAdView(Context context);

    abstract void bindData(Object ad);

    public void bindAdView(AdViewHolder adViewBinder) {
        adData.bindView(adViewBinder);
    }

    AdViewHolder populateAdView(Context context) {
        // The mark is closed at the end with the thread name, so the timing covers holder creation
        // and all binding.
        Timer.Mark mark = trace.start();
        AdViewHolder holder = createAdView(context);
        AdImageLoader imageLoader = getImageLoader(context);

        if (Constants.isDebug()) {
            Log.d("Ads", "[" + config.label + "] " + adData.toString());
        }
        // Either view may be absent from the layout; whichever one this ad does not use is hidden.
        MediaView adMedia = (MediaView) holder.findViewById(ViewIds.ad_media);
        ImageView adImage = (ImageView) holder.findViewById(ViewIds.ad_image);
        if (adData.hasVideo()) {
            holder.setMediaView(adMedia);
            if (adImage != null) {
                adImage.setVisibility(View.GONE);
            }
        } else {
            holder.setImageView(adImage);
            if (adMedia != null) {
                adMedia.setVisibility(View.GONE);
            }
            List<AdImage> images = adData.getImages();
            // AppInstallAdData and UnifiedNativeAdData return null rather than an empty list, so
            // get(0) is only reached when at least one image exists.
            if (adImage != null && images != null) {
                //currently only loading the first image
                imageLoader.load(images.get(0), adImage, config.imageTransformation);
            }
        }

        // Each asset view is registered with the holder and then read back through its getter; ids
        // missing from the layout give null views, which the checks below skip, except the
        // headline, which is not checked and must be a TextView.
        holder.setHeadlineView(holder.findViewById(ViewIds.ad_headline));
        holder.setBodyView(holder.findViewById(ViewIds.ad_body));
        holder.setCallToActionView(holder.findViewById(ViewIds.ad_call_to_action));
        holder.setIconView(holder.findViewById(ViewIds.ad_app_icon));
        holder.setPriceView(holder.findViewById(ViewIds.ad_price));
        holder.setStarRatingView(holder.findViewById(ViewIds.ad_stars));
        holder.setStoreView(holder.findViewById(ViewIds.ad_store));
        holder.setAdvertiserView(holder.findViewById(ViewIds.ad_advertiser));

        ((TextView) holder.getHeadlineView()).setText(adData.getHeadline());

        // call to action button
        Button callToActionView = (Button) holder.getCallToActionView();
        if (callToActionView != null) {
            // Call to action and body use isEmpty, so an empty string hides them; price, store and
            // advertiser hide only on null, so an empty string shows an empty view.
            if (TextUtils.isEmpty(adData.getCallToAction())) {
                callToActionView.setVisibility(View.GONE);
            } else {
                callToActionView.setText(adData.getCallToAction());
                callToActionView.setVisibility(View.VISIBLE);
            }
        }

        // body
        TextView bodyView = (TextView) holder.getBodyView();
        if (bodyView != null) {
            if (TextUtils.isEmpty(adData.getBody())) {
                bodyView.setVisibility(View.GONE);
            } else {
                bodyView.setText(adData.getBody());
                bodyView.setVisibility(View.VISIBLE);
            }
        }

        // icon
        ImageView iconView = (ImageView) holder.getIconView();
        if (iconView != null) {
            // The icon goes through the same image loader as the main image, but with the config's
            // icon transformation.
            if (adData.getIcon() == null) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                imageLoader.load(adData.getIcon(), iconView, config.iconTransformation);
            }
        }

        // price
        TextView priceView = (TextView) holder.getPriceView();
        if (priceView != null) {
            if (adData.getPrice() == null) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(adData.getPrice());
            }
        }

        // store
        TextView storeView = (TextView) holder.getStoreView();
        if (storeView != null) {
            if (adData.getStore() == null) {
                storeView.setVisibility(View.GONE);
            } else {
                storeView.setVisibility(View.VISIBLE);
                storeView.setText(adData.getStore());
            }
        }

        // star rating
        RatingBar ratingBar = (RatingBar) holder.getStarRatingView();
        if (ratingBar != null) {
            // The Double rating is narrowed to float for RatingBar; null hides the bar.
            if (adData.getStarRating() == null) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setRating(adData.getStarRating().floatValue());
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        // advertiser
        TextView advertiserView = (TextView) holder.getAdvertiserView();
        if (advertiserView != null) {
            if (adData.getAdvertiser() == null) {
                advertiserView.setVisibility(View.GONE);
            } else {
                advertiserView.setText(adData.getAdvertiser());
                advertiserView.setVisibility(View.VISIBLE);
            }
        }

        // Holds the size of the last delegate area, so layout passes at an unchanged size skip
        // rebuilding the delegate.
        final Rect touchArea = new Rect();
        holder.getAdView().getViewTreeObserver().addOnGlobalLayoutListener(() -> updateTouchArea(touchArea, holder));
        trace.stop(mark, "populateAdView()", Thread.currentThread().getName());
        return holder;
    }

    private void updateTouchArea(Rect touchArea, AdViewHolder binder) {
        if (binder == null) {
            return;
        }
        View adView = binder.getAdView();
        // At a first layout of 320x100, the empty 0x0 rect differs, so a delegate covering
        // (0,0,320,100) routes taps to the headline view; a later pass at 320x100 does nothing.
        if (adView == null || touchArea.width() != adView.getWidth() || touchArea.height() != adView.getHeight()) {
            View clickableChildView = binder.getHeadlineView();
            if (clickableChildView != null) {
                Rect delegateArea = new Rect(0, 0, adView.getWidth(), adView.getHeight());
                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, clickableChildView);
                adView.setTouchDelegate(touchDelegate);
                touchArea.set(delegateArea);
            }
        }
    }

    private AdImageLoader getImageLoader(Context context) {
        return RocketInjector.getComponent(context).getAdImageLoader();
    }

    boolean isLoaded() {
        return adData != null;
    }

    /**
     * The data is destroyed and then cleared, so a second call does nothing.
     */
    void release() {
        if (adData != null) {
            adData.destroy();
        }
        adData = null;
    }
}
