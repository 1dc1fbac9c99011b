/*
 * Serves this icon pack's component-to-drawable mappings and drawable layer resources to other
 * apps through ContentProvider.query. query first requires isCallerAllowed and a non-null
 * selection, then dispatches on the exact selection string to one of five private builders. Four
 * of them read the IconPackRegistry singleton stored in onCreate; the handshake builder reads a
 * verification flag instead. Each builder returns a MatrixCursor, or null when no input matched.
 * Insert, update and delete change nothing, and getType returns null.
 */
package com.belrero.adaptiveiconpack.contentprovider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.device.flags.Constants;

import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.iconpack.picker.PickerConfig;
import com.belrero.iconpack.model.ActivityIconPack;
import com.belrero.iconpack.model.IconInfo;
import com.belrero.iconpack.model.IconPack;
import com.belrero.iconpack.registry.IconPackRegistry;

import common.core.graphics.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IconPackContentProvider extends ContentProvider {

    private final static String LOG_TAG = "IconPackContentProvider";
    /**
     * Assigned in onCreate and dereferenced by every registry-backed query, so those queries
     * depend on onCreate having run first.
     */
    IconPackRegistry iconPackManager;

    /**
     * Each argument is either a flattened ComponentName, looked up through getDrawableName, or
     * "%", which expands to every mapping of every activity icon pack. Arguments that are neither
     * are skipped without a row.
     */
    private Cursor queryComponentPrefixes(String[] selectionArgs) {
        if (selectionArgs == null) {
            return null;
        }

        // A TreeMap emits rows sorted by component string, and a component put twice keeps the
        // last prefix.
        Map<String, String> results = new TreeMap<>();

        for (String component : selectionArgs) {
            // Check if arg is a component or a wildcard, note we only support wildcards for components
            ComponentName componentName = ComponentName.unflattenFromString(component);

            // unflattenFromString needs a "/", so "com.foo/.Main" parses while "%" yields null and
            // falls through to the wildcard branch.
            if (componentName != null) {
                String drawablePrefix = iconPackManager.getDrawableName(componentName);
                if (drawablePrefix != null) {
                    results.put(component, drawablePrefix);
                }
            } else if (component.equals("%")) {
                List<ActivityIconPack> iconPacks = iconPackManager.getActivityIconPacks();
                if (iconPacks != null) {
                    for (ActivityIconPack iconPack : iconPacks) {
                        for (String drawable : iconPack.drawableComponents.keySet()) {
                            // Keys built here are short-flattened, so a pack class "com.foo.Main"
                            // in package "com.foo" becomes "com.foo/.Main". A caller-supplied
                            // "com.foo/com.foo.Main" is kept as typed, so both forms can appear as
                            // separate rows.
                            for (String component2 : iconPack.drawableComponents.get(drawable)) {
                                // The check only logs; the entry is still added.
                                if (component2.equals(iconPack.packageName)) {
                                    Log.d(LOG_TAG, "Same?!");
                                }
                                componentName = new ComponentName(iconPack.packageName, component2);
                                results.put(componentName.flattenToShortString(), drawable);
                            }
                        }
                    }
                }
            }
        }

        // An empty result gives null rather than an empty cursor, so clients must treat null as
        // "no match".
        if (results.size() > 0) {
            String[] columns = {
                    AdaptivePackContentProviderTypes.COLUMN_COMPONENT_NAME,
                    AdaptivePackContentProviderTypes.COLUMN_DRAWABLE_PREFIX
            };

            // create the Cursor with the column names and known size
            MatrixCursor cursor = new MatrixCursor(columns, results.size());

            for (String component : results.keySet()) {
                String drawablePrefix = results.get(component);
                Log.d(LOG_TAG, "results: " + component + ", " + drawablePrefix);
                cursor.addRow(new String[]{component, drawablePrefix});
            }

            return cursor;
        }
        return null;
    }

    /**
     * Maps the tri-state Boolean to one row with a single column: null gives
     * VERIFIED_TYPE_UNKNOWN, true gives VALID, false gives INVALID. selectionArgs is ignored.
     */
    private Cursor queryProviderType() {
        final Context context = getContext();

        Boolean isValid = AppComponents.get(context).getBitmapCache().isVerified();
        String type;

        if (isValid == null) {
            type = AdaptivePackContentProviderTypes.VERIFIED_TYPE_UNKNOWN;
        } else if (isValid) {
            type = AdaptivePackContentProviderTypes.VERIFIED_TYPE_VALID;
        } else {
            type = AdaptivePackContentProviderTypes.VERIFIED_TYPE_INVALID;
        }

        String[] columns = {AdaptivePackContentProviderTypes.COLUMN_VERIFIED};

        MatrixCursor cursor = new MatrixCursor(columns, 1);

        cursor.addRow(new String[]{type});
        return cursor;
    }

    /**
     * Works like queryComponentPrefixes but returns IconInfo.drawable for explicit components. It
     * accepts both "%" and "*" as wildcards, and the wildcard walks getIconPacks instead of
     * getActivityIconPacks.
     */
    private Cursor queryComponentDrawables(String[] selectionArgs) {
        if (selectionArgs == null) {
                return null;
            }
        Map<String, String> results = new TreeMap<>();

        for (String component: selectionArgs) {
                ComponentName componentName = ComponentName.unflattenFromString(component);
                if (componentName != null) {
                        IconInfo info = iconPackManager.getIconInfo(componentName);
                        if (info != null) {
                            results.put(component, info.drawable);
                        }
                    } else if (component.equals("%") || component.equals("*")) {
                        List<IconPack> iconPacks = iconPackManager.getIconPacks();
                        if (iconPacks != null) {
                                for (IconPack iconPack : iconPacks) {
                                        // This check on one hard-coded package name only logs and
                                        // does not change the rows.
                                        if (iconPack.packageName.equals("com.huawei.camera")) {
                                                Log.d(LOG_TAG, "What ");
                                            }
                                        for (String drawable : iconPack.drawableComponents.keySet()) {
                                                for (String component2 : iconPack.drawableComponents.get(drawable)) {
                                                        if (component2.equals(iconPack.packageName)) {
                                                                Log.d(LOG_TAG, "Same?!");
                                                            }
                                                        componentName = new ComponentName(iconPack.packageName, component2);
                                                        results.put(componentName.flattenToShortString(), drawable);
                                                    }
                                            }
                                    }
                            }
                    }
            }

            if (results.size() > 0) {
                    String[] columns = {
                                AdaptivePackContentProviderTypes.COLUMN_COMPONENT_NAME,
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE
                        };

                    // create the Cursor with the column names and known size
                    MatrixCursor cursor = new MatrixCursor(columns, results.size());

                    for (String component : results.keySet()) {
                            String drawable = results.get(component);
                            Log.d(LOG_TAG, "results: " + component + ", " + drawable);
                            cursor.addRow(new String[]{component, drawable});
                        }

                    return cursor;
                }
            return null;
        }

    /**
     * Each argument is a registry key. Every key that resolves contributes its drawable, which is
     * then expanded to one row per target component, so a drawable mapped to three components
     * yields three rows.
     */
    private Cursor queryDrawableComponents(String[] selectionArgs) {
        if (selectionArgs == null) {
                return null;
            }

        // A list keeps duplicates, so two keys resolving to the same drawable repeat that
        // drawable's rows.
        List<String> results = new ArrayList<>();

        for (String s : selectionArgs) {
                IconInfo icon = iconPackManager.getIconInfoByKey(s);
                if (icon != null) {
                        results.add(icon.drawable);
                        Log.d(LOG_TAG, "Found drawable:" + icon.toString());
                    } else {
                        Log.d(LOG_TAG, "Nothing found for:" + s);
                    }
            }

            if (results.size() > 0) {
                    String[] columns = {
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE,
                                AdaptivePackContentProviderTypes.COLUMN_COMPONENT_NAME
                        };

                    // create the Cursor with the column names and known size
                    MatrixCursor cursor = new MatrixCursor(columns, results.size());

                    for (String drawable : results) {
                            List<ComponentName> targets = iconPackManager.getComponentsForDrawable(drawable);
                            if (targets != null) {
                                    for (ComponentName target : targets) {
                                            String flat = target.flattenToShortString();
                                            cursor.addRow(new String[]{drawable, flat});
                                        }
                                    Log.d(LOG_TAG, "results: " + drawable + " has " + targets.size() + " entries.");
                                }
                        }
                    return cursor;
                }
            return null;
        }

    /**
     * Each argument is a flattened component, a "%"/"*" wildcard for every IconInfo, or otherwise
     * a registry key. Each match becomes a row whose background and foreground layers are resolved
     * to "d:"/"c:"/"m:" values.
     */
    private Cursor queryDrawableResources(String[] selectionArgs) {
        if (selectionArgs == null) {
                return null;
            }

        List<IconInfo> results = new ArrayList<>();

        for (String s : selectionArgs) {
                ComponentName componentName = ComponentName.unflattenFromString(s);

                if (componentName != null) {
                        IconInfo icon = iconPackManager.getIconInfo(componentName);
                        if (icon != null) {
                                results.add(icon);
                                Log.d(LOG_TAG, "Found drawable:" + icon.toString());
                            } else {
                                Log.d(LOG_TAG, "Nothing found for:" + componentName.toString());
                            }
                    } else if (s.equals("%") || s.equals("*")) {
                        List<IconInfo> icons = iconPackManager.getIconInfos();
                        if (icons != null) {
                                // The wildcard list is appended after any earlier matches, so an
                                // icon also named explicitly appears twice.
                                results.addAll(icons);
                            }
                    } else {
                        IconInfo icon = iconPackManager.getIconInfoByKey(s);
                        if (icon != null) {
                                results.add(icon);
                                Log.d(LOG_TAG, "Found drawable:" + icon.toString());
                            } else {
                                Log.d(LOG_TAG, "Nothing found for:" + s);
                            }
                    }
            }

            if (results.size() > 0) {
                    String[] columns = {
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE,
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE_BACKGROUND_RES,
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE_FOREGROUND_RES,
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE_CATEGORIES,
                                AdaptivePackContentProviderTypes.COLUMN_DRAWABLE_LABELS
                        };
                    Context packContext = getContext();
                    Resources res = packContext.getResources();

                    // create the Cursor with the column names and known size
                    MatrixCursor cursor = new MatrixCursor(columns, results.size());

                    for (IconInfo info : results) {
                            Log.d(LOG_TAG, "results: " + info.drawable);
                            // Layers are resolved by name within the fixed package's resources. A
                            // background name found as a color with value 0xFFFF0000 becomes
                            // "c:-65536", and one found as a drawable becomes "d:" plus its
                            // resource id.
                            String bgres = IconPackContentProviderTypes.getDrawableValue(res, "com.belrero.adaptiveiconpack", info.background);
                            String fgres = IconPackContentProviderTypes.getDrawableValue(res, "com.belrero.adaptiveiconpack", info.foreground);
                            String categories = IconPackContentProviderTypes.join(info.categories);
                            // Null labels give a null cell; categories are joined without that
                            // check.
                            String labels = info.labels != null ? IconPackContentProviderTypes.join(info.labels) : null;
                            // A row is dropped when either layer name resolves to nothing, so the
                            // returned cursor can be empty but non-null.
                            if (bgres != null && fgres != null) {
                                    cursor.addRow(new String[]{info.drawable, bgres, fgres, categories, labels});
                                }
                        }

                    return cursor;
                }

            return null;
        }

    /**
     * Only the launcher itself or packages under "com.belrero." pass; the dot stops
     * lookalikes such as "com.actionlauncherx". Below Lollipop every caller is refused.
     */
    boolean isCallerAllowed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String caller = getCallingPackage();
                Log.d(LOG_TAG, "callingPackage:" + caller);
                // The equality test covers the bare name, which the "com.belrero." prefix alone
                // would not match.
                return caller != null
                        && (caller.equals("com.belrero") || caller.startsWith("com.belrero."));
            }

        return false;
    }

    /**
     * Writes are not supported: insert returns null and update/delete report zero affected rows,
     * so nothing served by query changes through this provider.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Android calls onCreate before dispatching queries, which is why the helpers and the
        // registry field are set up here rather than lazily in query.
        Constants.setConstants("com.belrero.adaptiveiconpack", false);
        Context context = getContext();
        BitmapUtils.init(context);
        PickerConfig.init(context);

        iconPackManager = IconPackRegistry.getInstance();

        // Verify instance
        AppComponents.get(context).getBitmapCache();

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A switch on a null String would throw, so the null check must stay ahead of the switch.
        // Either failed condition returns null.
        if (isCallerAllowed() && selection != null) {
                // Only the first selection argument is logged, even when several are passed.
                Log.d(LOG_TAG, "query:" + uri + ", selection:" + selection + ", selectionArgs:" + (selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : null));
                // The selection picks the builder: "componentName = ?" goes to component
                // drawables, "calendarComponentName LIKE ?" to prefixes, "drawable = ?" to layer
                // resources, "drawableMapping LIKE ?" to drawable-to-component rows, and
                // "handshake = ?" to the verification value. Any other string returns null.
                switch (selection) {
                        case AdaptivePackContentProviderTypes.SELECTION_COMPONENT_NAME:
                                return queryComponentDrawables(selectionArgs);
                        case AdaptivePackContentProviderTypes.SELECTION_CALENDAR_COMPONENT_NAME:
                                return queryComponentPrefixes(selectionArgs);
                        case AdaptivePackContentProviderTypes.SELECTION_DRAWABLE:
                                return queryDrawableResources(selectionArgs);
                        case AdaptivePackContentProviderTypes.SELECTION_DRAWABLE_MAPPING:
                                return queryDrawableComponents(selectionArgs);
                        case AdaptivePackContentProviderTypes.SELECTION_HANDSHAKE:
                                return queryProviderType();
                    }
            }
        return null;
    }
}
