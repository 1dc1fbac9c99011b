/*
 * Interface with one method, isEnabled, reporting a boolean state.
 */
package com.belrero.theme;

public interface ThemeQuery {
    boolean isEnabled();
}
