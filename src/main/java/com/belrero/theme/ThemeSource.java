package com.belrero.theme;

import g.b.h_2;

/**
 * Supplies the active theme, the available themes, and a refresh trigger.
 */
public interface ThemeSource {

    ThemeDescriptor getCurrentTheme();

    h_2<ThemeDescriptor> getThemes();

    void refresh();
}
