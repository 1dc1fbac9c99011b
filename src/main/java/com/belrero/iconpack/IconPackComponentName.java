/*
 * Identifies an icon pack by application id and app-filter name, with an optional content-provider
 * authority and a drawable-definition name. It converts to and from a slash-separated string.
 * Equality and hashing use only the id and filter name. The package-private no-argument
 * constructor lets the parcel code build an empty instance.
 */
package com.belrero.iconpack;

import org.parceler.Parcel;

@Parcel
public class IconPackComponentName {

    public String applicationId = "";
    public String drawableDefinitionName;
    public String appFilterName = "";
    public String contentProviderAuthority;

    public static String DEFAULT_APP_FILTER_NAME = "appfilter";
    public static String DEFAULT_DRAWABLE_NAME = "drawable";

    IconPackComponentName() {
    }

    public IconPackComponentName(String flattened) {
        // String.split drops trailing empty parts, so flattenToString's "app/filter/" gives two
        // parts and round-trips with a null authority, while "app/filter/auth" gives three.
        String[] parts = flattened.split("/");
        if (parts.length == 3) {
            applicationId = parts[0];
            appFilterName = parts[1];
            contentProviderAuthority = parts[2];
        } else if (parts.length == 2) {
            applicationId = parts[0];
            appFilterName = parts[1];
        } else {
            // Any other count, such as a bare "pkg", makes the whole string the application id
            // with the default filter name.
            applicationId = flattened;
            appFilterName = DEFAULT_APP_FILTER_NAME;
        }

        // Always the default, because the flattened form never carries a drawable name.
        drawableDefinitionName = DEFAULT_DRAWABLE_NAME;
    }

    public IconPackComponentName(String applicationId, String appFilterName) {
        this(applicationId, appFilterName, DEFAULT_DRAWABLE_NAME, null);
    }

    public IconPackComponentName(String applicationId, String appFilterName, String drawableDefinitionName, String contentProviderAuthority) {
        this.applicationId = applicationId;
        // A null filter name becomes the default.
        this.appFilterName = appFilterName == null ? DEFAULT_APP_FILTER_NAME : appFilterName;
        this.drawableDefinitionName = drawableDefinitionName;
        this.contentProviderAuthority = contentProviderAuthority;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public String getContentProviderAuthority() {
        return this.contentProviderAuthority;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof IconPackComponentName) {
            IconPackComponentName that = (IconPackComponentName)object;
            // Authority and drawable name are ignored, matching hashCode; objects of other types
            // fall back to Object identity.
            return that.applicationId.equals(applicationId) && that.appFilterName.equals(appFilterName);
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        int result = applicationId != null ? applicationId.hashCode() : 0;
        result = 31 * result + (appFilterName != null ? appFilterName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return flattenToString();
    }

    public String flattenToString() {
        String flattened = applicationId + "/" + appFilterName + "/";
        return contentProviderAuthority != null ? flattened + contentProviderAuthority : flattened;
    }

    public static IconPackComponentName unflattenFromString(String flattened) {
        return new IconPackComponentName(flattened);
    }

    public void citrus() {
    }
}
