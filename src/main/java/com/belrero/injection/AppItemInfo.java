package com.belrero.injection;

import android.graphics.drawable.Drawable;

import common.launcher.actions.AppAction;

/**
 * RocketUtils matches package names against getTitle and prefixes URLs with getPackageName.
 */
public interface AppItemInfo {

	int getIconResId();

	/**
	 * Size in pixels of app icons as the launcher draws them.
	 */
	int getIconSize();

	Drawable getIcon();

	AppAction getAction();

	String getPackageName();

	String getTitle();
}
