/*
 * Access point for the icon pack code's collaborators: it exposes the loader, cache, theme source,
 * settings and package icon source, and injects IconPack instances and calendar caches.
 */
package com.belrero.iconpack;

import com.belrero.theme.ThemeSource;

public interface IconPackComponent {
    IconPackLoader getIconPackSource();

    IconPackCache getIconPackCache();

    ThemeSource getThemeSource();

    IconPackSettings getLoader();

    ThemedIconLoader.PackageIconSource getPackageIconSource();

    void injectIconPack(IconPack iconPack);

    void injectProvider(CalendarIconCache calendarIconCache);
}
