/*
 * Has no screen of its own: on creation it applies the icon pack through IconPackApplier and
 * finishes itself once the callback reports onApplied.
 */
package com.belrero.adaptiveiconpack.ui;

import android.app.Activity;
import android.os.Bundle;

import com.belrero.iconpack.picker.IconPackApplier;

public class ApplyIconPackActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IconPackApplier defaultIconPackApplier = new IconPackApplier(this);
        defaultIconPackApplier.applyIconPack(new IconPackApplier.ApplyCallback() {

            @Override
            public void onApplied() {
                finish();
            }
        });
    }
}
