package com.belrero.unreadcount;

/**
 * Keeps the unread counts per app. The counts come from the home screen, which is not part of this
 * program.
 */
public class UnreadCountManager {
}
