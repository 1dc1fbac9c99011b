package com.belrero.resources;

import com.belrero.R;

/**
 * Menu resource ids, as generated in com.belrero.R. Only the menus that the code inflates are
 * named here.
 */
public final class Menus {
    public static final int activity_icon_picker = R.menu.activity_icon_picker;
}
