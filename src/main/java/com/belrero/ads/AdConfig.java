/*
 * Builds and uses the settings of one ad. Builder collects the unit id, format and optional
 * content, and the constructor normalises them: the "ad_internal" id becomes null, a missing label
 * is taken from the headline, and drawables are wrapped as AdImage. inflateAd turns the format
 * into a styled view with the close button wired. createAdHandle picks the handle type from
 * whether adUnitId is null, so the constructor must run its id mapping before any handle is made.
 */
package com.belrero.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrero.ads.AdSamples.AdFormat;
import com.belrero.injection.ViewIds;
import com.squareup.picasso.Transformation;

/**
 * Describes one ad: which unit serves it (an AdMob unit; "ad_internal" marks the app's own
 * messages, which no unit serves, so their adUnitId is null), its format and its texts, images and
 * click handlers. An AdMob unit shows its fallback while no AdMob ad is available. Without a label,
 * the headline labels the ad.
 */
public class AdConfig {

    public final String adUnitId;
    public final AdFormat format;
    public final String label;
    public final CharSequence headline;
    public final CharSequence body;
    public final CharSequence callToAction;
    public final AdImage icon;
    public final AdImage image;
    public final ColorStateList iconTint;
    public final ColorStateList imageTint = null;
    public final View.OnClickListener onClickListener;
    public final View.OnClickListener onCloseClickListener;
    public final Transformation iconTransformation;
    public final Transformation imageTransformation;
    public final AdConfig fallbackAdConfig;

    AdConfig(Builder builder) {
        // A null id is what createAdHandle tests, so for example new Builder("ad_internal",
        // format) yields an AdHandleInternal, while any other id yields an AdMobAdHandle.
        this.adUnitId = "ad_internal".equals(builder.adUnitId) ? null : builder.adUnitId;
        this.format = builder.format;
        // An explicit label always wins. Otherwise the headline's text is used, and the label is
        // null only when both are null; for example, label null and headline "Go Plus" give the
        // label "Go Plus", which AdHandle.getTitle returns.
        this.label = builder.label != null || builder.headline == null ? builder.label : builder.headline.toString();
        this.headline = builder.headline;
        this.body = builder.body;
        this.callToAction = builder.callToAction;
        // Each drawable is wrapped in an AdImage that holds a drawable and no uri, so
        // AdImageLoader sets it on the view directly instead of loading it through Picasso.
        this.icon = builder.icon != null ? new AdImage(builder.icon) : null;
        this.image = builder.image != null ? new AdImage(builder.image) : null;
        this.iconTint = builder.iconTint;
        this.onClickListener = builder.onClickListener;
        this.onCloseClickListener = builder.onCloseClickListener;
        this.iconTransformation = builder.iconTransformation;
        this.imageTransformation = builder.imageTransformation;
        this.fallbackAdConfig = builder.fallbackAdConfig;
    }

    /**
     * Inflates the format's layout, styled and with the close button wired when there is one.
     */
    public View inflateAd(Context context, ViewGroup parent) {
        // Not attached to the parent, which only supplies layout parameters; the caller adds the
        // view, as AdSampleView.setAdView does.
        View view = LayoutInflater.from(context).inflate(format.layoutRes, parent, false);
        if (format.style != null && format.style.color != null) {
            view.setBackgroundColor(format.style.color);
        }
        // A height of 0 keeps the layout's own parameters. A positive height replaces them with
        // full width and that exact pixel height; for example, the small format at density 2 gives
        // 120 × 2 = 240 px.
        if (format.height > 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, format.height));
        }
        // Some layouts have no close view, and then no close handling is wired.
        View closeView = view.findViewById(ViewIds.ad_close);
        if (closeView != null) {
            // The close button is shown only if either this config or the format has something to
            // tell.
            closeView.setVisibility(onCloseClickListener != null || format.listener != null ? View.VISIBLE : View.GONE);
            // The config's own close listener runs before the format's onAdClosed.
            closeView.setOnClickListener(v -> {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onClick(v);
                }
                if (format.listener != null) {
                    format.listener.onAdClosed();
                }
            });
        }
        return view;
    }

    /**
     * An internal ad is controlled from this config. An AdMob ad gets an internal controller for
     * the fallback config, or for this config when there is no fallback, which is what it shows
     * while no AdMob ad is available.
     */
    public AdHandle createAdHandle(Context context) {
        if (adUnitId == null) {
            return new AdHandleInternal(context, this, new AdControllerInternal(this));
        }
        return new AdMobAdHandle(context, this, new AdControllerInternal(fallbackAdConfig != null ? fallbackAdConfig : this));
    }

    /**
     * The unit id, format and label are fixed when the builder is made, and the other fields are
     * optional setters that return the builder for chaining. The text setters take Strings, which
     * are kept as CharSequence.
     */
    public static class Builder {
        private final String adUnitId;
        private final AdFormat format;
        private final String label;
        private CharSequence headline;
        private CharSequence body;
        private CharSequence callToAction;
        private Drawable icon;
        private Drawable image;
        private ColorStateList iconTint;
        private View.OnClickListener onClickListener;
        private View.OnClickListener onCloseClickListener;
        private Transformation iconTransformation;
        private Transformation imageTransformation;
        private AdConfig fallbackAdConfig;

        public Builder(String adUnitId, AdFormat format) {
            this(adUnitId, format, null);
        }

        public Builder(String adUnitId, AdFormat format, String label) {
            this.adUnitId = adUnitId;
            this.format = format;
            this.label = label;
        }

        public Builder headline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder callToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder image(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder iconTint(ColorStateList iconTint) {
            this.iconTint = iconTint;
            return this;
        }

        public Builder onClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public Builder onCloseClickListener(View.OnClickListener listener) {
            this.onCloseClickListener = listener;
            return this;
        }

        public Builder iconTransformation(Transformation transformation) {
            this.iconTransformation = transformation;
            return this;
        }

        public Builder imageTransformation(Transformation transformation) {
            this.imageTransformation = transformation;
            return this;
        }

        /**
         * Only AdMob handles use the fallback: createAdHandle ignores it when adUnitId is null.
         */
        public Builder fallbackAdConfig(AdConfig fallback) {
            this.fallbackAdConfig = fallback;
            return this;
        }

        /**
         * Each call makes a new AdConfig from the builder's current values.
         */
        public AdConfig create(Resources resources) {
            return new AdConfig(this);
        }
    }
}
