/*
 * Fills a fixed grid of eight ImageViews with preset adaptive icons. Each icon is built from a
 * foreground resource and either a drawable or a solid-color background, layered by the injected
 * renderer and wrapped in a BaseBadgeDrawable with a per-entry offset. All the work happens in
 * onFinishInflate, after injection, and the layout editor skips it entirely.
 */
package com.belrero.preview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;
import app.badge.BaseBadgeDrawable;

import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherIconResources;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;

import androidx.core.content.ContextCompat;

public class AdaptiveIconLayoutPreview extends LinearLayout {
    /**
     * No code in this class assigns this field. It must be set by the injection call in
     * onFinishInflate before any icon is built.
     */
    AdaptiveIconRenderer iconFactory;

    ImageView preview00;
    ImageView preview10;
    ImageView preview20;
    ImageView preview30;

    ImageView preview01;
    ImageView preview11;
    ImageView preview21;
    ImageView preview31;

    /**
     * Both shorter constructors delegate to the three-argument one, which does nothing beyond the
     * superclass setup.
     */
    public AdaptiveIconLayoutPreview(Context context) {
        this(context, null);
    }

    public AdaptiveIconLayoutPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveIconLayoutPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private PreviewIconInfo[] getPreviewIconInfos() {
        // Eight entries in a fixed order that onFinishInflate maps to grid positions. Entries with
        // true use a color resource as the background, and the others use a drawable.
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
                        DrawableIds.ic_launcher_apps_facebook_fg,
                        ColorResources.ic_launcher_apps_facebook_bg,
                        true,
                        3
                ),
                // Index 3.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_facebookmessenger_fg,
                        DrawableIds.ic_launcher_apps_facebookmessenger_bg,
                        false,
                        4
                ),
                // Index 4.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_amazon_prime_now_fg,
                        DrawableIds.ic_launcher_apps_amazon_prime_now_bg,
                        false,
                        2
                ),
                // Index 5.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_hbo_now_fg,
                        ColorResources.ic_launcher_apps_hbo_now_bg,
                        true,
                        0
                ),
                // Index 6.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_spotify_fg,
                        ColorResources.ic_launcher_apps_spotify_bg,
                        true,
                        4
                ),
                // Index 7.
                new PreviewIconInfo(
                        DrawableIds.ic_launcher_apps_uber_fg,
                        ColorResources.ic_launcher_apps_uber_bg,
                        true,
                        3
                )
        };
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The editor has no injector, so inflation stops here and the ImageView fields stay null.
        if (isInEditMode()) return;

        // Must run before getPreviewIconInfos and createDrawable, since every drawable goes
        // through iconFactory.
        RocketInjector.getComponent(getContext()).inject(this);

        // Entry i goes to the view whose id ends in i % 4 and i / 4. For example, index 5 lands on
        // 1_1 and index 4 on 0_1.
        PreviewIconInfo[] iconInfos = getPreviewIconInfos();

        preview00 = findViewById(ViewIds.adaptive_preview_0_0);
        preview00.setImageDrawable(iconInfos[0].createDrawable());

        preview10 = findViewById(ViewIds.adaptive_preview_1_0);
        preview10.setImageDrawable(iconInfos[1].createDrawable());

        preview20 = findViewById(ViewIds.adaptive_preview_2_0);
        preview20.setImageDrawable(iconInfos[2].createDrawable());

        preview30 = findViewById(ViewIds.adaptive_preview_3_0);
        preview30.setImageDrawable(iconInfos[3].createDrawable());

        preview01 = findViewById(ViewIds.adaptive_preview_0_1);
        preview01.setImageDrawable(iconInfos[4].createDrawable());

        preview11 = findViewById(ViewIds.adaptive_preview_1_1);
        preview11.setImageDrawable(iconInfos[5].createDrawable());

        preview21 = findViewById(ViewIds.adaptive_preview_2_1);
        preview21.setImageDrawable(iconInfos[6].createDrawable());

        preview31 = findViewById(ViewIds.adaptive_preview_3_1);
        preview31.setImageDrawable(iconInfos[7].createDrawable());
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
         * When useColorBackground is true, backgroundRes is resolved as a color and wrapped in a
         * ColorDrawable; otherwise it is loaded as a drawable. Passing a color id with false, or a
         * drawable id with true, would fail the resource lookup.
         */
        public Drawable createDrawable() {
            Drawable foregroundDrawable = ContextCompat.getDrawable(getContext(), foregroundRes);
            Drawable backgroundDrawable;
            if (useColorBackground) {
                backgroundDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), backgroundRes));
            } else {
                backgroundDrawable = ContextCompat.getDrawable(getContext(), backgroundRes);
            }

            // Every icon uses the same pixel size taken from the dimension resource.
            int iconSize = getResources().getDimensionPixelSize(DimenRes.adaptive_icon_preview_icon_size);
            IconLayers icon = iconFactory.layerIcon(foregroundDrawable, backgroundDrawable, iconSize);
            return new BaseBadgeDrawable(icon, getContext(), offset);
        }
    }
}
