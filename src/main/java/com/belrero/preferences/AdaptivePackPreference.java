/*
 * A switch row for the adaptive icon pack, gated by access. Access holds when the launcher reports
 * that no adaptive icon pack is needed and the adaptive feature flag is on. Bound without access,
 * the switch is forced off and made non-clickable. A tap that is not a normal toggle opens the
 * adaptive pack upsell instead. The upsell and the flags come from the injected launcher component
 * when the holder is created.
 */
package com.belrero.preferences;

import com.belrero.injection.RocketInjector;

import android.content.Context;
import android.view.View;

import com.belrero.features.FeatureFlags;
import com.belrero.injection.StringResources;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import app.launcher.LauncherUtils;

public class AdaptivePackPreference extends SettingsItem
{
    private static class AdaptivePackHolder extends ItemViewHolder
    {
        AdaptivePackHolder(View itemView) {
            super(itemView);
            com.belrero.injection.LauncherComponent component = RocketInjector.getComponent(itemView.getContext());
            upsell = component.getOnboardingFlow();
            featureFlags = component.getPrefsSource();

        }

        private AdaptivePackUpsell upsell;

        private FeatureFlags featureFlags;

        private void showUpsell()
        {
            Context context = itemView.getContext();
            upsell.openAdaptivePackOverviewAfterCleanup(context, 3, context.getString(StringResources.usp_adaptive_pack_title_style));
        }

        public boolean isAccessGranted()
        {
            Context context = itemView.getContext();
            if (!LauncherUtils.isAdaptiveIconPackNeeded(context))
            {
                return featureFlags.isAdaptiveEnabled();
            }
            return false;
        }

        @Override
        public void bind(SettingsItem item)
        {
            super.bind(item);
            // Clears any click listener left on the switch itself by the base bind or by an
            // earlier bind.
            switchView.setOnClickListener(null);

            // Without access the switch shows off whatever the stored value is.
            if (!isAccessGranted())
            {
                switchView.setChecked(false);
                switchView.setClickable(false);
            }
        }

        @Override
        public void onClick(View v)
        {
            if (item == null)
            {
                return;
            }

            // Normal toggling runs when access is granted: at once while the stored value is true,
            // else after the feature check below. Every other case goes to the upsell path.
            if (!(isAccessGranted() && item.getStore().getBoolean(item.getKey(), (boolean) item.getValue())))
            {
                // Example: access is granted but the stored value is false, so the code lands
                // here; these two checks repeat the access test, pass, and the toggle runs and
                // turns the switch on. Without access, showUpsell runs instead.
                if (!LauncherUtils.isAdaptiveIconPackNeeded(item.getActivity()))
                {
                    if (featureFlags.isAdaptiveEnabled())
                    {
                        super.onClick(v);
                        return;
                    }
                }
                showUpsell();
                return;
            }

            super.onClick(v);
        }
    }

    public AdaptivePackPreference(SettingsHost host)
    {
        super(host, AdaptivePackHolder.class, 0);
    }
}
