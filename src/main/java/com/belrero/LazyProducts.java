/*
 * Defers looking up the purchase state and the analytics delegate until first asked: the products
 * object is fetched once from the injector component and cached, while the tracker is fetched
 * again on every call.
 */
package com.belrero;

import android.content.Context;

import com.belrero.analytics.AnalyticsContract;
import com.belrero.injection.RocketInjector;

public class LazyProducts {

    private final Context context;
    private IabProducts products;

    public LazyProducts(Context context) {
        this.context = context;
    }

    public IabProducts getProducts() {
        if (products == null) {
            products = RocketInjector.getComponent(context).getRecentItemsStore();
        }

        return products;
    }

    /**
     * The analytics that the purchase screens report to.
     */
    public AnalyticsContract.Delegate getTracker() {
        return RocketInjector.getComponent(context).getAnalyticsDelegate();
    }
}
