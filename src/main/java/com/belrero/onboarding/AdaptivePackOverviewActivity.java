/*
 * Presents a bottom sheet that upsells the adaptive icon pack, with an install button in a footer
 * that stays at the visible bottom edge while the sheet slides. onCreate reads an optional
 * referrer and title from the intent extras, injects the installer and analytics, builds the
 * overview, and logs an impression tagged with the referrer. onStart posts a delayed showOverview
 * that attaches the sheet and the slide listener once. Hiding the sheet finishes the activity with
 * RESULT_OK.
 */
package com.belrero.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import javax.inject.Inject;

import com.belrero.BottomSheetActivity;
import com.belrero.analytics.AnalyticsContract;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class AdaptivePackOverviewActivity extends BottomSheetActivity {
    private View overviewView;
    private View footerView2;
    /**
     * Source tag passed to the installer and to analytics; it stays -1 unless the intent extras
     * carry "referrer".
     */
    int referrer = -1;

    @Inject AdaptivePackUpsell installer;
    @Inject AnalyticsContract.Delegate analytics;

    @Override
    protected float getPeekHeight() {
        return getResources().getDimensionPixelSize(DimenRes.bottom_sheet_adaptivepack_default_peek_height);
    }

    @Override
    protected void onSheetHidden() {
        super.onSheetHidden();

        finish();
    }

    void showOverview() {
        if (bottomSheet.getSheetView() == null) {
            // The listener is registered inside the same null check as the attach, so it is added
            // only once per attach.
            bottomSheet.addOnSheetSlideListener(sheetStateListener);
            attachSheet(overviewView, getPeekHeight(), -2);
        }
    }

    /**
     * Moves the anchored footer down as the sheet expands, so that it sits at the bottom of the
     * visible part. Its top margin is the visible offset minus the footer's layout height, floored
     * at zero. With a height of 200 and an offset of 650.4, topMargin becomes round(450.4) = 450;
     * with an offset of 150 it stays 0.
     */
    private BottomSheetLayout.OnSheetSlideListener sheetStateListener = new BottomSheetLayout.OnSheetSlideListener() {

        @Override
        public void onSlide(float percentExpanded, float offset) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) footerView2.getLayoutParams();

            if (lp != null) {
                int topMargin;

                if (offset <= lp.height) {
                    topMargin = 0;
                } else {
                    topMargin = Math.round(offset - lp.height);
                }

                lp.topMargin = topMargin;
                footerView2.setLayoutParams(lp);
            }
        }
    };

    @Override
    public void finish() {
        // Back presses and the hidden-sheet callback both end here, so the caller receives
        // RESULT_OK with no data.
        setResult(RESULT_OK, null);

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

        Intent intent = getIntent();

        // With no intent there are no extras to read, so the activity closes before injection and
        // view setup.
        if (intent == null) {
            finish();
            return;
        }

        // Injection has to come before the install listener and the impression call below, which
        // use installer and analytics.
        RocketInjector.getComponent(this).inject(this);

        String title = getString(StringResources.usp_adaptive_pack_title);
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // Extras replace the defaults only for keys that are present.
            referrer = extras.getInt("referrer", referrer);
            title = extras.getString("title", title);
        }

        setContentView(LayoutIds.activity_bottom_sheet);
        setBottomSheetLayout((BottomSheetLayout) findViewById(ViewIds.bottom_sheet_layout));

        overviewView = getLayoutInflater().inflate(LayoutIds.view_adaptivepack_overview, null);
        overviewView.setOnClickListener(sheetClickListener);
        overviewView.findViewById(ViewIds.content_container).setOnClickListener(sheetClickListener);

        ((TextView) overviewView.findViewById(ViewIds.overview_title)).setText(title);
        footerView2 = overviewView.findViewById(ViewIds.anchored_footer);
        footerView2.findViewById(ViewIds.button_install).setOnClickListener(v -> installer.installAdaptivePack(AdaptivePackOverviewActivity.this, referrer));
        // Logged on every onCreate, so a recreated activity records another impression.
        analytics.onAdaptivePackUpsellImpression(referrer);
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
