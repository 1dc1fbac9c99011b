/*
 * Pushes the toolbar, optional search bar and bottom navigation clear of the system bars, and
 * sizes two background views to fill the strips they leave. onFinishInflate looks the children up
 * by id and makes a first pass. Later, on API 20 and up, any window insets dispatch whose top or
 * bottom value differs from the stored heights runs applyInsetMargins again. The layoutDirty flag
 * is shared between the two paths: new heights clear it and applying them sets it, so repeated
 * calls with unchanged heights do nothing.
 */
package com.belrero.iconpicker.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrero.injection.ViewIds;

public class FullScreenScrollLayout extends CoordinatorLayout
{
	/**
	 * True once the margins and background sizes match the current statusBarHeight and
	 * navbarHeight; applyInsetMargins returns early while it stays true.
	 */
	private boolean layoutDirty;
	private int statusBarHeight;
	private int navbarHeight;
	private View statusBarBackground;
	private View navbarBackground;
	private View bottomNav;
	private View toolbar;
	private View searchBar;

	public FullScreenScrollLayout(Context context)
	{
		super(context);
		if (Build.VERSION.SDK_INT >= 20)
		{
			setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
			{
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
				{
					if (Build.VERSION.SDK_INT >= 20)
					{
						// Only the top and bottom insets are used. For example, top 72 and bottom
						// 126 give a 72 px status bar strip and toolbar margin, and a 126 px
						// navbar strip and bottom margin.
						int insetStatusBar = insets.getSystemWindowInsetTop();
						int insetBottom = insets.getSystemWindowInsetBottom();
						if(statusBarHeight != insetStatusBar || navbarHeight != insetBottom)
						{
							statusBarHeight = insetStatusBar;
							navbarHeight = insetBottom;
							// Clearing the flag first lets applyInsetMargins run again for the new
							// heights.
							layoutDirty = false;
							applyInsetMargins();
						}
						// Children then receive zeroed system window insets, so only this layout
						// offsets content for the system bars.
						return insets.consumeSystemWindowInsets();
					}
					else
					{
						return insets;
					}

				}
			});
		}
	}

	public FullScreenScrollLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (Build.VERSION.SDK_INT >= 20)
		{
			setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
			{
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
				{
					if (Build.VERSION.SDK_INT >= 20)
					{
						int insetStatusBar = insets.getSystemWindowInsetTop();
						int insetBottom = insets.getSystemWindowInsetBottom();
						if(statusBarHeight != insetStatusBar || navbarHeight != insetBottom)
						{
							statusBarHeight = insetStatusBar;
							navbarHeight = insetBottom;
							layoutDirty = false;
							applyInsetMargins();
						}
						return insets.consumeSystemWindowInsets();
					}
					else
					{
						return insets;
					}

				}
			});
		}
	}

	public FullScreenScrollLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		if (Build.VERSION.SDK_INT >= 20)
		{
			setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
			{
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
				{
					if (Build.VERSION.SDK_INT >= 20)
					{
						int insetStatusBar = insets.getSystemWindowInsetTop();
						int insetBottom = insets.getSystemWindowInsetBottom();
						if(statusBarHeight != insetStatusBar || navbarHeight != insetBottom)
						{
							statusBarHeight = insetStatusBar;
							navbarHeight = insetBottom;
							layoutDirty = false;
							applyInsetMargins();
						}
						return insets.consumeSystemWindowInsets();
					}
					else
					{
						return insets;
					}

				}
			});
		}
	}

	private void applyInsetMargins()
	{
		if(layoutDirty)
			return;

		// Without either bar there is nothing to offset, and the flag stays clear so a later call
		// can still apply the margins.
		if(toolbar == null && bottomNav == null)
			return;
		layoutDirty = true;

		if(toolbar != null)
		{
			// The background gets a new height equal to the status bar inset and a Behavior that
			// copies the toolbar's vertical translation.
			CoordinatorLayout.LayoutParams tcp = new CoordinatorLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
			tcp.setBehavior(new SystemBarBackground.Behavior(toolbar.getId()));
			statusBarBackground.setLayoutParams(tcp);
			// Margins are changed in place on the existing params; the requestLayout at the end
			// makes them take effect.
			ViewGroup.MarginLayoutParams tLP = (ViewGroup.MarginLayoutParams)toolbar.getLayoutParams();
			tLP.topMargin = statusBarHeight;
			if(searchBar != null)
			{
				ViewGroup.MarginLayoutParams sbLP = (ViewGroup.MarginLayoutParams)searchBar.getLayoutParams();
				sbLP.topMargin = statusBarHeight;
			}
		}

		if(bottomNav != null)
		{
			CoordinatorLayout.LayoutParams tcp = new CoordinatorLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, navbarHeight);
			tcp.setBehavior(new SystemBarBackground.Behavior(bottomNav.getId()));
			// Bottom gravity pins the navbar background to the lower edge.
			tcp.gravity = Gravity.BOTTOM;
			navbarBackground.setLayoutParams(tcp);

			ViewGroup.MarginLayoutParams nLP = (ViewGroup.MarginLayoutParams)bottomNav.getLayoutParams();
			nLP.bottomMargin = navbarHeight;
		}

		requestLayout();
	}

	public int getNavbarHeight()
	{
		return navbarHeight;
	}

	public int getStatusBarHeight()
	{
		return statusBarHeight;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		toolbar = findViewById(ViewIds.toolbar);
		searchBar = findViewById(ViewIds.fullscreen_scroll_search_bar);
		bottomNav = findViewById(ViewIds.fullscreen_scroll_bottom_nav);
		statusBarBackground = findViewById(ViewIds.fullscreen_scroll_status_bar_bg);
		navbarBackground = findViewById(ViewIds.fullscreen_scroll_navbar_bg);
		// Runs with the heights known so far, which are zero before any insets arrive; a later
		// insets change clears the flag and applies the margins again.
		applyInsetMargins();
	}
}
