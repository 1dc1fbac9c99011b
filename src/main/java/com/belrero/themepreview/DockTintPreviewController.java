/*
 * Dock tint preview: the base class sets up the search bar and dock, and then the dock is tinted
 * in the style being previewed.
 */
package com.belrero.themepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrero.AppSettings;
import com.belrero.injection.LayoutIds;

public class DockTintPreviewController extends AbstractQuickbarPreviewController
{
	public DockTintPreviewController(Context context)
	{
		super(context);
	}

	@Override
	public ThemePreviewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
	{
		return new ThemePreviewHolder(inflater.inflate(LayoutIds.view_theme_preview_controller, parent, false));
	}

	@Override
	public void bindItem(ThemePreviewHolder holder, String stringItem)
	{
		super.bindItem(holder, stringItem);

		// Runs after super.bindItem, which ends with applyThemeFromPrefs.
		// AppSettings.dockTintStyleFor turns the row value into a tint style.
		holder.themePreview.setDockTintStyle(AppSettings.dockTintStyleFor(stringItem));
	}
}
