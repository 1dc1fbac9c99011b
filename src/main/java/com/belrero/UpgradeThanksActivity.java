/*
 * Shows a thank-you message built in code instead of from a layout. Each time it is created, it
 * asks a fresh LazyProducts to refresh its products.
 */
package com.belrero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belrero.injection.StringResources;

public class UpgradeThanksActivity extends Activity {

    private LazyProducts products;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.products = new LazyProducts(this);
        // The refresh is requested once per creation, so a recreated activity requests it again.
        this.products.getProducts().refresh();
        // A plain thank-you note; a tap closes it.
        TextView thanks = new TextView(this);
        thanks.setText(StringResources.thanks_again);
        thanks.setOnClickListener(v -> finish());
        setContentView(thanks);
    }
}
