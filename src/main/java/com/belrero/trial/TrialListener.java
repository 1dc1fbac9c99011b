/*
 * Receives TrialManager outcomes: onAllowed after a granted licence, onStateChanged after a denial
 * or error.
 */
package com.belrero.trial;

public interface TrialListener {
    void onAllowed();

    void onStateChanged(boolean isNewInstall);
}
