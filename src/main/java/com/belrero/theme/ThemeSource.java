/*
 * Supplies the current ThemeDescriptor, an Observable of descriptors, and refresh.
 */
package com.belrero.theme;

import io.reactivex.Observable;

public interface ThemeSource {

    ThemeDescriptor getCurrentTheme();

    Observable<ThemeDescriptor> getThemes();

    void refresh();
}
