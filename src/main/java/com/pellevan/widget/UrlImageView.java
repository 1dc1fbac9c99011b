/*
 * Image view that reads an image URL from its imageUrl XML attribute during construction and, once
 * inflation finishes, asks the application's image loader to load that URL into itself.
 */
package com.pellevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.m_2;

import com.belrero.imagecache.ImageLoaders;
import com.belrero.res.Styleable;

public class UrlImageView extends m_2 {

    String url;

    public UrlImageView(Context context) {
        this(context, null);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Styleable.UrlImageView, 0, 0);
        try {
            url = array.getString(Styleable.UrlImageView_imageUrl);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            array.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview the loader is not called.
        if (isInEditMode()) {
            return;
        }

        // Without the attribute nothing is loaded and the view shows whatever its superclass set
        // up.
        if (url != null) {
            ImageLoaders.get(getContext().getApplicationContext()).load(this, url);
        }
    }
}
