package com.belrero.attrs;

import com.belrero.R;

/**
 * Styleable attribute arrays and indexes, named after the generated R (com.belrero.R), for the
 * names the code uses.
 */
public final class Styleable {
    public static final int[] ColoredImageView = R.styleable.ColoredImageView;
    public static final int ColoredImageView_imageHighlightColor = R.styleable.ColoredImageView_imageHighlightColor;
}
