/*
 * One settings row description. The title, id and enabled flag are fixed at construction, and the
 * icon, summary, key and a dependency key and value pair are added afterwards. Each setter returns
 * the same instance, so calls can be chained after the constructor.
 */
package com.belrero;

import java.io.Serializable;

public class SettingsEntry implements Serializable
{
    /**
     * Serializing the entry needs title to hold a Serializable CharSequence, such as a String.
     */
    CharSequence title;
    String summary;
    int iconRes;
    int summaryRes;
    String key;
    public final String id;
    public final boolean enabled;

    String dependencyKey;
    String dependencyValue;

    public SettingsEntry(CharSequence title, String id, boolean enabled)
    {
        this.title = title;
        this.id = id;
        this.enabled = enabled;
    }

    /**
     * Both the summary resource and the summary string are stored; the icon and both summaries are
     * set together in one call.
     */
    public SettingsEntry setIconAndSummary(int icon, int summary, String summaryString)
    {
        this.iconRes = icon;
        this.summaryRes = summary;
        this.summary = summaryString;
        return this;
    }

    public SettingsEntry setKey(String key)
    {
        this.key = key;
        return this;
    }

    public SettingsEntry setDependency(String dependencyKey, String dependencyValue)
    {
        this.dependencyKey = dependencyKey;
        this.dependencyValue = dependencyValue;
        return this;
    }
}
