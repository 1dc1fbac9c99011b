package com.belrero.adaptiveiconpack.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Sets padding on its root view from the MainActivity insets, once, after the first layout.
 */
public class InsetPaddingFragment extends d.j.a.c_2
{
    private MainActivity mainActivity;

    @Override
    public void a(Context context)
    {
        super.a(context);
        if (context instanceof MainActivity)
        {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void a(final View rootView, Bundle savedInstanceState)
    {
        super.a(rootView, savedInstanceState);

        // Apply the activity's insets once, after the first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first, so the insets are added only once. Later
                // layout passes would otherwise add them again and the padding would keep growing.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Null when the context is not a MainActivity, or after k0 cleared it. The padding
                // is then left as it is.
                if (mainActivity != null)
                {
                    // Insets are added to the existing padding. For example, top padding 16 plus
                    // inset 24 gives 40.
                    rootView.setPadding(
                    rootView.getPaddingLeft(),
                    rootView.getPaddingTop() + mainActivity.getTopInset(),
                    rootView.getPaddingRight(),
                    rootView.getPaddingBottom() + mainActivity.getBottomInset()
                    );
                }
            }
        });
    }

    @Override
    public void k0()
    {
        super.k0();
        mainActivity = null;
    }
}
