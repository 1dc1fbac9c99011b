/*
 * A frame layout that shows one child at a time and cross-fades to the next on a timer, and
 * optionally on a tap. After inflation, children can be given images from a URL format filled with
 * the child index, or from a drawable named by a prefix plus the index. Every child except the
 * current one is hidden. Attaching posts a self-repeating runnable and detaching cancels it. A tap
 * cancels the pending step and switches at once without a fade.
 */
package com.pellevan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrero.attrs.Styleable;
import com.belrero.imagecache.ImageLoaders;

import d.g.l.t;

public class CycleView extends FrameLayout {
    String imageUrlFormat;
    String drawableNamePrefix;
    int transitionDuration;
    int cycleDuration;
    boolean cycleOnTap;
    boolean nestedDrawableSearch;
    /**
     * Index of the child now shown; it wraps to 0 after the last child.
     */
    int currentIndex = 0;

    public CycleView(Context context) {
        this(context, null);
    }

    public CycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.CycleView, 0, 0);
        try {
            // Defaults are the platform short animation time for fades, 1500 ms per cycle, tap
            // cycling on and nested search off.
            transitionDuration = a.getInteger(Styleable.CycleView_transitionDuration, getResources().getInteger(android.R.integer.config_shortAnimTime));
            cycleDuration = a.getInteger(Styleable.CycleView_cycleDuration, 1500);
            cycleOnTap = a.getBoolean(Styleable.CycleView_cycleOnTap, true);
            drawableNamePrefix = a.getString(Styleable.CycleView_drawableNamePrefix);
            imageUrlFormat = a.getString(Styleable.CycleView_imageUrlFormat);
            nestedDrawableSearch = a.getBoolean(Styleable.CycleView_nestedDrawableSearch, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Depth-first search that returns the first ImageView among v's descendants, searching a
     * nested group before later siblings. A v that is itself an ImageView gives null.
     */
    static ImageView findImageView(View v) {
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                final View child = vg.getChildAt(i);
                if (child instanceof ViewGroup) {
                    final ImageView iv = findImageView(child);
                    if (iv != null) {
                        return iv;
                    }
                } else if (child instanceof ImageView) {
                    return (ImageView) child;
                }

            }
        }

        return null;
    }

    /**
     * Show the next View. Returns true if there were at least two Views
     */
    private boolean showNext(long duration) {
        final int n = getChildCount();

        // With no children nothing happens. With one child it only gains the tap listener, and
        // returning false keeps the runnable from posting again.
        if (n <= 1) {
            if (n == 1 && cycleOnTap) getChildAt(0).setOnClickListener(clickListener);
            return false;
        }

        final View previous = getChildAt(currentIndex);

        // Example: with 3 children, index 2 advances to 0.
        if (++currentIndex >= n) currentIndex = 0;
        final View next = getChildAt(currentIndex);

        // A child reached here gets the tap listener; the child shown first also gets it at inflate.
        if (cycleOnTap) next.setOnClickListener(clickListener);

        next.setVisibility(View.VISIBLE);
        next.setAlpha(0);

        // Clearing the listener drops any end callback left on this child from an earlier
        // fade-out.
        next.animate().alpha(1).setDuration(duration).setListener(null);
        previous.animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If taps have moved the index back to previous by the time the fade ends,
                // previous is kept visible at full alpha instead of hidden.
                final View v = getChildAt(currentIndex);

                if (v == previous) {
                    v.setVisibility(View.VISIBLE);
                    v.setAlpha(1);
                } else {
                    previous.setVisibility(View.GONE);
                }
            }
        });

        return true;
    }

    /** Set image source to the drawable resource with the given name */
    void setDrawableByName(ImageView iv, String name) {
        // Looks the name up as a drawable in the app's package; 0 means not found, and then the
        // image is left unchanged.
        final int resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());

        if (resId > 0) {
            final Drawable drawable = getResources().getDrawable(resId);

            if (drawable != null) iv.setImageDrawable(drawable);
        }
    }

    void loadImageUrl(ImageView iv, String urlFormat, int index) {
        // The child index is passed to the format as its only argument.
        ImageLoaders.get(getContext().getApplicationContext()).loadImage(iv, String.format(urlFormat, index));
    }

    private Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts itself again only when showNext advanced and the t.v call on this view returns
            // true, so a layout with one child stops the loop.
            if (showNext(transitionDuration) && t.v(CycleView.this)) {
                postDelayed(cycleRunnable, cycleDuration);
            }
        }
    };

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing here posts the runnable again, so timed cycling resumes only on the next
            // attach.
            removeCallbacks(cycleRunnable);
            showNext(0);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Removing first keeps repeated attaches from queuing two loops.
        removeCallbacks(cycleRunnable);
        postDelayed(cycleRunnable, cycleDuration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(cycleRunnable);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) return;

        final int n = getChildCount();

        for (int i = 0; i < n; i++) {
            final View c = getChildAt(i);

            // The URL format wins when both sources are set. Children that are not ImageViews are
            // skipped unless nested search is on.
            if (drawableNamePrefix != null || imageUrlFormat != null) {
                ImageView iv = null;

                if (c instanceof ImageView) iv = (ImageView) c;
                else if (nestedDrawableSearch) iv = findImageView(c);

                if (iv != null) {
                    if (imageUrlFormat != null) {
                        loadImageUrl(iv, imageUrlFormat, i);
                    } else {
                        setDrawableByName(iv, drawableNamePrefix + i);
                    }
                }
            }

            // Only the child at currentIndex, which starts at 0, stays visible; with tap cycling
            // on, it also gets the listener.
            c.setVisibility(i == currentIndex ? VISIBLE : GONE);
            if (cycleOnTap && i == currentIndex) c.setOnClickListener(clickListener);
        }
    }
}
