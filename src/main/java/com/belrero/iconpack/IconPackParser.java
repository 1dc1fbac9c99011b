package com.belrero.iconpack;

import android.content.Context;
import android.content.res.Resources;

/**
 * Base of the pack readers: fills the given state from the pack named by the id. The XML reader
 * and the content provider reader name the same context and id fields differently, so both names
 * are kept.
 */
abstract class IconPackParser {
    final Context context;
    final Context appContext;
    final IconPackId packId;
    final IconPackId iconPackId;
    final Resources resources;
    final IconPackState state;

    IconPackParser(Context context, IconPackId packId, Resources resources, IconPackState state) {
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.packId = packId;
        this.iconPackId = packId;
        this.resources = resources;
        this.state = state;
    }

    /**
     * Reads the component mappings. With filterable set, the mapped drawables also become the
     * pack's drawable list.
     */
    public abstract void parseIcons(boolean filterable);

    /**
     * Reads the drawable definitions (categories) when doDrawables is set; doNameMatching drops
     * the drawables the pack's resources do not hold.
     */
    public abstract void parseIconsWithOptions(boolean doNameMatching, boolean doDrawables);
}
