package com.belrero.adaptiveiconpack.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.belrero.adaptiveiconpack.R;

import d.j.a.h_2;
import d.j.a.n_2;

public abstract class SingleFragmentActivity extends androidx.appcompat.app.d_2
{
    protected Toolbar toolbar;

    @Override
    public androidx.appcompat.app.a H()
    {
        return super.H();
    }

    protected abstract d.j.a.c_2 createFragment();

    /**
     * An overriding layout must still contain R.id.toolbar and R.id.container.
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
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        h_2 fm = C();
        d.j.a.c_2 fragment = fm.a(R.id.container);

        // A fragment is created only when the container holds none, so a later onCreate does not
        // add a second copy.
        if (fragment == null)
        {
            fragment = createFragment();
            n_2 ft = fm.a();
            ft.b(R.id.container, fragment);
            ft.a();
        }
    }
}
