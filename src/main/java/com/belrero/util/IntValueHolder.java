package com.belrero.util;

public class IntValueHolder {

    public int getValue() {
        throw null;
    }

    public void setValue(int value) {
        throw null;
    }

    public int getOffset() {
        throw null;
    }
}
