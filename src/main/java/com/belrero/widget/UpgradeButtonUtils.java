/*
 * Shows an upgrade button while Plus is not owned and hides it otherwise, wiring its click to the
 * Plus purchase screen. showUpgradeButtonAt finds a FrameLayout container by id, throwing if it is
 * absent or of another type, then passes the button found inside it to showUpgradeButton.
 */
package com.belrero.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.belrero.IabProducts;
import com.belrero.PurchasePlusActivity;
import com.belrero.injection.ViewIds;

public class UpgradeButtonUtils {

    public static void showUpgradeButtonAt(IabProducts iabProducts, Activity activity, int containerViewId) {
        View upgradeButton = findContainerView(activity, containerViewId).findViewById(ViewIds.upgrade_button_container);
        showUpgradeButton(iabProducts, activity, upgradeButton);
    }

    /**
     * Shows the button, which opens the Plus purchase, only while Plus is not owned. A missing
     * button is left alone.
     */
    public static void showUpgradeButton(IabProducts iabProducts, Activity activity, View upgradeButton) {
        // isPlus is read before the null check, so iabProducts must be non-null even when there is
        // no button.
        boolean plus = iabProducts.isPlus();
        if (upgradeButton == null) {
            return;
        }
        upgradeButton.setVisibility(plus ? View.GONE : View.VISIBLE);
        // The listener is cleared when Plus is owned, so a hidden button keeps no purchase action.
        upgradeButton.setOnClickListener(plus ? null : v -> PurchasePlusActivity.launch(activity, 0));
    }

    private static FrameLayout findContainerView(Activity activity, int containerViewId) {
        View containerView = activity.findViewById(containerViewId);
        if (containerView == null || !(containerView instanceof FrameLayout)) {
            throw new IllegalArgumentException("Container view doesn't support upgrade button.");
        }

        return (FrameLayout)containerView;
    }
}
