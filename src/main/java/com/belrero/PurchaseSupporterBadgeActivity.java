/*
 * Offers the supporter pack in a bottom sheet with one buy button per product id. onCreate builds
 * the sheet view and wires each button to startPurchase with the time since the build. onStart
 * posts showBottomSheet 100 ms later, and it attaches the view only while the sheet is empty.
 * updatePrices writes the values from the billing details into the button labels.
 */
package com.belrero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.util.GroupLayoutHelper;
import com.flipboard.bottomsheet.BottomSheetLayout;

import billing.SkuDetails;

public class PurchaseSupporterBadgeActivity extends BillingBottomSheetActivity {

	@Override
	protected String getPurchaseSku() {
		return "al3_supporter_pack_2019_i";
	}

	GroupLayoutHelper layoutHelper = new GroupLayoutHelper();

	public static void launch(Activity activity, IabProducts products, int featureIndex) {
		launch(activity, products, featureIndex, false);
	}

	/**
	 * Uses the same literal extra keys as PurchasePlusActivity, with purchase type 1.
	 */
	public static void launch(Activity activity, IabProducts products, int featureIndex, boolean triggerPurchase) {

		final Intent data = new Intent(activity, PurchaseSupporterBadgeActivity.class)
				.putExtra("key_fadfdsfkjfkj", 1)
				.putExtra("key_fadfdsfkjkj", featureIndex)
				.putExtra("keyTriggerAutoPurchase", triggerPurchase);

		// Nothing is unlocked here; only a completed purchase does that.
		activity.startActivity(data, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildView();
	}

	private Button halfPackButton, fullPackButton;
	private View badgeView;

	@Override
	protected void onPurchaseDismissed() {

	}

	/**
	 * Returns early when the layout has no full-pack button, which leaves the half-pack label as
	 * inflated; billing details that are not loaded give an empty label.
	 */
	void updatePrices() {
		if (fullPackButton == null) return;

		final SkuDetails halfSku = billingCallbacks != null ? billingCallbacks.get("al3_supporter_pack_2019_i") : null;
		final String halfPrice = halfSku != null ? halfSku.getSku() : "";
		halfPackButton.setText(halfPrice);

		final SkuDetails fullSku =  billingCallbacks != null ? billingCallbacks.get("al3_supporter_pack_2019_ii") : null;
		final String price = fullSku != null ? fullSku.getSku() : "";
		fullPackButton.setText(price);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (badgeView != null) {
			handler.postDelayed(this::showBottomSheet, 100);
		}
	}

	void buildView() {
		final long startTime = SystemClock.uptimeMillis();

		setBottomSheetLayout((BottomSheetLayout) findViewById(ViewIds.bottom_sheet_layout));
		badgeView = getLayoutInflater().inflate(LayoutIds.view_purchase_supporter_badge_redux, null);

		layoutHelper.refresh((ViewGroup) badgeView);

		// The half-pack button is used without a null check, so the layout must contain it; the
		// full-pack button is optional.
		halfPackButton = badgeView.findViewById(ViewIds.upgrade_buy_supporter_badge_half);
		halfPackButton.setOnClickListener(view -> startPurchase("al3_supporter_pack_2019_i", SystemClock.uptimeMillis() - startTime));

		fullPackButton = badgeView.findViewById(ViewIds.upgrade_buy_supporter_badge_full);
		if (fullPackButton != null) {
			fullPackButton.setOnClickListener(view -> startPurchase("al3_supporter_pack_2019_ii", SystemClock.uptimeMillis() - startTime));
		}

		updatePrices();

		badgeView.setOnClickListener(sheetClickListener);
		badgeView.findViewById(ViewIds.upgrade_container).setOnClickListener(sheetClickListener);
	}

	/**
	 * The guard keeps repeated onStart calls from attaching the view twice.
	 */
	void showBottomSheet() {
		if (bottomSheet.getSheetView() == null) {
			attachSheet(badgeView, getExtraPadding(), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
