/*
 * Shows three preset app icons as adaptive icons in a banner-style preview. The constructor
 * fetches the icon renderer from the app component, except in the layout editor. onFinishInflate
 * then builds one layered icon per fixed ImageView. Each icon comes from a foreground resource and
 * a background resource, rendered at one dimension-defined size and wrapped in a BaseBadgeDrawable
 * together with a per-icon offset.
 */
package com.belrero.preview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import iconpack.AppComponentProvider;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;
import app.badge.BaseBadgeDrawable;

import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherIconResources;
import com.belrero.injection.ViewIds;

import androidx.core.content.ContextCompat;

public class AdaptiveIconLayoutBannerAdPreview extends FrameLayout {
    /**
     * Left null in edit mode, and onFinishInflate uses that null as its signal to skip building
     * icons.
     */
    AdaptiveIconRenderer iconFactory;

    public AdaptiveIconLayoutBannerAdPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) return;

        this.iconFactory = AppComponentProvider.getAppComponent(context).getIconFactory();
    }

    private PreviewIconInfo[] getPreviewIconInfos() {
        // Each entry holds a foreground id, a background id, whether the background id is a color
        // rather than a drawable, and the offset given to the badge drawable. All three entries
        // here use drawable backgrounds.
        return new PreviewIconInfo[]{
                // Index 0.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_instagram_fg,
                        LauncherIconResources.ic_launcher_apps_instagram_bg,
                        false,
                        0
                ),
                // Index 1.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_whatsapp_fg,
                        DrawableIds.ic_launcher_apps_whatsapp_bg,
                        false,
                        2
                ),
                // Index 2.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_facebookmessenger_fg,
                        DrawableIds.ic_launcher_apps_facebookmessenger_bg,
                        false,
                        4
                )
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The editor preview never receives a renderer, so the ImageViews keep whatever the layout
        // gives them.
        if (iconFactory == null) return;

        PreviewIconInfo[] iconInfos = getPreviewIconInfos();

        ImageView preview00 = findViewById(ViewIds.adaptive_banner_ad_preview_1);
        // Array index i goes to the view whose id ends in i+1. Each call builds a new drawable, so
        // the views share no drawable state.
        preview00.setImageDrawable(iconInfos[0].createDrawable());

        ImageView preview10 = findViewById(ViewIds.adaptive_banner_ad_preview_2);
        preview10.setImageDrawable(iconInfos[1].createDrawable());

        ImageView preview20 = findViewById(ViewIds.adaptive_banner_ad_preview_3);
        preview20.setImageDrawable(iconInfos[2].createDrawable());
    }

    private class PreviewIconInfo {
        private final int foregroundRes;
        private final int backgroundRes;
        private final boolean useColorBackground;
        private final int offset;

        private PreviewIconInfo(int foregroundRes, int backgroundRes, boolean useColorBackground, int offset) {
            this.foregroundRes = foregroundRes;
            this.backgroundRes = backgroundRes;
            this.useColorBackground = useColorBackground;
            this.offset = offset;
        }

        /**
         * The background flag decides how backgroundRes is read. When it is true, the id is
         * resolved as a color and wrapped in a ColorDrawable; otherwise it is loaded as a
         * drawable.
         */
        public Drawable createDrawable() {
            Drawable foregroundDrawable = ContextCompat.getDrawable(getContext(), foregroundRes);
            Drawable backgroundDrawable;
            if (useColorBackground) {
                backgroundDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), backgroundRes));
            } else {
                backgroundDrawable = ContextCompat.getDrawable(getContext(), backgroundRes);
            }

            // The size is read on each call so that every icon is layered at the same pixel size
            // from resources.
            int iconSize = getResources().getDimensionPixelSize(DimenRes.adaptive_icon_preview_icon_size);
            IconLayers icon = iconFactory.layerIcon(foregroundDrawable, backgroundDrawable, iconSize);
            return new BaseBadgeDrawable(icon, getContext(), offset);
        }
    }
}
