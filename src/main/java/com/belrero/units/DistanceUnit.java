/*
 * A two-value enum that selects metric or imperial distance units.
 */
package com.belrero.units;

public enum DistanceUnit {
    METRIC,
    IMPERIAL
}
