/*
 * A marker interface with no methods, whose instances are stored as view tags.
 */
package com.belrero.util;

public interface DelayedInitializer {
}
