/*
 * Draws a themed preview of a search screen as an inflated LinearLayout. The constructor sets a
 * layered background: a solid fill taken from the theme's colorBackground attribute, under a
 * rounded, outlined panel inset by 16dp. onFinishInflate looks up the child views by id.
 * setThemeColor then recolors those children and the panel from one chosen color, so it may only
 * be called after inflation has finished.
 */
package com.belrero.preview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import app.palette.ColorUtils;
import app.palette.ThemeSettings;

import color.ColorChecks;
import common.core.graphics.ColorFilterUtil;
import app.launcher.LauncherUtils;

import com.belrero.injection.AttrResIds;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.themeattr.ThemeAttributesKt;

import androidx.core.content.ContextCompat;

public class ActionSearchPreviewView extends LinearLayout
{
    private final ThemeSettings theme;
    /**
     * Fixed at two slots to match the two icon ids and the two text ids looked up in
     * onFinishInflate. setThemeColor loops over every slot and expects each one to be filled.
     */
    private final View[] iconViews = new View[2];
    private final View[] textViews = new View[2];
    private TextView inputView;
    private ImageView logoView;
    private ImageView micView;
    private View appsDivider;
    /**
     * Kept as a field because it is the same instance wrapped by the InsetDrawable in the
     * background. setThemeColor edits its fill and stroke directly, and the change appears without
     * the background being rebuilt.
     */
    private final GradientDrawable dividerBackground;

    public ActionSearchPreviewView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);

        final LauncherComponent component = RocketInjector.getComponent(context);
        theme = component.getThemeSettings();

        dividerBackground = createBackground();
        // The local name shadows the field and refers to the inset wrapper. The 16dp is converted
        // to pixels for the current screen density.
        final Drawable dividerBackground =
                new InsetDrawable(this.dividerBackground, (int) LauncherUtils.dpToPx(16, context));
        final Drawable backgroundDrawable =
                new ColorDrawable(ThemeAttributesKt.resolveAttributeColorOrZero(context, AttrResIds.colorBackground));
        // Layer order puts the solid fill underneath and the outlined panel on top.
        final Drawable background = new LayerDrawable(new Drawable[] { backgroundDrawable, dividerBackground });
        setBackground(background);
    }

    private GradientDrawable createBackground()
    {
        final GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(
                getResources().getDimensionPixelSize(DimenRes.default_margin_half));
        // A stroke width equal to the display density is 1dp; for example, density 2.75 truncates
        // to 2 pixels. The initial outline color is derived from the theme's text color.
        background.setStroke((int) getResources().getDisplayMetrics().density, getDividerColor(theme.getTextColor()));
        return background;
    }

    /**
     * A color judged light selects the dark divider resource, and any other color selects the
     * light one.
     */
    private int getDividerColor(@ColorInt final int textColor)
    {
        return ContextCompat.getColor(getContext(),
                ColorChecks.isLightBackground(textColor)
                        ? ColorResources.action_search_divider_color_dark
                        : ColorResources.action_search_divider_color_light);
    }

    public void setThemeColor(@ColorInt final int color)
    {
        // Icons, text placeholders and input text all use the swatch derived from the color. The
        // panel fill and divider use the raw color.
        final int swatchColor = theme.getSwatchColor(color);
        for (final View v : iconViews)
        {
            // Icons are tinted through a color filter on their background drawable, so each icon
            // view must have a non-null background.
            v.getBackground().setColorFilter(ColorFilterUtil.createColorFilter(swatchColor));
        }
        for (final View v : textViews)
        {
            v.setBackgroundColor(swatchColor);
        }

        inputView.setTextColor(swatchColor);
        final ColorStateList iconTint =
                ColorUtils.isTransparentOrNeutral(color) ? null : ColorStateList.valueOf(swatchColor);
        ImageViewCompat.setImageTintList(logoView, iconTint);
        ImageViewCompat.setImageTintList(micView, iconTint);

        dividerBackground.setColor(color);
        // Here the divider color comes from the new panel color, not from the text color used in
        // the constructor. It is applied to both the panel outline and the apps divider.
        final int dividerColor = getDividerColor(color);
        dividerBackground.setStroke((int) getResources().getDisplayMetrics().density, dividerColor);
        appsDivider.setBackgroundColor(dividerColor);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        iconViews[0] = findViewById(ViewIds.preview_icon_1);
        iconViews[1] = findViewById(ViewIds.preview_icon_2);
        textViews[0] = findViewById(ViewIds.preview_text_1);
        textViews[1] = findViewById(ViewIds.preview_text_2);
        inputView = findViewById(ViewIds.preview_search_overlay_input);
        logoView = findViewById(ViewIds.preview_search_overlay_logo);
        micView = findViewById(ViewIds.preview_search_overlay_mic);
        appsDivider = findViewById(ViewIds.preview_search_overlay_apps_divider);
    }
}
