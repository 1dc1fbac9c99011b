package com.belrero.adaptiveiconpack.ui;

import android.os.Bundle;

import com.belrero.adaptiveiconpack.R;

import d.j.a.c_2;

/**
 * Hosts the same AboutFragment that MainActivity shows under its About tab, here as a standalone
 * screen.
 */
public class AboutActivity extends SingleFragmentActivity {

    @Override
    protected c_2 createFragment() {
        return AboutFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.about_activity_title);
        H().d(true);
    }
}
