/*
 * Shows the Plus upgrade offer either as a bottom sheet that lists feature layouts or as a picker
 * dialog, or starts the purchase at once. UpgradeLauncher packs the sku, purchase type, mode,
 * header, feature index and auto-purchase flag into an Intent, and onCreate reads some of them
 * back. onCreate then branches on the inherited purchaseType: 1 builds the sheet, 0 opens the
 * dialog and 2 calls startPurchase directly. The sheet is only built in onCreate and is attached
 * later from onStart. Both views share buyButton, whose label updateBuyButtonText refreshes and
 * whose clicks report the time since the view was built.
 */
package com.belrero;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextViewStyleApplier;

import com.belrero.features.FeatureFlagSource;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.StyleResources;
import com.belrero.injection.ViewIds;
import com.airbnb.paris.Paris;
import com.pellevan.crashtracking.CrashTracking;
import com.pellevan.widget.ScrollViewEx;
import com.pellevan.widget.dialog.DialogBuilder;
import com.flipboard.bottomsheet.BottomSheetLayout;

import billing.SkuDetails;
import app.launcher.LauncherUtils;

import java.util.ArrayList;

public class PurchasePlusActivity extends BillingBottomSheetActivity {
	/**
	 * Injected database helper that supplies the user tier and the purchased state. It is set in
	 * onCreate, so isLegacyStyle and styleBuyButton must not run before then.
	 */
	private FeatureFlagSource flagSource;

	@Override
	protected String getPurchaseSku() {
		return sku;
	}

	/**
	 * Product id handed to startPurchase; it comes from the launch Intent, or is "al3_plus" when
	 * that extra is absent.
	 */
	private String sku;

	/**
	 * Goes through the UpgradeLauncher constructor chain, so upgrade mode is 0, there is no
	 * header, purchase type is 1 and auto-purchase is off.
	 */
	public static void launch(Activity activity, int featureIndex) {
		new UpgradeLauncher(featureIndex, 0, null).start(activity);
	}

	public static void launch(Activity activity, final int featureIndex, final int upgradeMode, String header) {
		new UpgradeLauncher(featureIndex, upgradeMode, header).start(activity);
	}

	/**
	 * Picker dialog while it is open; its dismiss listener clears this field and
	 * onPurchaseDismissed closes it.
	 */
	private Dialog dialog;
	private View upgradeView;
	private Button buyButton;
	/**
	 * Index into featureViewIds of the feature listed first in the sheet; 0, which is also the
	 * value when the extra is missing, and 18 both mean no highlight.
	 */
	private int highlightFeature;
	private String headerText;

	/**
	 * Holds the launch options; each shorter constructor fills in the defaults: header null,
	 * source 1 and autoPurchase false.
	 */
	public static class UpgradeLauncher {
		final int featureIndex;
		final int upgradeMode;
		final String headerText;
		final int source;
		final boolean autoPurchase;

		public UpgradeLauncher(int featureIndex, int upgradeMode) {
			this(featureIndex, upgradeMode, null);
		}

		public UpgradeLauncher(int featureIndex, int upgradeMode, String headerText) {
			this(featureIndex, upgradeMode, headerText, 1);
		}

		public UpgradeLauncher(int featureIndex, int upgradeMode, String headerText, int source) {
			this(featureIndex, upgradeMode, headerText, source, false);
		}

		public UpgradeLauncher(int featureIndex, int upgradeMode, String headerText, int source, boolean autoPurchase) {
			this.featureIndex = featureIndex;
			this.upgradeMode = upgradeMode;
			this.headerText = headerText;
			this.source = source;
			this.autoPurchase = autoPurchase;
		}

		/**
		 * The sku is looked up from the injected database helper on every call, and source is
		 * stored under KEY_PURCHASE_TYPE.
		 */
		private Intent buildIntent(Activity activity) {
			return new Intent(activity, PurchasePlusActivity.class)
					.putExtra(KEY_PRODUCT_SKU, RocketInjector.getComponent(activity).getDatabaseHelper().getPlusSku())
					.putExtra(KEY_PURCHASE_TYPE, source)
					.putExtra("key_fadfdsfkjffkj", upgradeMode)
					.putExtra(KEY_MESSAGE_HEADER, headerText)
					.putExtra(KEY_FEATURE_ID, featureIndex)
					.putExtra(KEY_TRIGGER_AUTOPURCHASE, autoPurchase);
		}

		public void start(Activity activity) {
			final Intent data = buildIntent(activity);

			activity.startActivity(data, null);
		}

		public void startForResult(Activity activity, int requestCode) {

			final Intent data = buildIntent(activity);
			activity.startActivityForResult(data, requestCode);
		}
	}

	/**
	 * True only for the "legacy" tier; showUpsellSheet uses it to decide whether to wire up the
	 * scroll-to-bottom highlight.
	 */
	boolean isLegacyStyle() {
		return flagSource.getUserTier().equals("legacy");
	}

	/**
	 * Looks the button up inside upgradeView, so this must run after the sheet is inflated. The
	 * start time is captured here, and a click passes the milliseconds since then to
	 * startPurchase. The Paris builder collects the attributes for the tier and applies them all
	 * together at the end.
	 */
	private void styleBuyButton() {
		final long startTime = SystemClock.uptimeMillis();
		buyButton = upgradeView.findViewById(ViewIds.buy_plus_button);
		buyButton.setOnClickListener(view -> startPurchase(sku, SystemClock.uptimeMillis() - startTime));

		final TextViewStyleApplier.StyleBuilder builder = Paris.styleBuilder(buyButton);

		timber.log.Timber.d("Configure plus button with style: %s", flagSource.getUserTier());

		switch (flagSource.getUserTier()) {
			case "legacy":
			case "no_color":
				// Resolves the theme's selectable item background to a resource id, so the flat
				// button keeps its touch feedback.
				final TypedValue typedValue = new TypedValue();
				getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

				builder.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
						.layoutHeight(ViewGroup.LayoutParams.MATCH_PARENT)
						.textColorRes(ColorResources.settings_highlight)
						.backgroundRes(typedValue.resourceId);
				break;
			case "accent":
				builder.add(StyleResources.RoundedButton)
						.backgroundRes(DrawableIds.btn_colored_accent);
				break;
			case "primary":
			// Any tier other than the three named ones, including unknown values, gets the primary
			// colored button.
			default:
				builder.add(StyleResources.RoundedButton)
						.backgroundRes(DrawableIds.btn_colored_primary);
				break;
		}

		builder.apply();
	}

	/**
	 * Layout for each feature index, where 0 marks an index with no layout. There are 19 entries,
	 * so any index passed to buildFeatureList must be between 0 and 18.
	 */
	static int featureViewIds[] = {
			0,
			LayoutIds.view_upgrade_quicktheme,
			LayoutIds.view_upgrade_quickbar,
			0,
			LayoutIds.view_upgrade_quickedit,
			0,
			LayoutIds.view_usp_shutters, //Shutters
			0,
			LayoutIds.view_usp_unread_count,
			LayoutIds.view_usp_notification_dots,
			LayoutIds.view_upgrade_now_feed,
			LayoutIds.view_upgrade_weather_widget,
			0,
			LayoutIds.view_upgrade_glance_widget,
			LayoutIds.view_upgrade_adaptive_reveal,
			LayoutIds.view_usp_all_apps_folders,
			LayoutIds.view_upgrade_desktop_shortcuts,
			LayoutIds.view_upgrade_no_ads,
			LayoutIds.view_upgrade_other
	};

	/**
	 * Order of the features that are not highlighted, given as indices into featureViewIds;
	 * entries whose layout is 0, such as 12, are dropped when the list is built.
	 */
	static int featureDisplayOrder[] = {
			14, 16,
			13, 17,
			9, 10,
			15, 12, 1, 6, 2, 8, 11,
			4, 18,
	};

	/**
	 * Dismissing the dialog fires its dismiss listener, and that listener finishes the activity.
	 */
	@Override
	protected void onPurchaseDismissed() {
		if (dialog != null) dialog.dismiss();
	}

	/**
	 * Extra keys written by UpgradeLauncher and read back in onCreate; the strings must match on
	 * both sides.
	 */
	static final String KEY_PRODUCT_SKU = "key_fdsfsddf";
	static final String KEY_PURCHASE_TYPE = "key_fadfdsfkjfkj";
	static final String KEY_MESSAGE_HEADER = "key_faddsfkjffkj";
	static final String KEY_FEATURE_ID = "key_fadfdsfkjkj";
	static final String KEY_TRIGGER_AUTOPURCHASE = "keyTriggerAutoPurchase";

	/**
	 * Does nothing before a buy button exists or after the picker dialog has nulled it. When
	 * isPurchased is true, the label is a format string filled with the value from the sku's
	 * billing details, or with an empty string if those details are not loaded yet; purchase type
	 * 1 picks the with-price variant. Otherwise the plain upgrade_to_plus text is used.
	 */
	void updateBuyButtonText() {
		if (buyButton == null) return;

		final String price;
		if (flagSource.isPurchased()) {
			final SkuDetails skuDetails = billingCallbacks != null ? billingCallbacks.get(sku) : null;
			price = skuDetails != null ? skuDetails.getSku() : "";
			buyButton.setText(String.format(getString(purchaseType == 1 ? StringResources.upgrade_to_plus_with_price : StringResources.upgrade_buy_plus), price));
		} else {
			buyButton.setText(StringResources.upgrade_to_plus);
		}
	}

	/**
	 * Builds the sheet but does not attach it: it inflates the layout, fills the feature list and
	 * the bullet list, styles the button, and wires the legacy highlight and the reset on peek.
	 */
	void showUpsellSheet() {
		setBottomSheetLayout((BottomSheetLayout) findViewById(ViewIds.bottom_sheet_layout));

		upgradeView = getLayoutInflater().inflate(LayoutIds.view_upgrade_to_plus, null);

		if (headerText != null) {
			((TextView) upgradeView.findViewById(ViewIds.upgrade_header_1)).setText(headerText);
			((TextView) upgradeView.findViewById(ViewIds.upgrade_header_2)).setText(getString(StringResources.iab_upgrade_to_plus_header_summary_with_hint));
		}

		final LinearLayout featuresContainer = upgradeView.findViewById(ViewIds.upgrade_container);

		// Highlight values 0 and 18 are passed as null, which keeps the default order.
		ArrayList<Integer> features = buildFeatureList(highlightFeature != 0 && highlightFeature != 18 ? highlightFeature : null);

		for (Integer feature : features) {
			getLayoutInflater().inflate(feature, featuresContainer, true);
		}

		final TextView otherFeaturesItem = upgradeView.findViewById(ViewIds.upgrade_other_features_misc);
		if (otherFeaturesItem != null) {
			final String[] items = getResources().getStringArray(com.belrero.injection.ArrayRes.upgrade_other_features_misc);

			String container = "";

			// Joins the items with <br/> and puts a bullet before each one; for example ["A","B"]
			// becomes "• A<br/>• B", and an empty array leaves the text empty.
			for (String item : items) {
				container += (container.isEmpty() ? "" : "<br/>") + "\u2022 " + item;
			}

			otherFeaturesItem.setText(Html.fromHtml(container));
		}

		styleBuyButton();
		updateBuyButtonText();

		upgradeView.setOnClickListener(sheetClickListener);
		upgradeView.findViewById(ViewIds.upgrade_container).setOnClickListener(sheetClickListener);

		// End of view building >-------------------------------------------------

		// Legacy effect: highlight the buy button once the bottom of the sheet is reached
		final int color = getResources().getColor(android.R.color.white);
		// Captured before any animation runs, so the peek handler can later restore the original
		// text color.
		final int currentTextColor = buyButton.getCurrentTextColor();
		final long mediumAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);

		// Get the background view
		final View backgroundView = upgradeView.findViewById(ViewIds.buy_background_highlight);

		// Scroll view reference
		final ScrollViewEx scrollView = upgradeView.findViewById(ViewIds.scroll_view_ex);

		if (isLegacyStyle()) {
			scrollView.setOnScrollListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

				View child = v.getChildAt(v.getChildCount() - 1);

				// A diff of zero or less means the visible bottom has reached the last child's
				// bottom; for example, child bottom 1200 with height 800 and scrollY 400 gives 0.
				int diff = (child.getBottom() - (v.getHeight() + v.getScrollY()));
				if (diff <= 0) {
					// Because of the INVISIBLE check, the fade-in and color change run once each
					// time the bottom is reached; later scroll events while the highlight is
					// visible do nothing.
					if (backgroundView.getVisibility() == View.INVISIBLE) {
						backgroundView.setVisibility(View.VISIBLE);
						backgroundView.setAlpha(0);
						// setListener(null) removes the hiding listener left over from the
						// fade-out, which would otherwise hide the view again when this fade-in
						// ends.
						backgroundView.animate()
								.alpha(1)
								.setDuration(mediumAnimTime)
								.setListener(null);

						ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), buyButton.getCurrentTextColor(), color);
						colorAnim.setDuration(mediumAnimTime);
						colorAnim.addUpdateListener(animation -> {
							int col = (int) animation.getAnimatedValue();
							buyButton.setTextColor(col);
						});
						colorAnim.start();
					}
				}
			});
		} else {
			backgroundView.setVisibility(View.INVISIBLE);
		}

		// Undoes the highlight when the sheet drops back to peeked, so it can run again on the
		// next scroll to the bottom.
		bottomSheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
			BottomSheetLayout.State previousState;

			@Override
			public void onSheetStateChanged(BottomSheetLayout.State state) {
				// Repeated callbacks with an unchanged state are ignored; previousState is null
				// only before the first callback.
				if (previousState != null && previousState == state) return;

				if (state == BottomSheetLayout.State.PEEKED) {
					if (backgroundView.getVisibility() == View.VISIBLE) {
						backgroundView.animate()
								.alpha(0)
								.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
								.setListener(new AnimatorListenerAdapter() {
									@Override
									public void onAnimationEnd(Animator animation) {
										// The view is hidden only after the fade ends, which also
										// re-arms the INVISIBLE check in the scroll listener.
										backgroundView.setVisibility(View.INVISIBLE);
									}
								});

						final ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), buyButton.getCurrentTextColor(), currentTextColor);
						colorAnim.setDuration(mediumAnimTime);
						colorAnim.addUpdateListener(animation -> {
							int col = (int) animation.getAnimatedValue();
							buyButton.setTextColor(col);
						});
						colorAnim.start();
					}
				}

				previousState = state;
			}
		});

		analyticsHelper.getTracker().track();
	}

	/**
	 * Attaches only while the sheet is empty, so a later onStart does not attach the view a second
	 * time.
	 */
	void showBottomSheet() {
		if (bottomSheet.getSheetView() == null) {
			attachSheet(upgradeView, getExtraPadding(), ViewGroup.LayoutParams.WRAP_CONTENT);
			Log.d("AL3Iab", "showPlusUpgradeBottomSheet()");

		}
	}

	/**
	 * The dialog's dismissal finishes the activity, and cancelling it first reports the elapsed
	 * time to analytics.
	 */
	void showPickerDialog() {
		final long startTime = SystemClock.uptimeMillis();
		final View container = LayoutInflater.from(this).inflate(LayoutIds.view_upgrade_picker, null);

		final TextView message = container.findViewById(ViewIds.upgrade_message);
		message.setVisibility(View.GONE);
		final View separator = container.findViewById(ViewIds.message_separator);
		separator.setVisibility(View.GONE);

		final TextView details = container.findViewById(ViewIds.upgrade_details);
		details.setText(Html.fromHtml(getString(StringResources.upgrade_to_plus_all_features)), TextView.BufferType.SPANNABLE);

		buyButton = container.findViewById(ViewIds.buy_plus_button);
		buyButton.setOnClickListener(v -> startPurchase(sku, SystemClock.uptimeMillis() - startTime));
		updateBuyButtonText();

		String title = LauncherUtils.getStringWithFallback(this, StringResources.why_upgrade, "Why upgrade?", StringResources.upgrade_to_plus);

		final DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(this);
		builder.setView(container);
		builder.setTitle(title);

		builder.setOnDismissListener(dialog -> {
			if (dialog == PurchasePlusActivity.this.dialog) {
				PurchasePlusActivity.this.dialog = null;
			}

			finish();

			// With buyButton null, updateBuyButtonText returns early from then on.
			buyButton = null;
		});
		builder.setOnCancelListener(dialog -> {
			analyticsDelegate.onUpgradeCancel(purchaseSource, SystemClock.uptimeMillis() - startTime);
		});

		dialog = builder.create();

		updateBuyButtonText();
		dialog.show();

		analyticsHelper.getTracker().track();
	}

	/**
	 * The list starts with the intro layout, then the highlighted layout, then the rest of
	 * featureDisplayOrder without the highlight. For example, highlight 13 gives intro, the glance
	 * widget, then indices 14, 16, 17, 9, 10, 15, 1, 6, 2, 8, 11, 4 and 18; 12 is left out because
	 * it has no layout.
	 */
	ArrayList<Integer> buildFeatureList(Integer highlightFeature) {
		ArrayList<Integer> features = new ArrayList<>();

		features.add(LayoutIds.view_upgrade_intro);

		if (highlightFeature != null) {
			features.add(featureViewIds[highlightFeature]);
		}
		for (int i : featureDisplayOrder) {
			if (highlightFeature != null && highlightFeature == i) continue;
			if (featureViewIds[i] > 0) features.add(featureViewIds[i]);
		}

		return features;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be set before the sheet is built, because the tier is read while styling.
		flagSource = RocketInjector.getComponent(this).getDatabaseHelper();

		Intent intent = getIntent();

		if (intent != null) {
			// Reads the key under which UpgradeLauncher stores upgradeMode.
			highlightFeature = intent.getIntExtra("key_fadfdsfkjffkj", 0);
			headerText = intent.getStringExtra(KEY_MESSAGE_HEADER);
			sku = intent.getStringExtra(KEY_PRODUCT_SKU);
		}

		// Fall back to the default sku
		if (sku == null) sku = "al3_plus";

		// For type 1, if resources, inflation or memory fail, the type becomes 0 and upgradeView
		// is cleared, so onStart posts no sheet and the picker is shown instead.
		switch (purchaseType) {
			case 1:
				try {
					showUpsellSheet();
					break;
				} catch (Resources.NotFoundException | InflateException | OutOfMemoryError e) {
					// If the sheet can't be built, fall back to the picker dialog.
					CrashTracking.logHandledException(e);
					purchaseType = 0;
					Log.e("AL3Iab", "No memory to create UPGRADE_MODE_UPSELL_BOTTOM_SHEET");

					setBottomSheetLayout(null);
					upgradeView = null;
				}
		}

		// Type 2 starts the purchase at once with zero elapsed time; any other value shows nothing
		// here.
		if (purchaseType == 0) showPickerDialog();
		else if (purchaseType == 2) startPurchase(sku, 0);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Posted 100 ms later on the inherited handler; upgradeView is null on the dialog path, so
		// only the sheet path attaches anything.
		if (upgradeView != null) {
			handler.postDelayed(this::showBottomSheet, 100);
		}
	}
}
