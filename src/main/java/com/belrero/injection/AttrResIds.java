package com.belrero.injection;

import com.belrero.R;

/**
 * Theme attribute ids, as generated in com.belrero.R. Only the attributes that the code resolves
 * are named here; keep the names sorted.
 */
public final class AttrResIds {
    public static final int actionBarSize = R.attr.actionBarSize;
    public static final int colorBackground = R.attr.colorBackground;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int systemBarAlpha = R.attr.systemBarAlpha;
}
