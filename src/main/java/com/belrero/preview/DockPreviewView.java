/*
 * A FrameLayout that shows dock settings in a preview. onFinishInflate looks up the child views by
 * id, and the public setters then change their visibility, backgrounds and tints. Each setter
 * returns without effect while the views it needs are null, including any call made before
 * inflation has finished. The page indicator and the separate dash view are switched together from
 * one style string, and the dock content style chooses between a plain color, a gradient view and
 * a tinted panel resource.
 */
package com.belrero.preview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belrero.R;
import com.belrero.preview.pageindicator.PageIndicatorPreviewView;
import com.belrero.widget.GradientViewThemePreview;

import common.core.graphics.ColorFilterUtil;

public class DockPreviewView extends FrameLayout {

    private PageIndicatorPreviewView pageIndicator;
    private GradientViewThemePreview gradientBackground;
    private View dockContent;
    private View dockIconsContainer;
    private View searchbarPlaceholder;
    private View dashIndicator;

    public DockPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotsBackground(int itemCount, int itemColor) {
        if (dockIconsContainer == null) {
            return;
        }

        // A new dot drawable is made on each call; its dots are laid out once the view gives it
        // bounds.
        dockIconsContainer.setBackground(new DotRowDrawable(getContext(), itemCount, itemColor));
    }

    public void setPageIndicatorState(String style, int color) {
        if (pageIndicator == null || dashIndicator == null) {
            return;
        }

        // Only "off" hides the indicator view; every other style, "dash" included, shows it with
        // the given style and color.
        if ("off".equals(style)) {
            pageIndicator.setVisibility(View.GONE);
        } else  {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setIndicatorStyle(style);
            pageIndicator.setIndicatorColor(color);
        }
        // "dash" additionally shows the dash view, tinted by a color filter on the background it
        // already has.
        if ("dash".equals(style)) {
            dashIndicator.getBackground().setColorFilter(ColorFilterUtil.createColorFilter(color));
            dashIndicator.setVisibility(View.VISIBLE);
        } else {
            dashIndicator.setVisibility(View.GONE);
        }
    }

    public void setDockIconsVisible(boolean visible) {
        if (dockIconsContainer != null) {
            dockIconsContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setDockContentStyle(int styleId, int color) {
        if (dockContent == null || gradientBackground == null) {
            return;
        }

        // Both layers are reset first so that switching styles leaves no earlier background
        // behind; any styleId other than 1 to 3 leaves the dock with no background and the
        // gradient hidden.
        gradientBackground.setVisibility(GONE);
        dockContent.setBackground(null);

        // 1: solid color, 2: gradient, 3: rounded panel
        switch (styleId) {
            case 1:
                dockContent.setBackground(new ColorDrawable(color));
                break;
            case 2:
                gradientBackground.setColor(color);
                gradientBackground.setVisibility(VISIBLE);
                break;
            case 3:
                dockContent.setBackgroundResource(R.drawable.quantum_panel_bitmap_round_top);
                // The filter goes on the drawable that setBackgroundResource has just loaded, so
                // it has to come after that call.
                dockContent.getBackground().setColorFilter(ColorFilterUtil.createColorFilter(color));
                break;
        }
    }

    /**
     * The dock's background in the given style (1 solid, 2 gradient, 3 rounded panel) and color;
     * the background and the content share the same layers.
     */
    public void setDockBackground(int styleId, int color) {
        // Background and content use the same layers, so this forwards to setDockContentStyle.
        setDockContentStyle(styleId, color);
    }

    public void setSearchbarVisible(boolean visible) {
        if (searchbarPlaceholder != null) {
            searchbarPlaceholder.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Read from the default_margin dimension in pixels, independent of the layout's state.
     */
    public int getContentOffset() {
        return getResources().getDimensionPixelSize(R.dimen.default_margin);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so the lookups happen here; until then every field
        // is null.
        super.onFinishInflate();

        dockContent = findViewById(R.id.theme_preview_dock_content);
        dockIconsContainer = findViewById(R.id.theme_preview_dock_icons_container);
        searchbarPlaceholder = findViewById(R.id.theme_preview_dock_searchbar_placeholder);
        dashIndicator = findViewById(R.id.theme_preview_dock_dash_indicator);

        pageIndicator = findViewById(R.id.theme_preview_page_indicator_container);
        gradientBackground = findViewById(R.id.theme_preview_gradient_bg);
    }
}
