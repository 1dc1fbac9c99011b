/*
 * Shows the chosen icon pack as a settings row. The summary and icon come from the pack whose key
 * matches the stored icon-pack id; that pack is looked up lazily and kept in selectedPack until
 * the stored id changes. A click opens the pack picker after the host's delay with request code
 * 6633, and the result returns through onActivityResult to updateLayoutRes. A stored id with no
 * matching pack is cleared on requestUpdate before the row redraws.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.itempicker.IconPackPickerActivity;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.util.DelayedRunner;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import java.util.List;

public class IconPackPreference extends SettingsItem {
    protected AppSettings prefs;
    protected DelayedRunner activityLauncher;
    /**
     * Cache for getSelectedPack; its key is compared with the stored id on every read, so it is
     * dropped or reloaded when the preference changes.
     */
    private IconPackIcon selectedPack;

    IconPackPreference(SettingsHost host, boolean showAdaptiveBannerOption) {
        super(host, IconPackViewHolder.class, LayoutIds.view_settings_item);
        RocketInjector.getComponent(host).inject(this);

        setKey("preference_icon_pack_application_id");
        setTitleRes(StringResources.preference_icon_pack_title);
        highlightEnabled = true;
    }

    @Override
    public CharSequence getSummaryText() {
        IconPackIcon selectedPack = getSelectedPack();
        return selectedPack == null
            ? getString(StringResources.no_icon_pack)
            : selectedPack.drawableName;
    }

    /**
     * True only for a stored id that is non-null and differs from SettingsDefaults.noIconPackId;
     * both of those cases mean no pack is in use.
     */
    private boolean hasIconPack() {
        return prefs.getIconPack() != null
            && !prefs.getIconPack().equals(SettingsDefaults.noIconPackId);
    }

    private IconPackIcon getSelectedPack() {
        if (!hasIconPack()) {
            selectedPack = null;
        } else if (selectedPack == null || !selectedPack.key.equals(prefs.getIconPack())) {
            selectedPack = addListener(prefs.getIconPack());
        }

        return selectedPack;
    }

    private void clearMissingPack() {
        // A stored id with no matching pack is reset to null, so later reads take the no-pack
        // branch.
        if (hasIconPack() && getSelectedPack() == null) {
            prefs.setIconPack((IconPackId) null);
            selectedPack = null;
        }
    }

    /**
     * Linear search of IconPackIcon.loadAll for an item whose key equals the given id; returns
     * null for a null id, a null list or no match.
     */
    private IconPackIcon addListener(IconPackId key) {
        if (key == null) {
            return null;
        }

        List<IconPackIcon> iconPacks = IconPackIcon.loadAll(getActivity(), true);
        if (iconPacks != null) {
            for (IconPackIcon item : iconPacks) {
                if (item.key.equals(key)) {
                    return item;
                }
            }
        }

        return null;
    }

    public void updateLayoutRes(int packageId) {
        // The argument is the picker's result code; apply() runs for every result, but the row is
        // redrawn only on RESULT_OK.
        apply();

        if (packageId == Activity.RESULT_OK) {
            requestUpdate();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6633 is the request code used in onItemClick; any other code returns false so other
        // handlers can take it.
        if (requestCode == 6633) {
            updateLayoutRes(resultCode);
            return true;
        }

        return false;
    }

    @Override
    public void requestUpdate() {
        // Clearing first means the redraw already sees the reset id and shows the no-pack state.
        clearMissingPack();
        super.requestUpdate();
    }

    @Override
    public boolean onItemClick(final View v) {
        final Activity activity = getActivity();
        final AdaptivePackUpsell onboardingFlow = RocketInjector.getComponent(activity).getOnboardingFlow();

        // The launch is postponed by host.getDelay(), and the lambda reads the onboarding flag
        // when it runs, not when the row is clicked.
        activityLauncher.runDelayed(activity, () -> {
            // With adaptive packs enabled, the picker also receives the banner layout, its height
            // in pixels and the banner's root view id.
            Intent pickerIntent = onboardingFlow.isAdaptivePackEnabled()
                ? IconPackPickerActivity.createIntent(getActivity(), getTitle(),
                LayoutIds.view_adaptive_pack_banner,
                getResources().getDimensionPixelSize(DimenRes.adaptive_pack_banner_height),
                Integer.valueOf(ViewIds.adaptive_pack_banner_root)
            )
                : IconPackPickerActivity.createIntent(getActivity(), getTitle());

            activity.startActivityForResult(pickerIntent, 6633);
        }, this.host.getDelay());

        return true;
    }

    private static class IconPackViewHolder extends ItemViewHolder {
        IconPackViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SettingsItem item) {
            IconPackPreference pref = (IconPackPreference) item;

            bindPackIcon(pref);
            super.bind(pref);
        }

        private void bindPackIcon(IconPackPreference pref) {
            IconPackIcon iconPack = pref.getSelectedPack();
            // The highlight stays on only while no pack is chosen.
            pref.highlightEnabled = (iconPack == null);

            if (iconPack == null) {
                pref.setIconRes(DrawableIds.ic_settings_style_cutout);
            } else if (!(pref.icon instanceof BitmapDrawable)
                || ((BitmapDrawable) pref.icon).getBitmap() != iconPack.bitmap) {
                pref.setIcon(new BitmapDrawable(itemView.getResources(), iconPack.bitmap));
            }
        }
    }
}
