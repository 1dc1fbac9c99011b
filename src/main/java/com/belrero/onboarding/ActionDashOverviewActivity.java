/*
 * Shows a bottom sheet that promotes another app and closes the activity once the sheet is
 * dismissed. onCreate inflates the overview view. onStart posts a 100 ms delayed showOverview,
 * which attaches the view only if no sheet is showing and clears the promo's pending flag. Back
 * first tries to hide the sheet, and hiding it reaches onSheetHidden, which calls finish.
 */
package com.belrero.onboarding;

import android.os.Bundle;
import android.view.View;

import app.launcher.LauncherUtils;
import com.belrero.BottomSheetActivity;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class ActionDashOverviewActivity extends BottomSheetActivity {
    View overviewView;

    @Override
    protected void onSheetHidden() {
        super.onSheetHidden();

        finish();
    }

    /**
     * The sheet-view check keeps a repeated onStart from attaching the overview twice or clearing
     * the pending flag again.
     */
    void showOverview() {
        if (bottomSheet.getSheetView() == null) {
            RocketInjector.getComponent(this).getActionDashPromo().setPending(false);
            attachSheet(overviewView, getPeekHeight(), -2);
        }
    }

    public void installActionDash(View view) {
        // Opens the store listing for the fixed package name given here.
        LauncherUtils.openPlayStoreListing(this, "com.actiondash.playstore");
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when hideSheet reports false; otherwise back only hides
        // the sheet, and the hidden callback then finishes.
        if (!hideSheet()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_bottom_sheet);
        setBottomSheetLayout((BottomSheetLayout)findViewById(ViewIds.bottom_sheet_layout));

        overviewView = getLayoutInflater().inflate(LayoutIds.view_actiondash_overview, null);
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
