package com.pellevan.settings;

import app.resources.SettingsCallback;

/**
 * Sets the members every settings row gets from the app: the ribbon styler and the key registry.
 * SettingsItem's constructor hands itself to it through SettingsProvider.
 */
public final class SettingsItemMembersInjector implements SettingsCallback {

    private final TextStyler ribbonRenderer;
    private final SettingsStub keyRegistry;

    public SettingsItemMembersInjector(TextStyler ribbonRenderer, SettingsStub keyRegistry) {
        this.ribbonRenderer = ribbonRenderer;
        this.keyRegistry = keyRegistry;
    }

    @Override
    public void accept(SettingsItem item) {
        item.ribbonRenderer = ribbonRenderer;
        item.keyRegistry = keyRegistry;
    }
}
