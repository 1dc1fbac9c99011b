/*
 * Two-method contract, start and stop, with no arguments or results.
 */
package com.belrero.pagestore;

public interface Lifecycle {
    void start();

    void stop();
}
