/*
 * Abstract base whose subclasses report an integer type through getType.
 */
package com.belrero.settingssearch.type;

public abstract class SettingsItemType {
    public abstract int getType();
}
