package com.belrero;

/**
 * In-app billing product ids. The instance methods are stubs that always throw.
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

    /**
     * Each instance method throws NullPointerException, since throwing null does, and returns
     * nothing.
     */
    public void setPlusEnabled(boolean enabled) {
        throw null;
    }

    public boolean isPlus() {
        throw null;
    }

    public boolean isDonor() {
        throw null;
    }

    public boolean isPatron() {
        throw null;
    }

    public boolean isSupporter() {
        throw null;
    }

    public long getExpiry() {
        throw null;
    }

}
