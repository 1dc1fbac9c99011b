package com.belrero.unreadcount;

import com.belrero.notificationlistener.NotificationServiceManager;
import com.belrero.util.PressFeedbackFactory;

import app.permissions.PermissionChecker;

public final class SettingsUnreadCountActivityInjector {
  public static void injectUnreadCountManager(SettingsUnreadCountActivity instance, UnreadCountManager unreadCountManager) {
    instance.unreadCountManager = unreadCountManager;
  }

  public static void injectUnreadCountConfig(SettingsUnreadCountActivity instance, UnreadCountConfig unreadCountConfig) {
    instance.unreadCountConfig = unreadCountConfig;
  }

  public static void injectPermissionChecker(SettingsUnreadCountActivity instance, PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectNotificationServiceManager(SettingsUnreadCountActivity instance, NotificationServiceManager notificationServiceManager) {
    instance.notificationServiceManager = notificationServiceManager;
  }

  public static void injectPressFeedbackFactory(SettingsUnreadCountActivity instance, PressFeedbackFactory pressFeedbackFactory) {
    instance.pressFeedbackFactory = pressFeedbackFactory;
  }
}
