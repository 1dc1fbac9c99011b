package com.belrero.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.belrero.injection.LayoutIds;

/**
 * How an ad is laid out (AdFormat, AdSampleStyle) and the container it is shown in
 * (AdSampleView).
 */
public final class AdSamples {

    private AdSamples() {
    }

    /**
     * Told when the user closes an ad.
     */
    public interface AdSampleListener {
        void onAdClosed();
    }

    /**
     * The look of an ad: its background color, or null for the layout's own.
     */
    public static class AdSampleStyle {
        public final Integer color;

        AdSampleStyle(Integer color) {
            this.color = color;
        }

        public static class Builder {
            private Integer color;

            public Builder color(Integer color) {
                this.color = color;
                return this;
            }

            public AdSampleStyle build() {
                return new AdSampleStyle(color);
            }
        }
    }

    /**
     * The layout an ad is inflated from, its height in pixels (0 wraps the content), its style
     * and who hears it being closed.
     */
    public static class AdFormat {
        public final int layoutRes;
        public final int height;
        public final AdSampleStyle style;
        public final AdSampleListener listener;

        AdFormat(int layoutRes, int height, AdSampleStyle style, AdSampleListener listener) {
            this.layoutRes = layoutRes;
            this.height = height;
            this.style = style;
            this.listener = listener;
        }

        public static class AdFormatOption {
            private final int layoutRes;
            private final int height;
            private AdSampleStyle style;
            private AdSampleListener listener;

            AdFormatOption(int layoutRes, int height) {
                this.layoutRes = layoutRes;
                this.height = height;
            }

            public AdFormatOption style(AdSampleStyle style) {
                this.style = style;
                return this;
            }

            public AdFormatOption listener(AdSampleListener listener) {
                this.listener = listener;
                return this;
            }

            public AdFormat build() {
                return new AdFormat(layoutRes, height, style, listener);
            }
        }
    }

    /**
     * The formats the settings use.
     */
    public static final class AdSampleFactory {

        private AdSampleFactory() {
        }

        /** A native ad card in the settings list. */
        public static AdFormat.AdFormatOption unifiedFormatBuilder(Resources resources) {
            return new AdFormat.AdFormatOption(LayoutIds.view_ad_internal, 0);
        }

        /** A card for the app's own messages: an icon, a headline and a short text, as the small card. */
        public static AdFormat.AdFormatOption internalFormatBuilder(Resources resources) {
            return small(resources);
        }

        /** A banner from the given layout, as high as the given dimension. */
        public static AdFormat.AdFormatOption bannerFormatBuilder(Resources resources, int layoutRes, int heightDimenRes) {
            return new AdFormat.AdFormatOption(layoutRes, resources.getDimensionPixelSize(heightDimenRes));
        }

        /** The internal card at the showcase's four heights, from large down to extra small. */
        public static AdFormat.AdFormatOption large(Resources resources) {
            return sized(resources, 320);
        }

        public static AdFormat.AdFormatOption medium(Resources resources) {
            return sized(resources, 200);
        }

        public static AdFormat.AdFormatOption small(Resources resources) {
            return sized(resources, 120);
        }

        public static AdFormat.AdFormatOption extraSmall(Resources resources) {
            return sized(resources, 72);
        }

        private static AdFormat.AdFormatOption sized(Resources resources, int heightDp) {
            return new AdFormat.AdFormatOption(LayoutIds.view_ad_internal, Math.round(heightDp * resources.getDisplayMetrics().density));
        }

        public static AdSampleStyle.Builder styleBuilder(Resources resources) {
            return new AdSampleStyle.Builder();
        }
    }

    /**
     * The container an ad is shown in; it shows nothing until its ad has loaded.
     */
    public static class AdSampleView extends FrameLayout {

        public AdSampleView(Context context) {
            super(context);
        }

        void setAdView(View adView) {
            removeAllViews();
            if (adView.getParent() instanceof FrameLayout) {
                ((FrameLayout) adView.getParent()).removeView(adView);
            }
            addView(adView);
        }

        public void destroy() {
            removeAllViews();
        }
    }
}
