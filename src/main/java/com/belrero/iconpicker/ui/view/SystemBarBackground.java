/*
 * Plain view painted with the theme's primary color, used as a strip behind a system bar. Its
 * nested Behavior ties it to one sibling by id. Whenever that sibling moves inside the
 * CoordinatorLayout, the strip copies the sibling's vertical translation and slides with it.
 */
package com.belrero.iconpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.launcher.LauncherUtils;

public class SystemBarBackground extends View
{
	public SystemBarBackground(Context context)
	{
		super(context);
		setBackgroundColor(LauncherUtils.getThemeColorPrimary(getContext().getTheme()));
	}

	public SystemBarBackground(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(LauncherUtils.getThemeColorPrimary(getContext().getTheme()));
	}

	public SystemBarBackground(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setBackgroundColor(LauncherUtils.getThemeColorPrimary(getContext().getTheme()));
	}

	public SystemBarBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		setBackgroundColor(LauncherUtils.getThemeColorPrimary(getContext().getTheme()));
	}

	public static class Behavior extends CoordinatorLayout.Behavior<SystemBarBackground>
	{
		private int targetId;

		public Behavior(int targetId)
		{
			this.targetId = targetId;
		}

		/**
		 * Only the view whose id was given at construction counts as a dependency.
		 */
		@Override
		public boolean layoutDependsOn(CoordinatorLayout parent, SystemBarBackground child, View dependency)
		{
			return dependency.getId() == targetId;
		}

		@Override
		public boolean onDependentViewChanged(CoordinatorLayout parent, SystemBarBackground child, View dependency)
		{
			// Returning true reports that the child's position changed.
			child.setTranslationY(dependency.getTranslationY());
			return true;
		}
	}
}
