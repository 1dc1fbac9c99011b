/*
 * Abstract bottom-sheet activity that starts an in-app purchase for the SKU a subclass supplies.
 * onCreate reads the purchase source, purchase type and auto-purchase flag from the starting
 * intent and creates the BillingHelper. When the flag is set, attachSheet queues startPurchase on
 * the handler. startPurchase either launches the purchase or stops with a toast or dialog, and
 * reports each outcome to analyticsDelegate. BillingHelper gets the first chance at activity
 * results and is disposed in onDestroy, and once the sheet is hidden the activity finishes.
 */
package com.belrero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belrero.analytics.AnalyticsContract;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;

import billing.BillingHelper;
import common.core.billing.BillingListener;
import billing.SkuDetails;

import com.pellevan.widget.dialog.DialogBuilder;

import java.util.HashMap;

public abstract class BillingBottomSheetActivity extends BottomSheetActivity
{
    /**
     * Passed to BillingHelper in onCreate; the anonymous class overrides no methods.
     */
    private BillingListener billingListener = new BillingListener()
    {
    };

    /**
     * Read from an intent extra in onCreate, 0 when the extra is absent, and passed along with
     * every analytics report.
     */
    protected int purchaseType = 0;
    /**
     * False unless the starting intent sets keyTriggerAutoPurchase; scheduleAutoPurchase does
     * nothing while it is false.
     */
    boolean autoPurchase = false;
    /**
     * Kept so that onStop can remove the posted purchase from the handler.
     */
    private Runnable autoPurchaseRunnable = null;
    private BillingHelper billingClient;
    private String pendingSku;
    protected static HashMap<String, SkuDetails> billingCallbacks;

    protected LazyProducts analyticsHelper;
    protected int purchaseSource;

    AnalyticsContract.Delegate analyticsDelegate;

    // Called when the bottom sheet has been dismissed
    @Override
    public void onSheetHidden()
    {
        // The superclass first updates the navigation bar colour, then finish() closes this
        // activity.
        super.onSheetHidden();
        finish();
    }

    /**
     * Posts startPurchase after the given delay; it uses the handler that
     * BottomSheetActivity.onCreate creates.
     */
    private void scheduleAutoPurchase(long delay)
    {
        if (!autoPurchase)
        {
            return;
        }

        // Each call replaces the stored runnable, so onStop can remove only the one posted last.
        // The 500 passed here reaches analytics as the reported delay.
        autoPurchaseRunnable = () -> startPurchase(getPurchaseSku(), 500);
        handler.postDelayed(autoPurchaseRunnable, delay);
    }

    @Override
    public void attachSheet(View sheetView, float sheetPeek, float sheetHeight)
    {
        super.attachSheet(sheetView, sheetPeek, sheetHeight);
        // Runs after the sheet has been shown, so the automatic purchase starts while the sheet is
        // on screen.
        scheduleAutoPurchase(500);
    }

    protected abstract String getPurchaseSku();

    protected abstract void onPurchaseDismissed();

    protected void startPurchase(String sku, long delay)
    {
        // A non-null pendingSku stops the purchase and shows the unavailable dialog for that SKU
        // instead.
        if (pendingSku != null)
        {
            showBillingUnavailable(pendingSku);
            return;
        }

        // While isSubscriptionSupported() returns true, nothing is launched and a busy error is
        // reported instead.
        if (billingClient.isSubscriptionSupported())
        {
            Toast.makeText(this, StringResources.iab_busy, Toast.LENGTH_LONG).show();
            analyticsDelegate.onPurchaseRequestTriggerError(purchaseSource, purchaseType, "Billing system busy");
        }
        else
        {
            // The start event is logged only after launchPurchase has been called.
            billingClient.launchPurchase(sku);

            analyticsDelegate.onPurchaseRequestTriggerStart(purchaseSource, purchaseType, sku, delay);

        }
    }

    /**
     * Builds a dialog with the SKU formatted into the summary. Closing it in any way, including
     * OK, calls onPurchaseDismissed.
     */
    private void showBillingUnavailable(String sku)
    {
        DialogBuilder.DialogBuilderImpl db = new DialogBuilder.DialogBuilderImpl(this);
        db.setTitle(StringResources.iab_unavailable_title);
        db.setMessage(String.format(getString(StringResources.iab_unavailable_summary), sku));
        db.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            dialog.dismiss();
        });
        db.setOnDismissListener(dialog -> {
            onPurchaseDismissed();
        });
        // The error is reported as soon as the dialog appears, not when it is dismissed.
        db.create().show();
        analyticsDelegate.onPurchaseRequestTriggerError(purchaseSource, purchaseType, "Billing unavailable: " + sku);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // billingClient is null after onDestroy. A true result means the helper consumed the
        // result, so super is skipped.
        if (billingClient != null && billingClient.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Called when user hits back button
    @Override
    public void onBackPressed()
    {
        // The first back press only dismisses a showing sheet, which finishes the activity through
        // onSheetHidden; otherwise the default back handling runs.
        if (!hideSheet())
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        RocketInjector.getComponent(this).inject(this);
        this.analyticsHelper = new LazyProducts(this);
        // The helper receives billingListener and the product ids from IabProducts.productIds.
        billingClient = new BillingHelper(this, billingListener, IabProducts.productIds);

        Intent intent = getIntent();
        // Missing extras fall back to 0, 0 and false.
        if (intent != null)
        {
            purchaseSource = intent.getIntExtra("key_fadfdsfkjkj", 0);
            purchaseType = intent.getIntExtra("key_fadfdsfkjfkj", 0);
            autoPurchase = intent.getBooleanExtra("keyTriggerAutoPurchase", false);
        }

        // The content view is set after super.onCreate has applied the theme, so it is inflated
        // with that theme.
        setContentView(LayoutIds.activity_bottom_sheet);
    }

    @Override
    public void onDestroy()
    {
        if (billingClient != null)
        {
            // Nulled after dispose so that a later onActivityResult skips the helper.
            billingClient.dispose();
            billingClient = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onStop()
    {
        // Stops a queued automatic purchase from firing after the activity stops; nothing here
        // posts it again on restart.
        if (autoPurchaseRunnable != null)
        {
            handler.removeCallbacks(autoPurchaseRunnable);
        }

        super.onStop();
    }
}
