package com.pellevan.lancer;

/**
 * Stand-in for the data-binding variable ids that the data-binding compiler generates (not run
 * here, see androidx/databinding/ViewDataBinding).
 */
public class BR {
    public static final int _all = 0;
    public static final int settingsData = 1;
}
