/*
 * Single no-argument callback that is passed through ProfileBadges.create to ProfileBadgeRenderer.
 */
package com.belrero.iconbadge;

public interface InvalidateListener {
    void invalidate();
}
