package com.belrero.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belrero.adaptiveiconpack.contentprovider.AdaptivePackContentProviderTypes;
import com.belrero.adaptiveiconpack.contentprovider.PackageFilter;

class ContentProviderIconPack extends IconPackParser {
    private final Uri authorityUri;

    ContentProviderIconPack(Context context, IconPackId iconPackId, Resources resources, IconPackState iconPackState) {
        super(context, iconPackId, resources, iconPackState);
        // The authority comes from the pack id, and the same URI is queried by every loader below
        // and by the license probe.
        this.authorityUri = Uri.parse("content://" + iconPackId.authority);
        // Only packs that PackageFilter accepts get a probe; for the others license stays null and
        // checkLicense returns at once.
        if (PackageFilter.isAdaptivePack(iconPackId)) {
            this.state.license = new IconPackProbe(this.authorityUri);
        }
    }

    /**
     * Fixed category order for adaptive packs: "Google", "System", then A to Z. The categories are
     * created before any rows are read, so items added by category name land in these slots and
     * the listing keeps this order rather than row order.
     */
    private void addDefaultCategories(IconPackDrawablesList iconPackDrawablesList) {
        iconPackDrawablesList.addCategory("Google");
        iconPackDrawablesList.addCategory("System");
        iconPackDrawablesList.addCategory("A");
        iconPackDrawablesList.addCategory("B");
        iconPackDrawablesList.addCategory("C");
        iconPackDrawablesList.addCategory("D");
        iconPackDrawablesList.addCategory("E");
        iconPackDrawablesList.addCategory("F");
        iconPackDrawablesList.addCategory("G");
        iconPackDrawablesList.addCategory("H");
        iconPackDrawablesList.addCategory("I");
        iconPackDrawablesList.addCategory("J");
        iconPackDrawablesList.addCategory("K");
        iconPackDrawablesList.addCategory("L");
        iconPackDrawablesList.addCategory("M");
        iconPackDrawablesList.addCategory("N");
        iconPackDrawablesList.addCategory("O");
        iconPackDrawablesList.addCategory("P");
        iconPackDrawablesList.addCategory("Q");
        iconPackDrawablesList.addCategory("R");
        iconPackDrawablesList.addCategory("S");
        iconPackDrawablesList.addCategory("T");
        iconPackDrawablesList.addCategory("U");
        iconPackDrawablesList.addCategory("V");
        iconPackDrawablesList.addCategory("W");
        iconPackDrawablesList.addCategory("X");
        iconPackDrawablesList.addCategory("Y");
        iconPackDrawablesList.addCategory("Z");
    }

    private void loadDrawablePrefixes() {
        // The selection "calendarComponentName LIKE ?" with "%" asks the provider for its
        // date-prefix rows; each row gives a component and a drawable prefix.
        Cursor query = this.appContext.getContentResolver().query(this.authorityUri, null, "calendarComponentName LIKE ?", new String[]{"%"}, null);
        if (query == null) {
            return;
        }
        // Row reads sit in try so the cursor is closed even if reading a row throws.
        try {
        int prefixColumn = query.getColumnIndex("drawable_prefix");
        int componentColumn = query.getColumnIndex("componentName");
        while (query.moveToNext()) {
            String prefix = query.getString(prefixColumn);
            ComponentName unflattenFromString = ComponentName.unflattenFromString(query.getString(componentColumn));
            // Rows whose component string can't be unflattened, or whose prefix is null or empty,
            // are skipped. A repeated component keeps the last prefix read. IconPack appends the
            // day of month to this prefix to pick the drawable.
            if (unflattenFromString != null && !TextUtils.isEmpty(prefix)) {
                this.state.drawablePrefixes.put(unflattenFromString, prefix);
            }
        }
        } finally {
            query.close();
        }
    }

    private void loadComponents(boolean filterable) {
        String str;
        // "componentName = ?" with "*" requests every component-to-drawable row.
        Cursor query = this.appContext.getContentResolver().query(this.authorityUri, null, "componentName = ?", new String[]{"*"}, null);
        if (query == null) {
            return;
        }
        // With filterable set, any earlier appFilter is replaced by a new list with one category
        // titled by preference_icons_title; matched drawables are appended to its last, and only,
        // category.
        if (filterable) {
            this.state.appFilter = new IconPackDrawablesList(this.appContext.getString(StringResources.preference_icons_title));
        }
        try {
        int drawableColumn = query.getColumnIndex("drawable");
        int componentColumn = query.getColumnIndex("componentName");
        while (query.moveToNext()) {
            String drawableName = query.getString(drawableColumn);
            ComponentName unflattenFromString = ComponentName.unflattenFromString(query.getString(componentColumn));
            // A bad component string skips only the map entry; the drawable is still looked up for
            // the filter list below.
            if (unflattenFromString != null) {
                this.state.componentDrawables.put(unflattenFromString, drawableName);
            }
            if (filterable) {
                // This lookup needs themedDrawables already filled by parseIconsWithOptions; a
                // name absent there is logged and left out of the list.
                IconPackDrawablesList.DrawableItem drawableItem = this.state.themedDrawables.get(drawableName);
                if (drawableItem != null) {
                    this.state.appFilter.getLastCategory().addItemIfNew(drawableItem);
                } else {
                    str = "No drawable entry for " + drawableName;
                    Log.w("IconPackContentProvider", str);
                }
            }
        }
        } finally {
            query.close();
        }
        // Sorting runs once, after all rows have been added.
        this.state.appFilter.sortItems();
    }

    /**
     * Asks the probe to query the provider's status, then logs one of three recognized status
     * values; any other value returns without logging.
     */
    void checkLicense() {
        String str;
        IconPackProbe iconPackProbe = this.state.license;
        if (iconPackProbe == null) {
            return;
        }
        iconPackProbe.queryProviderStatus(this.appContext);
        int i = this.state.license.status;
        if (i != 34224) {
            if (i != 34324) {
                if (i != 34453) {
                    return;
                }
                str = "AdaptiveLicenseState: licensed";
            } else {
                str = "AdaptiveLicenseState: unlicensed";
            }
        } else {
            str = "AdaptiveLicenseState: unknown";
        }
        Log.w("IconPackContentProvider", str);
    }

    @Override
    public void parseIcons(boolean filterable) {
        // Runs in this order: component mappings, then date prefixes, then the license check.
        loadComponents(filterable);
        loadDrawablePrefixes();
        checkLicense();
    }

    @Override
    public void parseIconsWithOptions(boolean doNameMatching, boolean doDrawables) {
        // "drawable = ?" with "*" requests every drawable row, each carrying its adaptive
        // background and foreground layer strings, its categories and its labels.
        Cursor query = this.appContext.getContentResolver().query(this.authorityUri, null, "drawable = ?", new String[]{"*"}, null);
        if (query == null) {
            return;
        }
        String defaultCategory = this.appContext.getString(StringResources.preference_icons_title);
        IconPackDrawablesList iconPackDrawablesList = new IconPackDrawablesList(defaultCategory);
        // Only adaptive packs get the fixed categories; other packs start with just the
        // default-titled category.
        if (PackageFilter.isAdaptivePack(this.iconPackId)) {
            addDefaultCategories(iconPackDrawablesList);
        }
        int drawableColumn = query.getColumnIndex("drawable");
        int backgroundColumn = query.getColumnIndex("drawable_bg_res");
        int foregroundColumn = query.getColumnIndex("drawable_fg_res");
        int categoriesColumn = query.getColumnIndex("drawable_categories");
        int labelsColumn = query.getColumnIndex("labels");
        while (query.moveToNext()) {
            String drawableName = query.getString(drawableColumn);
            String backgroundRes = query.getString(backgroundColumn);
            String foregroundRes = query.getString(foregroundColumn);
            String[] labels = AdaptivePackContentProviderTypes.parseList(query.getString(labelsColumn));
            IconPackDrawablesList.DrawableItem drawableItem = new IconPackDrawablesList.DrawableItem(drawableName, backgroundRes, foregroundRes, labels);
            // A repeated drawable name replaces the earlier entry in themedDrawables, but each row
            // is still added to every category it lists.
            this.state.themedDrawables.put(drawableName, drawableItem);
            // A drawable listed under several categories is added to each of them; a row with no
            // categories only reaches themedDrawables.
            for (String str : AdaptivePackContentProviderTypes.parseList(query.getString(categoriesColumn))) {
                iconPackDrawablesList.addItem(str, drawableItem);
            }
        }
        query.close();
        // The default-titled first category is dropped only when it stayed empty and other
        // categories exist; when it is the only category it is kept even if empty.
        if (iconPackDrawablesList.getCategoryCount() > 1) {
            IconPackDrawablesList.DrawableCategory category = iconPackDrawablesList.getCategory(0);
            if (category.name.equals(defaultCategory) && category.items.size() == 0) {
                iconPackDrawablesList.removeCategory(0);
            }
        }
        // An empty list leaves any earlier appFilter in place. Otherwise it replaces that filter,
        // is pruned against the pack's resources and is sorted.
        if (!iconPackDrawablesList.isEmpty()) {
            this.state.appFilter = iconPackDrawablesList;
            this.state.appFilter.pruneMissing(1, doNameMatching, this.resources, this.iconPackId.packageName);
            this.state.appFilter.sortItems();
        }
    }
}
