/*
 * Shows one ad as a settings row. The item gets an ad handle from the injected ad manager when it
 * is built or when loadAd runs, and its holder builds an ad view for that handle when bound. The
 * holder remembers the handle it last showed, so binding the same handle again does not rebuild
 * the view. The background color is applied again on every bind.
 */
package com.belrero.preferences;

import android.view.View;

import android.graphics.Color;
import android.view.ViewGroup;

import com.belrero.ads.AdConfig;
import com.belrero.ads.AdHandle;
import com.belrero.ads.AdManager;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class AdPreference extends SettingsItem
{
    private int backgroundColor = Color.TRANSPARENT;

    public static class AdHolder extends ItemViewHolder
    {
        AdHolder(View itemView) {
            super(itemView);
            adRenderer = RocketInjector.getComponent(itemView.getContext()).getAdManager();

        }


        private AdManager adRenderer;
        private AdHandle displayedAd;

        @Override
        public void bind(SettingsItem item)
        {
            super.bind(item);
            AdPreference preference = (AdPreference) item;

            AdHandle newAd = preference.adHandle;

            // Handles are compared by reference; only a different handle object clears the row and
            // adds a newly created ad view.
            if (newAd != displayedAd)
            {
                ViewGroup container = (ViewGroup) itemView;
                container.removeAllViews();

                container.addView(adRenderer.createAdView(container.getContext(), newAd, false));
                this.displayedAd = newAd;
            }

            itemView.setBackgroundColor(preference.backgroundColor);
        }

    }

    AdHandle adHandle;

    public AdPreference(SettingsHost host, AdConfig config)
    {
        super(host, AdHolder.class, LayoutIds.view_settings_ad_item);
        loadAd(config);
    }

    /**
     * Replaces the handle and the title; the holder swaps the ad view on its next bind because the
     * handle now differs.
     */
    public void loadAd(AdConfig config)
    {
        adHandle = RocketInjector.getComponent(host).getAdManager().getOrCreateHandle(host.getActivity(), config);
        setTitle(adHandle.getTitle());
    }
}
