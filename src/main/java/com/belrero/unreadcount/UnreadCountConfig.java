package com.belrero.unreadcount;

/**
 * Configuration of the unread-count sources. Nothing in this program reads it yet.
 */
public class UnreadCountConfig {
}
