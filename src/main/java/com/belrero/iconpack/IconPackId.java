/*
 * Identifies an icon pack by package, app filter name and an optional content provider authority,
 * and round-trips through the "package/appfilter/authority" key that IconPackCache uses. Equality
 * ignores authority and drawableTag, while the key includes authority.
 */
package com.belrero.iconpack;

public class IconPackId {
    public static String defaultAppFilterName;
    public static String defaultDrawableTag;
    public String packageName;
    public String appFilterName;
    public String authority;
    public String drawableTag;

    /**
     * Leaves authority and drawableTag null.
     */
    IconPackId() {
        this.packageName = "";
        this.appFilterName = "";
    }

    static {
        IconPackId.defaultAppFilterName = "appfilter";
        IconPackId.defaultDrawableTag = "drawable";
    }

    public IconPackId(String str) {
        // "com.example/appfilter/com.example.provider" fills all three parts, and
        // "com.example/appfilter" leaves authority null. Any other part count, four included,
        // makes the whole string the package name with the default app filter. A key without
        // authority ends in "/", which split drops, so it parses back as two parts.
        String[] split = str.split("/");
        if (split.length == 3) {
            this.packageName = split[0];
            this.appFilterName = split[1];
            this.authority = split[2];
        } else if (split.length == 2) {
            this.packageName = split[0];
            this.appFilterName = split[1];
        } else {
            this.packageName = str;
            this.appFilterName = IconPackId.defaultAppFilterName;
        }
        this.drawableTag = IconPackId.defaultDrawableTag;
    }

    public IconPackId(String packageName, String appFilterName) {
        this(packageName, appFilterName, IconPackId.defaultDrawableTag, null);
    }

    /**
     * A null appFilterName becomes the default "appfilter"; drawableTag and authority are stored
     * as given, null included.
     */
    public IconPackId(String packageName, String appFilterName, String drawableTag, String authority) {
        this.packageName = packageName;
        String iconPackName = appFilterName;
        if (iconPackName == null) {
            iconPackName = IconPackId.defaultAppFilterName;
        }
        this.appFilterName = iconPackName;
        this.drawableTag = drawableTag;
        this.authority = authority;
    }

    public String getKey() {
        String key = this.packageName + "/" + this.appFilterName + "/";
        if (this.authority != null) {
            return key + this.authority;
        }
        return key;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getAuthority() {
        return this.authority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IconPackId) {
            IconPackId iconPackId = (IconPackId) obj;
            // authority and drawableTag are not compared, so ids for the same package and filter
            // but different providers are equal even though their keys differ.
            return iconPackId.packageName.equals(this.packageName) && iconPackId.appFilterName.equals(this.appFilterName);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        int hashCode = ((this.packageName.hashCode() * 31) + this.appFilterName.hashCode()) * 31;
        return hashCode;
    }

    @Override
    public String toString() {
        return getKey();
    }
}
