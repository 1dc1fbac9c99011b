/*
 * Base adapter for theme preview rows. It inflates the shared preview layout and leaves bindItem
 * to subclasses, which draw on the ThemePreviewView held by the row's holder.
 */
package com.belrero.themepreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.ThemePreviewView;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.item.ItemAdapter;

public abstract class ThemePreviewController extends ItemAdapter<ThemePreviewController.ThemePreviewHolder>
{
	@Override
	public ThemePreviewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
	{
		return new ThemePreviewHolder(inflater.inflate(LayoutIds.view_theme_preview_controller, parent, false));
	}

	public static class ThemePreviewHolder extends RecyclerView.ViewHolder
	{
		public final ThemePreviewView themePreview;

		public ThemePreviewHolder(View itemView)
		{
			super(itemView);
			// Looked up once for each inflated row so that binds can reuse it. A layout without
			// this id leaves it null.
			themePreview = itemView.findViewById(ViewIds.theme_preview_container);
		}
	}
}
