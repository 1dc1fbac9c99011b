/*
 * Base activity that inflates a layout holding a toolbar and a container, sets the toolbar as the
 * action bar and places the subclass's fragment into the container once.
 */
package com.belrero.adaptiveiconpack.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.belrero.adaptiveiconpack.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class SingleFragmentActivity extends androidx.appcompat.app.AppCompatActivity
{
    protected Toolbar toolbar;

    @Override
    public androidx.appcompat.app.ActionBar getSupportActionBar()
    {
        return super.getSupportActionBar();
    }

    protected abstract Fragment createFragment();

    /**
     * Subclasses may return another layout, which must still hold the toolbar and container ids.
     */
    protected int getLayoutResId()
    {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.container);

        // After recreation the FragmentManager has already restored the fragment, so
        // createFragment runs only on first creation and no second copy is added.
        if (fragment == null)
        {
            fragment = createFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }
}
