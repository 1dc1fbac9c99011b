package com.belrero.util;

/**
 * A shared, changeable int that drawables read when they draw, such as the opacity (0-255) of
 * shortcut previews. The offset is how far the value is from fully opaque (255 - value), used to
 * lighten shapes as they become more transparent.
 */
public class IntValueHolder {

    private int value = 255;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getOffset() {
        return 255 - value;
    }
}
