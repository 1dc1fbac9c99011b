/*
 * Lets the user pick an icon scale between 50% and 130% in 5% steps and optionally set an
 * auto-clamp preference. The preview shows a scaled icon beside an unscaled one. start packs the
 * preference keys into an IconScaleBuilder extra, which onCreate reads back before building the
 * views. A slider change is held in pendingScale and written by finishWithResult only while the
 * feature named by builder.key is enabled. Otherwise, leaving the screen opens the upgrade screen
 * once, and its result (request 235) runs finishWithResult again. Each theme emission recreates
 * the activity until onDestroy clears the subscription.
 */
package com.belrero;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.launcher.LauncherUtils;

import com.belrero.features.FeatureFlags;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.window.SystemBarsKt;
import com.belrero.widget.UpgradeButtonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

public class SettingsIconScaleActivity extends AppCompatActivity {

    /**
     * Serializable holder that carries the scale key, plus the optional auto-clamp key and its
     * default, from start to onCreate inside the intent extra "key_builder".
     */
    private static class IconScaleBuilder implements Serializable {

        private String key;
        private String prefKey;
        private Boolean defaultValue;

        private IconScaleBuilder(String key) {
            this.key = key;
        }

        private IconScaleBuilder setDefaultValue(Boolean defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        private IconScaleBuilder setPrefKey(String prefKey) {
            this.prefKey = prefKey;
            return this;
        }
    }

    AppSettings prefs;
    ThemeSource appState;
    FeatureFlags preferenceHelper;

    private LazyProducts helper;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View upgradeButtonContainer;
    private SeekBar scaleSeekBar;
    private SwitchCompat autoClampSwitch;
    private boolean promptUpgradeScreen;
    /**
     * The scale chosen on the slider and not saved yet, or null.
     */
    private Integer pendingScale;

    /**
     * Read from the intent in onCreate, and later methods read builder.key from it, so the screen
     * expects to be opened through start.
     */
    private SettingsIconScaleActivity.IconScaleBuilder builder;

    public static void start(Activity activity, String key, String autoClampPrefKey, Boolean autoClampDefaultValue, int requestCode) {
        Intent intent = new Intent(activity, SettingsIconScaleActivity.class);
        SettingsIconScaleActivity.IconScaleBuilder builder = new SettingsIconScaleActivity.IconScaleBuilder(key)
                .setPrefKey(autoClampPrefKey)
                .setDefaultValue(autoClampDefaultValue);
        intent.putExtra("key_builder", builder);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appState.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the next line reads appState. The theme is applied before
        // super.onCreate and before the layout is inflated below.
        RocketInjector.getComponent(this).inject(this);
        SystemBarsKt.applyTheme(this, appState.getCurrentTheme());
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_settings_icon_scale);

        upgradeButtonContainer = findViewById(ViewIds.upgrade_button_container);
        scaleSeekBar = findViewById(ViewIds.seekbar);
        autoClampSwitch = findViewById(ViewIds.auto_clamp_switch);

        Serializable builderExtra = getIntent().getSerializableExtra("key_builder");
        builder = (SettingsIconScaleActivity.IconScaleBuilder) builderExtra;
        helper = new LazyProducts(this);

        // Only the upgrade-prompt flag is restored here; updateScaleViews rebuilds the slider
        // position from the stored preference.
        if (savedInstanceState != null) {
            promptUpgradeScreen = savedInstanceState.getBoolean("prompt_upgrade_screen", false);
        }

        setupToolbar();
        updateScaleViews();

        // Any theme emission recreates the activity. The subscription is held in disposables,
        // which onDestroy clears.
        disposables.add(appState.getThemes().subscribe((Consumer<ThemeDescriptor>) theme -> recreate()));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UpgradeButtonUtils.showUpgradeButton(helper.getProducts(), this, upgradeButtonContainer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 235 is the request code handleBackNavigation uses for the upgrade screen. On return, the
        // pending scale is saved if the feature is now enabled, and the screen stays open.
        if (requestCode == 235) {
            finishWithResult();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("prompt_upgrade_screen", promptUpgradeScreen);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        LauncherUtils.setToolbarTitle(toolbar, getString(StringResources.preference_icon_scale_title));
        toolbar.setNavigationOnClickListener(view -> handleBackNavigation());
    }

    private void updateScaleViews() {
        // Both preview icons take the launcher icon size as their width, so scaleX/scaleY on the
        // current icon are compared against a default icon of the same size.
        int iconSize = prefs.getIconSize();

        final ImageView defaultIcon = findViewById(ViewIds.icon_scale_default_image);
        final ImageView currentIcon = findViewById(ViewIds.icon_scale_current_image);
        final TextView currentScale = findViewById(ViewIds.icon_scale_current_scale);

        ViewGroup.LayoutParams defaultIconParams = defaultIcon.getLayoutParams();
        defaultIconParams.width = iconSize;
        defaultIcon.setLayoutParams(defaultIconParams);

        ViewGroup.LayoutParams currentIconParams = currentIcon.getLayoutParams();
        currentIconParams.width = iconSize;
        currentIcon.setLayoutParams(currentIconParams);

        // The stored scale is a percentage and is 100 when unset; for example, 120 gives a scale
        // factor of 1.2 and the label "120%".
        int scaleValue = prefs.getInt(builder.key, 100);
        float scale = scaleValue / 100.0f;
        currentScale.setText(scaleValue + "%");
        currentIcon.setScaleX(scale);
        currentIcon.setScaleY(scale);

        // The slider runs from 0 to 80 and is offset by 50, covering 50% to 130%, so a stored 100
        // puts the thumb at 50. The listener is attached after setProgress, so this initial
        // position does not create a pending change.
        scaleSeekBar.setMax(80);
        scaleSeekBar.setProgress(scaleValue - 50);
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snaps to the nearest multiple of 5. A raw progress of 37 becomes round(7.4)*5 =
                // 35, giving scale 0.85, the label "85%" and pendingScale 85. Writing the snapped
                // value back moves the thumb onto the step.
                progress = progress < 0 ? 0 : Math.round(progress / 5f) * 5;
                seekBar.setProgress(progress);
                float scale = (progress + 50) / 100.0f;
                currentScale.setText((int) LauncherUtils.roundToMultiple(100 * scale, 5) + "%");
                currentIcon.setScaleX(scale);
                currentIcon.setScaleY(scale);
                pendingScale = progress + 50;
                // Every change tries to save at once. When that is refused, the prompt flag is set
                // for the next back navigation.
                onUpgradeRequested();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }
        });

        // The auto-clamp switch appears only when start was given both a key and a default;
        // otherwise it is hidden and its value is never read.
        if (builder.prefKey != null && builder.defaultValue != null) {
            autoClampSwitch.setChecked(prefs.getBoolean(builder.prefKey, builder.defaultValue));
            autoClampSwitch.setOnCheckedChangeListener((compoundButton, checked) -> onAutoClampChanged(checked));
        } else {
            autoClampSwitch.setVisibility(View.GONE);
        }
    }

    private void onAutoClampChanged(boolean checked) {
        if (builder.prefKey != null) {
            // finishWithResult also saves any pending scale and sets RESULT_OK when the feature is
            // enabled. The switch value on the next line is written whatever that call returns.
            finishWithResult();
            prefs.putBoolean(builder.prefKey, checked);
        }
    }

    /**
     * A scale change is saved at once when the feature is unlocked; otherwise leaving the screen
     * offers the upgrade first.
     */
    private void onUpgradeRequested() {
        // A false return means the feature is locked and nothing was saved, so the next back
        // navigation shows the upgrade screen.
        if (!finishWithResult()) {
            promptUpgradeScreen = true;
        }
    }

    /**
     * Leaving with an unsaved, locked change opens the upgrade (request 235) once; otherwise the
     * screen closes.
     */
    private boolean handleBackNavigation() {
        finishWithResult();
        // The flag is cleared before launching, so a second back press skips the upgrade screen
        // and goes straight to finish(). Both branches return true.
        if (promptUpgradeScreen && !preferenceHelper.isFeatureEnabled(builder.key)) {
            promptUpgradeScreen = false;
            new PurchasePlusActivity.UpgradeLauncher(0, 1, getString(StringResources.preference_icon_scale_title)).startForResult(this, 235);
            return true;
        }
        finish();
        return true;
    }

    /**
     * Saves the pending scale and reports RESULT_OK when the feature is unlocked. Returns false,
     * saving nothing, while it is locked.
     */
    private boolean finishWithResult() {
        if (!preferenceHelper.isFeatureEnabled(builder.key)) {
            return false;
        }
        // pendingScale is cleared after writing, so a later call does not write the same value
        // again. RESULT_OK is set even when nothing was pending.
        if (pendingScale != null) {
            prefs.putInt(builder.key, pendingScale);
            pendingScale = null;
        }
        setResult(RESULT_OK);
        return true;
    }
}
