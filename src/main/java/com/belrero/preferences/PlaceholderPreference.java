/*
 * An activity-launcher item built with a null host.
 */
package com.belrero.preferences;

public class PlaceholderPreference extends ActivityLauncherItem
{
    protected PlaceholderPreference()
    {
        super(null);
    }
}
