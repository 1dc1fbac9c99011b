/*
 * An activity that closes as soon as it is created, and turns off the transition animation when it
 * finishes.
 */
package com.belrero;

import android.app.Activity;
import android.os.Bundle;

public class AppSuggestionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
