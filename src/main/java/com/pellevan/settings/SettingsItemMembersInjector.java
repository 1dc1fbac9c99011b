package com.pellevan.settings;

import app.resources.SettingsCallback;

/**
 * Sets the members every settings row gets from the app: the ribbon styler and the key registry.
 * SettingsItem's constructor hands itself to it through SettingsProvider.
 */
public final class SettingsItemMembersInjector implements SettingsCallback {

    private final TextStyler ribbonRenderer;
    private final SettingsStub dataBinder;

    public SettingsItemMembersInjector(TextStyler ribbonRenderer, SettingsStub dataBinder) {
        this.ribbonRenderer = ribbonRenderer;
        this.dataBinder = dataBinder;
    }

    @Override
    public void accept(SettingsItem item) {
        item.ribbonRenderer = ribbonRenderer;
        item.dataBinder = dataBinder;
    }
}
