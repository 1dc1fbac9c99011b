package com.belrero;

/**
 * The on/off value of a switch screen's setting, as the screen last read or saved it; null
 * until the screen has read it.
 */
public class SwitchState {
    public Boolean value;

    public boolean hasValue() {
        return value != null;
    }

    public boolean getValue() {
        return value;
    }
}
