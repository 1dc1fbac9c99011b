/*
 * Reads an icon pack's XML and fills the shared state object with component-to-drawable and
 * package-to-drawable mappings, calendar prefixes, back, overlay and mask drawable ids, an icon
 * scale and an optional list of drawables grouped by category. The XML comes from an xml resource
 * in the pack's package or, when there is none, from an asset file. parseIcons reads the file
 * named by appFilterName. parseIconsWithOptions reads the drawableTag file into categories. Both
 * open the file through openXml and close it in a finally block through closeXml. The asset stream
 * is held in the xmlStream field, so one instance should run only one parse at a time.
 */
package com.belrero.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import app.device.flags.Constants;

import app.launcher.LauncherUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackXmlParser extends IconPackParser {

    /**
     * Constant switch that turns on the debug logs for repeated drawable ids in the iconback,
     * iconupon and iconmask tags.
     */
    private static final Boolean logDuplicates = Boolean.valueOf(true);
    /**
     * Set by an icon_prefix tag and joined with an item's "ds" attribute. Because the file is read
     * as a stream, only items that come after that tag get the prefix. It is a field, so its value
     * carries over into later parses by the same instance.
     */
    String iconPrefix;
    /**
     * True only when the filter file is named "vector_icon_drawables"; items without a component
     * then get numbered placeholder components.
     */
    boolean isVectorPack;
    /**
     * Holds the asset stream that openXml opened when no xml resource exists, so that closeXml can
     * close it; it is null otherwise.
     */
    private InputStream xmlStream;

    IconPackXmlParser(Context context, IconPackId packId, Resources resources, IconPackState state) {
        super(context, packId, resources, state);
        this.isVectorPack = false;
        this.isVectorPack = packId.appFilterName.equals("vector_icon_drawables");
    }

    /**
     * Looks up the name as an xml resource of the pack's package first. If the id is 0, it opens
     * name + ".xml" from the assets with a namespace-aware UTF-8 pull parser. On an IO or parse
     * error it returns null, or the parser made so far, and the parse methods do nothing with a
     * null parser.
     */
    private XmlPullParser openXml(String name) {
        XmlPullParser xpp = null;
        try {
            int id = resources.getIdentifier(name, "xml", packId.packageName);
            if (id != 0) {
                xpp = resources.getXml(id);
            } else {
                InputStream is = resources.getAssets().open(name + ".xml");
                // The stream is stored before the parser is built, so closeXml still closes it if
                // a later step throws.
                xmlStream = is;
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                xpp = factory.newPullParser();
                xpp.setInput(is, "UTF-8");
            }
        } catch (IOException e) {
        } catch (XmlPullParserException e) {
        }
        return xpp;
    }

    /**
     * Accepts null, because the instanceof check fails. It closes the resource parser and the
     * asset stream, then clears the field so the next openXml starts without an old stream.
     */
    private void closeXml(XmlPullParser xpp) {
        if (xpp instanceof XmlResourceParser) {
            ((XmlResourceParser) xpp).close();
        }
        if (xmlStream != null) {
            try {
                xmlStream.close();
            } catch (IOException e) {
            }
            xmlStream = null;
        }
    }

    /**
     * Steps through parser events until END_DOCUMENT and acts only on start tags, chosen by name.
     * After the loop it bounds the scale, loads an optional shader config and, when filterable,
     * prunes and sorts the list. An error stops the loop but keeps everything stored so far.
     */
    private void parseIconPack(XmlPullParser xpp, boolean filterable) {
        if (xpp != null) {
            if (filterable) {
                // Replaces any earlier appFilter with a new list that holds only the default
                // category; every drawable mapped below is added to that category.
                state.appFilter = new IconPackDrawablesList(context.getString(StringResources.preference_icons_title));
            }
            try {
                // Numbers the placeholder components of a vector pack within a single parse, so
                // they come out as BogusActivity1, BogusActivity2 and so on.
                int tagBogusIcon = 0;
                while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                    ArrayList<Integer> foundIcons;
                    if (xpp.getEventType() == XmlPullParser.START_TAG) {
                        if ("item".equals(xpp.getName())) {
                            String componentInfo = xpp.getAttributeValue(null, "component");
                            if (componentInfo != null && componentInfo.equals(":LAUNCHER_ACTION_APP_DRAWER")) {
                                Log.e("IconPackXmlParser", componentInfo);
                            }
                            String drawable = xpp.getAttributeValue(null, "drawable");
                            if (drawable == null) {
                                String ds = xpp.getAttributeValue(null, "ds");
                                // Builds the drawable name only when both parts exist. For
                                // example, prefix "ic_" with ds "mail" gives "ic_mail"; otherwise
                                // the item has no drawable and is skipped.
                                drawable = (iconPrefix == null || ds == null) ? null : iconPrefix + ds;
                            }
                            ComponentName cn = null;
                            // Cuts off the 14-character "ComponentInfo{" prefix and the final
                            // character. For example, "ComponentInfo{com.a/com.a.Main}" becomes
                            // "com.a/com.a.Main". A string that will not unflatten leaves cn null.
                            if (componentInfo != null && componentInfo.startsWith("ComponentInfo{")) {
                                cn = ComponentName.unflattenFromString(componentInfo.substring(14, componentInfo.length() - 1));
                            }
                            if (cn == null) {
                                if (isVectorPack) {
                                    // Vector packs list drawables without components, so each gets a unique placeholder component
                                    tagBogusIcon++;
                                    cn = ComponentName.unflattenFromString("com.example.android/com.placeholder.BogusActivity" + tagBogusIcon);
                                } else if (componentInfo != null && componentInfo.equals(":LAUNCHER_ACTION_APP_DRAWER")) {
                                    // The app drawer action has no real component, so it is mapped
                                    // to a component of this app's own id.
                                    cn = new ComponentName(Constants.getAppId(), "com.belrero.ShortcutWrapperActivity");
                                }
                            }
                            String packageName = null;
                            if (cn == null) {
                                // The pkg attribute is read only when no component was found, so a
                                // component always takes priority over a package mapping.
                                packageName = xpp.getAttributeValue(null, "pkg");
                            }
                            // An entry is stored only when it has a non-empty drawable and either
                            // a component or a package.
                            if ((cn != null || packageName != null) && !TextUtils.isEmpty(drawable)) {
                                if (cn != null) {
                                    state.componentDrawables.put(cn, drawable);
                                } else {
                                    if (state.packageMappings == null) {
                                        // The package map is created on first use, so it stays
                                        // null for packs that have no pkg items; the same package
                                        // given again replaces the earlier drawable.
                                        state.packageMappings = new HashMap();
                                    }
                                    state.packageMappings.put(packageName, drawable);
                                }
                                if (filterable) {
                                    state.appFilter.getLastCategory().addNamedItem(drawable);
                                }
                            }
                        } else if ("calendar".equals(xpp.getName())) {
                            // A calendar tag maps a component to a drawable name prefix. A
                            // component that will not unflatten is logged and skipped, and so is
                            // an empty prefix.
                            String componentName = xpp.getAttributeValue(null, "component");
                            String prefix = xpp.getAttributeValue(null, "prefix");
                            ComponentName cn = null;
                            if (componentName != null && componentName.startsWith("ComponentInfo{")) {
                                cn = ComponentName.unflattenFromString(componentName.substring(14, componentName.length() - 1));
                            }
                            if (componentName != null && cn == null) {
                                Log.e("IconPackXmlParser", "Invalid component declaration for " + componentName);
                            }
                            if (!(cn == null || TextUtils.isEmpty(prefix))) {
                                state.drawablePrefixes.put(cn, prefix);
                            }
                        } else if ("iconback".equals(xpp.getName())) {
                            // Every attribute except always_use_icon_back is read as a drawable
                            // name and turned into a resource id. Ids of 0, meaning the drawable
                            // was not found, are dropped, and repeats are added only once.
                            int count = xpp.getAttributeCount();
                            if (count > 0) {
                                foundIcons = new ArrayList();
                                for (int i = 0; i < count; i++) {
                                    String attributeName = xpp.getAttributeName(i);
                                    if (TextUtils.isEmpty(attributeName) || !attributeName.equals("always_use_icon_back")) {
                                        String iconBack = xpp.getAttributeValue(i);
                                        if (!TextUtils.isEmpty(iconBack)) {
                                            int resourceId = resources.getIdentifier(iconBack, "drawable", packId.packageName);
                                            if (resourceId != 0) {
                                                if (!foundIcons.contains(Integer.valueOf(resourceId))) {
                                                    foundIcons.add(Integer.valueOf(resourceId));
                                                } else if (logDuplicates.booleanValue()) {
                                                    Log.d("IconPackXmlParser", "Don't add TAG_ICONBACK resourceId again");
                                                }
                                            }
                                        }
                                    } else {
                                        // The mere presence of always_use_icon_back turns scaling
                                        // on, whatever its value, even "false".
                                        state.scaleEnabled = true;
                                    }
                                }
                                // The background is set only while state.background is still null,
                                // so a value set earlier keeps priority.
                                if (foundIcons.size() > 0 && state.background == null) {
                                    state.setBackground(foundIcons);
                                }
                            }
                        } else if ("iconupon".equals(xpp.getName())) {
                            // Unlike iconback, every attribute here is read as a drawable name,
                            // whatever its name.
                            int count = xpp.getAttributeCount();
                            if (count > 0) {
                                foundIcons = new ArrayList();
                                for (int i = 0; i < count; i++) {
                                    String iconUpon = xpp.getAttributeValue(i);
                                    if (!TextUtils.isEmpty(iconUpon)) {
                                        int resourceId = resources.getIdentifier(iconUpon, "drawable", packId.packageName);
                                        if (resourceId != 0) {
                                            if (!foundIcons.contains(Integer.valueOf(resourceId))) {
                                                foundIcons.add(Integer.valueOf(resourceId));
                                            } else if (logDuplicates.booleanValue()) {
                                                Log.d("IconPackXmlParser", "Don't add TAG_ICONUPON resourceId again");
                                            }
                                        }
                                    }
                                }
                                // The overlay is set only while it is still null, so the first
                                // iconupon tag that yields ids is the one kept.
                                if (foundIcons.size() > 0 && state.overlay == null) {
                                    state.setOverlay(foundIcons);
                                }
                            }
                        } else if ("iconmask".equals(xpp.getName())) {
                            // Handled the same way as iconupon: each attribute value names a
                            // drawable, and missing or repeated ids are skipped.
                            int count = xpp.getAttributeCount();
                            if (count > 0) {
                                foundIcons = new ArrayList();
                                for (int i = 0; i < count; i++) {
                                    String iconMask = xpp.getAttributeValue(i);
                                    if (!TextUtils.isEmpty(iconMask)) {
                                        int resourceId = resources.getIdentifier(iconMask, "drawable", packId.packageName);
                                        if (resourceId != 0) {
                                            if (!foundIcons.contains(Integer.valueOf(resourceId))) {
                                                foundIcons.add(Integer.valueOf(resourceId));
                                            } else if (logDuplicates.booleanValue()) {
                                                Log.d("IconPackXmlParser", "Don't add TAG_ICONMASK resourceId again");
                                            }
                                        }
                                    }
                                }
                                // The mask is set only while it is still null, so the first
                                // iconmask tag that yields ids is the one kept.
                                if (foundIcons.size() > 0 && state.mask == null) {
                                    state.setMask(foundIcons);
                                }
                            }
                        } else if ("scale".equals(xpp.getName())) {
                            // A missing or empty factor leaves the previous scale unchanged; a
                            // value that will not parse sets the scale to 0.75.
                            String factor = xpp.getAttributeValue(null, "factor");
                            if (!TextUtils.isEmpty(factor)) {
                                try {
                                    state.iconScale = Float.parseFloat(factor);
                                } catch (Exception e) {
                                    state.iconScale = 0.75f;
                                }
                            }
                        } else if ("icon_prefix".equals(xpp.getName())) {
                            iconPrefix = xpp.getAttributeValue(null, "prefix");
                        }
                    } else if (xpp.getEventType() == XmlPullParser.END_TAG) {
                    } else {
                    }
                    xpp.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.d("themes", "iconBackScale=" + state.iconScale);
            // The scale is bounded with 0.5 and 2.5 after the loop, so this also runs when an
            // error cut the parse short.
            state.iconScale = LauncherUtils.clamp(0.5f, state.iconScale, 2.5f);
            // A "shader" xml resource in the pack is read whatever the main file held, and its
            // parsed operations become iconMaskConfig.
            int shaderId = resources.getIdentifier("shader", "xml", packId.packageName);
            if (shaderId != 0) {
                XmlResourceParser maskXml = resources.getXml(shaderId);
                state.iconMaskConfig = IconFilters.parseOps(maskXml);
            }
            if (filterable) {
                // Runs only when filterable, so appFilter here is the list created at the start of
                // this parse.
                state.appFilter.pruneMissing(1, false, resources, packId.packageName);
                state.appFilter.sortItems();
            }
        }
    }

    /**
     * Builds a new list that starts with the default category. Each category tag with a non-empty
     * title opens a new category, and each item with a drawable joins the newest category. A
     * category without a title therefore leaves its items in the previous category.
     */
    private void parseCategories(XmlPullParser xpp, boolean doNameMatching) {
        if (xpp != null) {
            String defaultCategory = context.getString(StringResources.preference_icons_title);
            IconPackDrawablesList drawablesList = new IconPackDrawablesList(defaultCategory);
            try {
                while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                    if (xpp.getEventType() == XmlPullParser.START_TAG) {
                        String nodeName = xpp.getName();
                        if ("item".equals(nodeName)) {
                            String drawableName = xpp.getAttributeValue(null, "drawable");
                            if (!TextUtils.isEmpty(drawableName)) {
                                drawablesList.getLastCategory().addNamedItem(drawableName);
                            }
                        } else if ("category".equals(nodeName)) {
                            String categoryName = xpp.getAttributeValue(null, "title");
                            if (!TextUtils.isEmpty(categoryName)) {
                                drawablesList.addCategory(categoryName);
                            }
                        }
                    } else if (xpp.getEventType() == XmlPullParser.END_TAG) {
                    } else {
                    }
                    xpp.next();
                }
            } catch (XmlPullParserException ex) {
                Log.d("IconPackXmlParser", ex.getLocalizedMessage(), ex);
            } catch (IOException ex) {
                Log.d("IconPackXmlParser", ex.getLocalizedMessage(), ex);
            }
            // Drop the default category when it stayed empty and other categories exist
            if (drawablesList.getCategoryCount() > 1) {
                IconPackDrawablesList.DrawableCategory zeroCategory = drawablesList.getCategory(0);
                if (zeroCategory.name.equals(defaultCategory) && zeroCategory.items.size() == 0) {
                    drawablesList.removeCategory(0);
                }
            }
            // The list replaces appFilter only when it holds something, so an empty or unreadable
            // file keeps the list made by parseIcons.
            if (!drawablesList.isEmpty()) {
                state.appFilter = drawablesList;
                state.appFilter.pruneMissing(1, doNameMatching, resources, packId.packageName);
                state.appFilter.sortItems();
            }
        }
    }

    @Override
    public void parseIcons(boolean filterable) {
        XmlPullParser xpp = openXml(packId.appFilterName);
        try {
            parseIconPack(xpp, filterable);
        } finally {
            closeXml(xpp);
        }
    }

    @Override
    public void parseIconsWithOptions(boolean doNameMatching, boolean doDrawables) {
        if (doDrawables && packId.drawableTag != null) {
            XmlPullParser xpp = openXml(packId.drawableTag);
            try {
                parseCategories(xpp, doNameMatching);
            } finally {
                closeXml(xpp);
            }
        }
    }
}
