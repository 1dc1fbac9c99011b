/*
 * Settings row for the app-open animation mode whose validateValue guards the "app_reveal" choice.
 * Picking that value may lead to the adaptive icon pack overview, a purchase screen, an automatic
 * icon pack change or a toast, depending on the Android version, the stored icon pack and purchase
 * state. true is returned exactly on the paths that open another screen; every other path, and
 * every other value, returns false.
 */
package com.belrero.preferences;

import android.os.Build;
import android.widget.Toast;

import com.belrero.ListPreferenceItem;
import com.belrero.AppSettings;
import com.belrero.PurchasePlusActivity;
import com.belrero.LazyProducts;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.onboarding.AdaptiveRevealUpsell;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.pellevan.settings.SettingsHost;

public class AppRevealPreference extends ActivityLauncherItem {

    AdaptivePackUpsell revealOnboarding;
    AdaptiveRevealUpsell purchaseChecker;
    AppSettings iconPackPrefs;

    public AppRevealPreference(SettingsHost host) {
        super(host);
        RocketInjector.getComponent(host).inject(this);
        new LazyProducts(host.getActivity());
        setTitleRes(StringResources.preference_open_app_anim_title);
        setKey("preference_app_anim_mode");
        throw null;
    }

    @Override
    public ListPreferenceItem createLaunchData() {
        ListPreferenceItem launchData = super.createLaunchData();
        // Only the label id differs from the base launch data.
        launchData.setLabelResId(3);
        return launchData;
    }

    void launchAdaptiveReveal() {
        revealOnboarding.openAdaptivePackOverview(host.getActivity(), 5, null);
    }

    @Override
    public boolean validateValue(String value) {
        if (value.equals("app_reveal")) {
            // Below Android O, when the adaptive pack can be offered, that offer comes before
            // every other check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && this.revealOnboarding.canOfferAdaptivePack()) {
                launchAdaptiveReveal();
                return true;
            }

            if (!iconPackPrefs.hasIconPack()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below Android O with no icon pack in use, an installed adaptive pack is
                    // applied directly and false is returned; if it is not found, the overview
                    // opens and true is returned.
                    final IconPackIcon adaptivePack = IconPackIcon.findByPackage(host.getActivity(), "com.belrero.adaptiveiconpack", false);
                    if (adaptivePack != null) {
                        iconPackPrefs.setIconPack(adaptivePack.key);
                        return false;
                    } else {
                        launchAdaptiveReveal();
                        return true;
                    }
                } else {
                    // From Android O on, when shouldShowRevealUpsell returns false, the upgrade
                    // screen opens with the adaptive reveal header and true is returned.
                    if (!purchaseChecker.shouldShowRevealUpsell()) {
                        PurchasePlusActivity.launch(host.getActivity(), 48, 14, getString(StringResources.upgrade_header_adaptive_reveal));
                        return true;
                    }

                    // hasIconPack is already false on this branch, so this depends on
                    // hasStoredIconPack alone: a stored pack is cleared and a long toast tells the
                    // user.
                    if (iconPackPrefs.hasStoredIconPack() && !iconPackPrefs.hasIconPack()) {
                        Toast.makeText(host.getActivity(), StringResources.app_anim_mode_remove_icon_pack, Toast.LENGTH_LONG).show();
                        iconPackPrefs.setIconPack((IconPackId) null);
                        return false;
                    }
                }
            } else {
                // With an icon pack already in use, the choice is accepted and the settings banner
                // is turned off.
                this.purchaseChecker.setShowSettingsBanner(false);
            }
        }

        return false;
    }

}
