package com.belrero.unreadcount;

/**
 * Dialog about what is new in unread counts; its members come from the app component.
 */
public class WhatsNewDialog {
}
