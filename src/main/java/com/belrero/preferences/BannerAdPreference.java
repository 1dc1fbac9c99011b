/*
 * A fixed-height settings row that hosts a banner ad built from an adaptive-pack ad config. The
 * constructor fills the ad factory and ad manager fields by injection. On bind the holder keeps
 * its container while it holds exactly the ad view it last added. Otherwise it clears the
 * container and builds a new handle and ad view.
 */
package com.belrero.preferences;

import com.belrero.injection.ViewIds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belrero.ads.AdConfig;
import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdHandle;
import com.belrero.ads.AdManager;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class BannerAdPreference extends SettingsItem
{
    private static class BannerAdHolder extends BaseItemViewHolder
    {
        BannerAdHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(ViewIds.container);

        }

        FrameLayout adContainer;
        View adView;

        @Override
        public void bind(SettingsItem item)
        {
            super.bind(item);

            // Skips the rebuild when the container still holds only the view from the previous
            // bind, so rebinding does not request a new ad.
            if (adContainer.getChildCount() == 1 && adContainer.getChildAt(0) == adView)
            {
                return;
            }

            adContainer.removeAllViews();

            Context context = itemView.getContext();
            BannerAdPreference preference = (BannerAdPreference) item;
            AdConfig config = preference.adProvider.createAdaptivePackConfig(null, LayoutIds.view_adaptive_pack_banner_ad_white_bg);
            AdHandle handle = preference.adRenderer.getOrCreateHandle(context, config);
            adView = preference.adRenderer.createAdView(context, handle, false);
            adContainer.addView(adView);
        }

        protected BannerAdHolder()
        {
            super(null);
        }
    }

    AdConfigFactory adProvider;

    AdManager adRenderer;

    public BannerAdPreference(SettingsHost host)
    {
        super(host, BannerAdHolder.class, LayoutIds.view_frame_layout);

        setHeight(host.getResources().getDimensionPixelSize(DimenRes.ad_height_short_rounded));
        // Injection fills adProvider and adRenderer, which bind reads through the item.
        RocketInjector.getComponent(host.getActivity()).inject(this);
    }

}
