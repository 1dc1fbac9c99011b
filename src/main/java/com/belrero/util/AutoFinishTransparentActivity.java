/*
 * Closes itself during onCreate, so starting it shows no content and it leaves the back stack
 * straight away.
 */
package com.belrero.util;

import android.app.Activity;
import android.os.Bundle;

public class AutoFinishTransparentActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
