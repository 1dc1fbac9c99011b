/*
 * Base for preview rows that draw the search bar and dock from the user's current settings.
 * Subclasses call super.bindItem and then change one element to show the option being previewed.
 */
package com.belrero.themepreview;

import android.content.Context;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.ThemePreviewView;
import com.belrero.injection.RocketInjector;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.quickbar.QuickbarItemList;
import app.palette.ColorSlot;
import app.palette.ThemeSettings;

public abstract class AbstractQuickbarPreviewController extends ThemePreviewController
{
	AppSettings preferences;
	QuickbarStore quickbarModel;
	ThemeSettings themeValues;
	private final QuickbarItemList quickbar;

	public AbstractQuickbarPreviewController(Context context)
	{
		// Injection fills the package-private fields and must run first, because the next line
		// already reads quickbarModel. The quickbar is loaded once here and reused by every bind.
		RocketInjector.getComponent(context).inject(this);
		quickbar = quickbarModel.get(-1L);
	}

	@Override
	public void bindItem(ThemePreviewHolder holder, String stringItem) {
		ThemePreviewView previewContainer = holder.themePreview;
		if (preferences.isSearchBoxEnabled()) {
			previewContainer.setSearchMode(SettingsDefaults.SearchBarType.SearchBoxDock, quickbar);
			previewContainer.applyElementColor(ColorSlot.SEARCH_BAR, themeValues.getSlotColor(ColorSlot.SEARCH_BAR));
		} else {
			previewContainer.setSearchMode(SettingsDefaults.SearchBarType.None, null);
		}

		previewContainer.setDockVisible(preferences.isDockEnabled());
		previewContainer.applyThemeFromPrefs();
	}
}
