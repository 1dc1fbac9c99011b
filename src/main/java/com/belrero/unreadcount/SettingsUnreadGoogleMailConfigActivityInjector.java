package com.belrero.unreadcount;

import app.permissions.PermissionChecker;

public final class SettingsUnreadGoogleMailConfigActivityInjector {
  public static void injectUnreadCountConfig(SettingsUnreadGoogleMailConfigActivity instance, UnreadCountConfig unreadCountConfig) {
    instance.unreadCountConfig = unreadCountConfig;
  }

  public static void injectUnreadCountManager(SettingsUnreadGoogleMailConfigActivity instance, UnreadCountManager unreadCountManager) {
    instance.unreadCountManager = unreadCountManager;
  }

  public static void injectPermissionChecker(SettingsUnreadGoogleMailConfigActivity instance, PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
