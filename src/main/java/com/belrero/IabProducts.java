package com.belrero;

import billing.BillingService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * In-app billing product ids, and which of them the billing backend reports as purchased.
 */
public class IabProducts {

    public static String iabKey = "AL3Iab";

    /**
     * Plain product id strings compared by exact text.
     */
    public static String[] productIds = {
            "al3_plus",
            "al_plus_ex",
            "al_plus_ex_2",
            "al3_plus_and_donate_1",
            "al3_donate",
            "al3_patronage_2016_3_months",
            "al3_patronage_2016_12_months",
            "al3_supporter_pack_2017_i",
            "al3_supporter_pack_2017_ii",
            "al3_supporter_pack_2018_i",
            "al3_supporter_pack_2018_ii",
            "al3_supporter_pack_2019_i",
            "al3_supporter_pack_2019_ii",
            "al3_plus_promo_code"
    };

    private final BillingService billingService;
    private final Set<String> purchased = new HashSet<>();
    private boolean loaded;

    public IabProducts(BillingService billingService) {
        this.billingService = billingService;
    }

    /**
     * Reads the purchased products again from the billing backend.
     */
    public void load() {
        purchased.clear();
        purchased.addAll(billingService.queryPurchasedSkus());
        loaded = true;
    }

    /**
     * Reads the purchases again, as after a purchase has been made.
     */
    public void refresh() {
        load();
    }

    private boolean owns(String... skus) {
        if (!loaded) {
            load();
        }
        return !java.util.Collections.disjoint(purchased, Arrays.asList(skus));
    }

    /**
     * setPlusEnabled and getExpiry still throw NullPointerException, since throwing null does:
     * nothing here may grant Plus, and no purchase has an expiry.
     */
    public void setPlusEnabled(boolean enabled) {
        throw null;
    }

    public boolean isPlus() {
        return owns(productIds[0], productIds[1], productIds[2], productIds[3], productIds[13]);
    }

    public boolean isDonor() {
        return owns(productIds[3], productIds[4]);
    }

    public boolean isPatron() {
        return owns(productIds[5], productIds[6]);
    }

    public boolean isSupporter() {
        return owns(productIds[7], productIds[8], productIds[9], productIds[10], productIds[11], productIds[12]);
    }

    public long getExpiry() {
        throw null;
    }

}
