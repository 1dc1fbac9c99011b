package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit (not served by any registry): the app hands it to Fabric at
 * start; it reports nothing.
 */
public class Crashlytics {
}
