package com.belrero;

import android.app.Activity;
import android.os.Bundle;

public class UpgradeThanksActivity extends Activity {

    private LazyProducts products;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity instance creates its own LazyProducts and asks it to refresh.
        this.products = new LazyProducts(this);
        this.products.getProducts().load();
        throw null;
    }
}
