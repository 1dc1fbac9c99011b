/*
 * Shows the about screen as a single fragment from AboutFragment.newInstance, then sets the screen
 * title and turns on the action bar's up arrow after the base setup.
 */
package com.belrero.adaptiveiconpack.ui;

import android.os.Bundle;

import com.belrero.adaptiveiconpack.R;

import androidx.fragment.app.Fragment;

public class AboutActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AboutFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.about_activity_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
