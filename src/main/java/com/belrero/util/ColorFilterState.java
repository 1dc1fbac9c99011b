/*
 * Holds the last colour applied, which stays null until a first colour is set.
 */
package com.belrero.util;

abstract class ColorFilterState {
    Integer lastColor;

    public ColorFilterState() {}
}
