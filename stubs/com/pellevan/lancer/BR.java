package com.pellevan.lancer;

/**
 * Stand-in for the data-binding variable ids that the data-binding compiler generates (the compiler
 * is not run here: Debian's aapt cannot read {@code <layout>} files): _all and the rows' variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int settingsData = 1;
}
