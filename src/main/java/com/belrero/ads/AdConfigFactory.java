/*
 * Builds finished AdConfig objects for each ad slot: a unified native ad with an upgrade banner
 * fallback, internal cards for plugin install, plugin update and storage permission, and an
 * adaptive pack banner. Each method starts a builder from an AdSampleFactory format, fills text
 * and icons from the stored context's resources, attaches click listeners and calls create.
 * Listeners resolve their Activity from the clicked view only when a click happens.
 */
package com.belrero.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import com.belrero.PurchasePlusActivity;
import com.belrero.ads.AdSamples.AdFormat;
import com.belrero.ads.AdSamples.AdSampleFactory;
import com.belrero.ads.AdSamples.AdSampleListener;
import com.belrero.ads.AdSamples.AdSampleStyle;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.onboarding.UpgradeWebViewBottomSheetActivity;
import com.belrero.themeattr.ThemeAttributesKt;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;
import java.util.Random;

public class AdConfigFactory {

    public interface HeadlineBody {
        String getHeadline();
        String getBody();
    }

    /**
     * Source of all strings, arrays, dimensions and drawables read here; the icon tints use each
     * method's own context argument instead.
     */
    Context context;
    HeadlineBody strings;

    /**
     * Drawn on twice per upgrade banner, once for the title index and once for the summary index.
     */
    Random random;

    public AdConfigFactory(Context context, HeadlineBody strings, Random random) {
        this.context = context;
        this.strings = strings;
        this.random = random;
    }

    String getString(int id) {
        return context.getResources().getString(id);
    }

    Resources getResources() {
        return context.getResources();
    }

    /**
     * Returns the view's context if it is an Activity, else unwraps one ContextWrapper layer and
     * casts its base context. Activity is tested first because it is also a ContextWrapper; a view
     * inflated through a ContextThemeWrapper around an Activity yields that Activity, and a
     * context that is neither throws.
     */
    private static Activity getActivity(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return (Activity) ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("ad views must be created using Activity context");
    }

    View.OnClickListener createClickListener(final int onboardingStage, final int adInsteadOf, final String category) {
        return (view -> new PurchasePlusActivity.UpgradeLauncher(onboardingStage, adInsteadOf, category).start(getActivity(view)));
    }

    /**
     * Creates a default AdConfig suitable for Unified ad
     * @return config for this ad view
     */
    public AdConfig createAdmobUnifiedConfig() {
        AdFormat.AdFormatOption formatBuilder = AdSampleFactory.unifiedFormatBuilder(getResources());
        AdSampleStyle.Builder styleBuilder = AdSampleFactory.styleBuilder(getResources());
        // The fixed color becomes part of the AdFormat that the fallback banner reuses as well.
        styleBuilder.color(Integer.valueOf(-788743));

        formatBuilder.style(styleBuilder.build());
        AdFormat format = formatBuilder.build();
        // The headline serves as the label, and 54 goes to the close button's upgrade listener as
        // its stage.
        AdConfig.Builder config = createAdConfig("ad_admob_unified", format, strings.getHeadline(), 54);
        // The fallback shares this same AdFormat object and is turned into a finished AdConfig
        // before the main builder is.
        config.fallbackAdConfig(createUpgradeBannerConfig(54, format).create(getResources()));
        return config.create(getResources());
    }

    public AdConfig.Builder createUpgradeBannerConfig(int fallbackSettingId, AdFormat format) {
        // Both arrays must be non-empty, since Random.nextInt(0) throws; with 3 titles and 5
        // summaries there are 15 possible pairs.
        String[] head = getResources().getStringArray(ArrayRes.preference_upgrade_banner_titles);
        String[] summaries = getResources().getStringArray(ArrayRes.preference_upgrade_banner_summaries);
        AdConfig.Builder config = new AdConfig.Builder("ad_internal", format);
        config.headline(head[random.nextInt(head.length)]);
        config.body(summaries[random.nextInt(summaries.length)]);
        config.callToAction(getString(StringResources.get_plus));
        // No close listener here; a click opens the upgrade screen with fallbackSettingId and 0
        // and no category.
        config.onCloseClickListener(null);
        config.onClickListener(view -> new PurchasePlusActivity.UpgradeLauncher(fallbackSettingId, 0).start(getActivity(view)));
        return config;
    }

    /**
     * The close button leads to the upgrade screen with the no-ads header as category and
     * 0x00000011 as adInsteadOf, and icons get rounded corners.
     */
    AdConfig.Builder createAdConfig(String adUnit, AdFormat format, String label, int preferenceId) {
        return new AdConfig.Builder(adUnit, format, label)
                .onCloseClickListener(createClickListener(preferenceId, 0x00000011, getString(StringResources.upgrade_header_no_ads)))
                .iconTransformation(createRoundedTransform());
    }

    /**
     * Rounded rectangle, not oval, with half the default margin in pixels as its corner radius.
     */
    Transformation createRoundedTransform() {
        RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
        builder.cornerRadius(getResources().getDimensionPixelSize(DimenRes.default_margin_half));
        builder.oval(false);
        return builder.build();
    }

    /**
     * Headline-only card; its icon tint resolves textColorSecondary from the context argument's
     * theme, and a click opens a fixed page in a bottom sheet titled with the same headline.
     */
    public AdConfig createGoogleNowConfig(Context context) {
        AdConfig.Builder config = new AdConfig.Builder("ad_internal", AdSampleFactory.internalFormatBuilder(getResources()).build());
        config.headline(getString(StringResources.install_google_now_plugin_ad_title));
        config.icon(getResources().getDrawable(DrawableIds.vic_cloud_download));
        config.iconTint(ThemeAttributesKt.resolveAttributeColorStateList(context, android.R.attr.textColorSecondary));
        config.onClickListener(view -> UpgradeWebViewBottomSheetActivity.start(getActivity(view),
                "https://cdn.app.example/posts/companion/plugin_3_1.html",
                38, getString(StringResources.install_google_now_plugin_ad_title), true, false, true));
        return config.create(getResources());
    }

    /**
     * Same as createGoogleNowConfig except for the update headline, which is used for both the
     * card and the sheet title.
     */
    public AdConfig createGoogleNowUpdateConfig(Context context) {
        AdConfig.Builder config = new AdConfig.Builder("ad_internal", AdSampleFactory.internalFormatBuilder(getResources()).build());
        config.headline(getString(StringResources.update_google_now_plugin_ad_title));
        config.icon(getResources().getDrawable(DrawableIds.vic_cloud_download));
        config.iconTint(ThemeAttributesKt.resolveAttributeColorStateList(context, android.R.attr.textColorSecondary));
        config.onClickListener(view -> UpgradeWebViewBottomSheetActivity.start(getActivity(view),
                "https://cdn.app.example/posts/companion/plugin_3_1.html",
                38, getString(StringResources.update_google_now_plugin_ad_title), true, false, true));
        return config.create(getResources());
    }

    public AdConfig createWallpaperPermissionConfig(Context context, Runnable callback) {
        AdConfig.Builder config = new AdConfig.Builder("ad_internal", AdSampleFactory.internalFormatBuilder(getResources()).build());
        config.headline(getString(StringResources.wallpaper_permission_setting_title));
        config.body(getString(StringResources.wallpaper_permission_setting_summary));
        config.icon(getResources().getDrawable(DrawableIds.vic_storage));
        config.iconTint(ThemeAttributesKt.resolveAttributeColorStateList(context, android.R.attr.textColorSecondary));
        config.onClickListener(view -> {
            long startTime = System.currentTimeMillis();
            // The Activity and callback are held only weakly, so the caller must keep callback
            // strongly reachable until the permission result arrives; startTime lets the result
            // handler tell how quickly a denial came back.
            WeakReference activityRef = new WeakReference<>(getActivity(view));
            WeakReference callbackRef = new WeakReference(callback);
            // The component and the callback's toast context both come from the application
            // context.
            Context applicationContext = ((Activity) activityRef.get()).getApplicationContext();
            LauncherComponent component = RocketInjector.getComponent(applicationContext);
            component.getPermissionChecker().requestPermissions((Activity) activityRef.get(), getResources().getStringArray(ArrayRes.permissions_storage),
                    new StoragePermissionCallback(this, component, callbackRef, startTime, applicationContext, activityRef));
        });
        return config.create(getResources());
    }

    public AdConfig createAdaptivePackConfig(View.OnClickListener closeListener, int preferenceId) {
        // The format's sample listener is cleared, and closing is left to the caller's
        // closeListener.
        AdFormat.AdFormatOption formatBuilder = AdSampleFactory.bannerFormatBuilder(getResources(), preferenceId, DimenRes.ad_height_short_rounded);
        formatBuilder.listener((AdSampleListener) null);
        AdFormat format = formatBuilder.build();
        AdConfig.Builder config = new AdConfig.Builder("ad_internal", format);
        config.headline(getString(StringResources.adaptive_pack_banner_title));
        config.body(getString(StringResources.adaptive_pack_banner_summary));
        config.onCloseClickListener(closeListener);
        config.onClickListener(view -> {
            Activity activity = getActivity(view);
            // The component comes from the clicked Activity, which also supplies the overview
            // title string.
            RocketInjector.getComponent(activity).getOnboardingFlow()
                    .openAdaptivePackOverview(activity, 3, activity.getString(StringResources.usp_adaptive_pack_title_style));
        });
        return config.create(getResources());
    }

}
