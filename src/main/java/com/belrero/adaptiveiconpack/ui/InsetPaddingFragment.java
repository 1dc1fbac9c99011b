package com.belrero.adaptiveiconpack.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Sets padding on its root view from the MainActivity insets, once, after the first layout.
 */
public class InsetPaddingFragment extends androidx.fragment.app.Fragment
{
    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof MainActivity)
        {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);

        // Apply the activity's insets once, after the first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first, so the insets are added only once. Later
                // layout passes would otherwise add them again and the padding would keep growing.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Null when the context is not a MainActivity, or after onDetach cleared it. The padding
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
    public void onDetach()
    {
        super.onDetach();
        mainActivity = null;
    }
}
