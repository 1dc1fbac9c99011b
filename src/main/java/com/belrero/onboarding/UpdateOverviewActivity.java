/*
 * Shows a post-update overview in a bottom sheet and turns the user's choices into widget-install
 * broadcasts when it closes. Intent extras set the layout, the referrer and the button options.
 * onCreate inflates the chosen layout, fills in only the optional views that layout contains
 * (using billing state for the supporter and Plus notices), then wires the buttons through
 * setupButtons. finish sends a local INSTALL_WIDGET broadcast for each checked widget switch, and
 * one for the adaptive pack upsell widget when the upsell flow asks for it, before closing with
 * RESULT_OK.
 */
package com.belrero.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.launcher.FontLoader;
import com.belrero.BottomSheetActivity;
import com.belrero.LazyProducts;
import com.belrero.PurchasePlusActivity;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.flipboard.bottomsheet.BottomSheetLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UpdateOverviewActivity extends BottomSheetActivity {
    private View overviewView;
    SwitchCompat weatherSwitch;
    SwitchCompat glanceSwitch;
    protected LazyProducts billingHelper;
    /**
     * Default source tag, replaced by the "referrer" extra when present; it is forwarded to the
     * adaptive pack installer or to the Plus purchase screen.
     */
    int referrer = 13;
    boolean hideDoneButton;
    boolean canShowInstallAdaptivePack;

    /**
     * Default overview layout; a "layoutId" extra replaces it in onCreate, and subclasses may
     * override it.
     */
    protected int getLayoutId() {
        return LayoutIds.view_update_overview_v38;
    }

    @Override
    protected void onSheetHidden() {
        super.onSheetHidden();

        finish();
    }

    void showOverview() {
        if (bottomSheet.getSheetView() == null) {
            attachSheet(overviewView, getPeekHeight(), -2);
        }
    }

    /**
     * Reads products from billingHelper, so it must run after onCreate has created it.
     */
    protected void setupButtons(final Button primaryButton, final Button doneButton) {
        AdaptivePackUpsell upsell = RocketInjector.getComponent(this).getOnboardingFlow();
        boolean plus = billingHelper.getProducts().isPlus();
        // The primary button offers the adaptive pack where it may, else Plus to those without it.
        if (canShowInstallAdaptivePack && upsell.canOfferAdaptivePack()) {
            primaryButton.setText(StringResources.usp_adaptive_pack_title);
            primaryButton.setOnClickListener(v -> upsell.installAdaptivePack(this, referrer));
        } else if (!plus) {
            primaryButton.setText(StringResources.upgrade_to_plus);
            primaryButton.setOnClickListener(v -> PurchasePlusActivity.launch(this, referrer));
        } else {
            primaryButton.setVisibility(View.GONE);
        }
        doneButton.setVisibility(hideDoneButton ? View.GONE : View.VISIBLE);
        // Done closes through hideSheet, which leads to onSheetHidden and then finish, where the
        // widget broadcasts are sent.
        doneButton.setOnClickListener(v -> hideSheet());
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, null);

        // A switch is null when the inflated layout lacks it, and then no widget of that type is
        // requested.
        if (glanceSwitch != null && glanceSwitch.isChecked()) {
            // Both user-chosen widgets ask for a success toast, unlike the upsell widget below,
            // which sets show_success_toast to false.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.belrero.INSTALL_WIDGET")
                    .putExtra("widget_type", "glance")
                    .putExtra("show_success_toast", true)
                    .putExtra("add_if_already_exists", false));
        }

        if (weatherSwitch != null && weatherSwitch.isChecked()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.belrero.INSTALL_WIDGET")
                    .putExtra("widget_type", "weather")
                    .putExtra("show_success_toast", true)
                    .putExtra("add_if_already_exists", false));
        }

        AdaptivePackUpsell upsell = RocketInjector.getComponent(this).getOnboardingFlow();
        if (upsell.shouldShowUpsellWidget()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.belrero.INSTALL_WIDGET")
                    .putExtra("widget_type", "adaptivepack_upsell")
                    .putExtra("show_success_toast", false)
                    .putExtra("add_if_already_exists", false));
            // Recorded right after the broadcast so the upsell flow can tell that its widget has
            // been requested.
            upsell.setUpsellAdded(true);
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (!hideSheet()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the intent check because setupButtons and the optional notices below read
        // products from it.
        billingHelper = new LazyProducts(this);

        Intent intent = getIntent();

        if (intent == null) {
            finish();
            return;
        }

        int layoutId = getLayoutId();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            referrer = extras.getInt("referrer", referrer);
            // A layoutId extra lets callers show a different overview layout, which is why the
            // lookups below allow for missing views.
            layoutId = extras.getInt("layoutId", layoutId);
            // Both flags default to false when absent: the done button shows and the adaptive pack
            // is not offered.
            hideDoneButton = extras.getBoolean("hideDoneButton", false);
            canShowInstallAdaptivePack = extras.getBoolean("canShowInstallAdaptivePack", false);
        }

        setContentView(LayoutIds.activity_bottom_sheet);
        setBottomSheetLayout((BottomSheetLayout)findViewById(ViewIds.bottom_sheet_layout));

        overviewView = getLayoutInflater().inflate(layoutId, null);
        overviewView.setOnClickListener(sheetClickListener);
        overviewView.findViewById(ViewIds.content_container).setOnClickListener(sheetClickListener);

        // Supporter info is visible only for supporters; the step is skipped when the layout has
        // no such view.
        if (overviewView.findViewById(ViewIds.supporter_info) != null) {
            boolean supporter = billingHelper.getProducts().isSupporter();
            overviewView.findViewById(ViewIds.supporter_info).setVisibility(supporter ? View.VISIBLE : View.GONE);
        }

        TextView detailsBulletPoints = overviewView.findViewById(ViewIds.details_bullet_points);

        if (detailsBulletPoints != null) {
            // The string is passed through Html.fromHtml so any markup in it is rendered.
            detailsBulletPoints.setText(Html.fromHtml(getString(StringResources.usp_other_features_v38)));
        }

        if (overviewView.findViewById(ViewIds.update_overview_leave_review_notice) != null) {
            boolean plus = billingHelper.getProducts().isPlus();
            // The review notice is shown only to Plus users.
            overviewView.findViewById(ViewIds.update_overview_leave_review_notice).setVisibility(plus ? View.VISIBLE : View.GONE);
        }

        weatherSwitch = overviewView.findViewById(ViewIds.insert_weather_widget_switch);
        glanceSwitch = overviewView.findViewById(ViewIds.insert_glance_widget_switch);
        final ViewGroup productSansContainer = overviewView.findViewById(ViewIds.product_sans_container);

        if (productSansContainer != null) {
            // Applies the injected typeface to this container through FontLoader when the layout
            // includes one.
            FontLoader.applyTypeface(productSansContainer, RocketInjector.getComponent(this).getTypeface());
        }

        // Unlike the optional views above, both buttons are required, so every layout used here
        // must contain ViewIds.button and ViewIds.button_done.
        setupButtons((Button)overviewView.findViewById(ViewIds.button), (Button)overviewView.findViewById(ViewIds.button_done));
    }

    @Override
    public void onStart() {
        super.onStart();

        handler.postDelayed(() -> {
            if (bottomSheet.getSheetView() == null) {
                showOverview();
            }
        }, 100);
    }
}
