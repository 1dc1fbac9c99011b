/*
 * Shows a fixed set of sample ads one under another, each row a text label above the ad view, so
 * their layouts can be compared. onCreate fetches the ad manager, config factory, placement and
 * theme source, applies the theme, and then builds every row through insertAd. A menu item toggles
 * debug background colors, and any theme emission recreates the activity. onDestroy disposes the
 * theme subscription and calls destroyAdsFor with this activity.
 */
package com.belrero.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belrero.PurchasePlusActivity;
import com.belrero.ads.AdSamples.AdFormat;
import com.belrero.ads.AdSamples.AdFormat.AdFormatOption;
import com.belrero.ads.AdSamples.AdSampleFactory;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.theme.ThemeSource;

import app.launcher.LauncherUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AdShowcaseActivity extends AppCompatActivity {

    AdManager adHandleFactory;
    AdConfigFactory adProvider;
    AdConfigFactory.HeadlineBody adPlacement;
    ThemeSource themeHolder;

    LinearLayout adContainer;
    Toolbar toolbar;

    /**
     * Starts false, so the first toggle switches to the debug colors.
     */
    boolean debugColors = false;

    private CompositeDisposable disposables = new CompositeDisposable();

    void toggleDebugColors() {
        debugColors = !debugColors;
        final int containerColor = debugColors ? 0xFF00FFFF : 0xFFFFFFFF;
        final int childColor = debugColors ? 0xFFFF00FF : 0xFFFFFFFF;
        adContainer.setBackgroundColor(containerColor);
        // Each child is cast to ViewGroup. insertAd adds one LinearLayout per row, and its child 0
        // is the label, so the label is recolored, not the ad.
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            ViewGroup outer = (ViewGroup) adContainer.getChildAt(i);
            outer.getChildAt(0).setBackgroundColor(childColor);
        }
    }

    /**
     * Builds the sample format and delegates, so every row made here gets the upgrade-screen close
     * action.
     */
    AdConfig buildAd(String id, AdFormatOption formatOption) {
        return buildAdWithListener(id, formatOption.build());
    }

    /**
     * Closing the ad opens the upgrade screen from the clicked view's context, which must be an
     * Activity or the cast throws.
     */
    AdConfig buildAdWithListener(String id, AdFormat format) {
        return new AdConfig.Builder(id, format, adPlacement.getBody())
                .onCloseClickListener(view -> new PurchasePlusActivity.UpgradeLauncher(54,
                                                                                         17,
                                                                                         getString(StringResources.upgrade_header_no_ads))
                                      .start((Activity) view.getContext()))
                .create(getResources());
    }

    void insertAd(AdConfig adConfig) {
        AdHandle adHandle = adHandleFactory.getOrCreateHandle(this, adConfig);

        // Row height is the ad height plus a 24dp label; at density 2.0, a 100px ad gives 100 + 48
        // = 148px.
        int height = adHandle.getAdHeight();
        int labelHeight = (int) LauncherUtils.dpToPx(24, this);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + labelHeight));
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView label = new TextView(this);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, labelHeight);
        llp.gravity = Gravity.TOP | Gravity.START;
        label.setLayoutParams(llp);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(adConfig.label + ":");
        // Only the left padding changes, to 16dp; the label keeps its other padding.
        label.setPadding((int) LauncherUtils.dpToPx(16, this), label.getPaddingTop(), label.getPaddingRight(), label.getPaddingBottom());

        layout.addView(label);
        // The label is added first, so it sits above the ad and stays child 0 for
        // toggleDebugColors.
        layout.addView(adHandleFactory.createAdView(this, adHandle, false));

        adContainer.addView(layout);
        timber.log.Timber.d("Insert ad " + adConfig.label + " of height " + LauncherUtils.pxToDp(height, this) + "dp");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The theme source is refreshed on each configuration change that reaches this activity
        // instead of restarting it.
        themeHolder.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LauncherComponent component = RocketInjector.getComponent(this);
        adHandleFactory = component.getAdManager();
        adProvider = component.getAdConfigFactory();
        adPlacement = component.getAdHeadlineBody();
        themeHolder = component.getThemeSource();

        // The theme must be set before setContentView so the inflated layout and toolbar take its
        // style.
        setTheme(themeHolder.getCurrentTheme().getStyle());
        setContentView(LayoutIds.activity_ad_showcase);

        adContainer = findViewById(ViewIds.linear_layout);
        toolbar = findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());


        final Resources resources = getResources();
        // Rows appear in insertion order: the wallpaper-permission config, then two ad_internal
        // samples with fixed text and colored drawables, then large through extra-small for each
        // AdMob id.
        insertAd(adProvider.createWallpaperPermissionConfig(this, null));

        insertAd(new AdConfig.Builder("ad_internal", AdSampleFactory.small(resources).build())
                .headline("A short test ad")
                .body("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.")
                .callToAction("HEYA")
                .icon(new ColorDrawable(0xFFFF00FF))
                .create(resources));

        insertAd(new AdConfig.Builder("ad_internal", AdSampleFactory.large(resources).build())
                .headline("Full test ad")
                .body("Lorem ipsum dolor sit amet, consectetur adipiscing elit.")
                .callToAction("Do this")
                .icon(new ColorDrawable(0xFFFF0000))
                .image(new ColorDrawable(0x6600FF00))
                .create(resources));

        insertAd(buildAd("ad_admob_unified", AdSampleFactory.large(resources)));
        insertAd(buildAd("ad_admob_unified", AdSampleFactory.medium(resources)));
        insertAd(buildAd("ad_admob_unified", AdSampleFactory.small(resources)));
        insertAd(buildAd("ad_admob_unified", AdSampleFactory.extraSmall(resources)));

        insertAd(buildAd("ad_admob_app_install", AdSampleFactory.large(resources)));
        insertAd(buildAd("ad_admob_app_install", AdSampleFactory.medium(resources)));
        insertAd(buildAd("ad_admob_app_install", AdSampleFactory.small(resources)));
        insertAd(buildAd("ad_admob_app_install", AdSampleFactory.extraSmall(resources)));

        // Any theme emission recreates the activity so onCreate applies the new style; the
        // subscription is kept in disposables for onDestroy.
        disposables.add(themeHolder.getThemes()
                                 .subscribe((Consumer<com.belrero.theme.ThemeDescriptor>) theme -> recreate()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 11111 is matched in onOptionsItemSelected, so the two must stay equal.
        MenuItem debug = menu.add(Menu.FIRST, 11111, Menu.NONE,
                                  "Toggle debug colors");
        debug.setIcon(getDrawable(DrawableIds.vic_invert_colors));
        debug.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps a theme emission from recreating the activity while its ads are
        // torn down; super is called last.
        disposables.dispose();
        adHandleFactory.destroyAdsFor(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true, so none is passed on to the superclass handler.
        switch (item.getItemId()) {
            case 11111:
                toggleDebugColors();
                break;
        }
        return true;
    }
}
