/*
 * Recolors a toolbar to a given ARGB color. applyToolbarStyle is the entry point: it tints the
 * background through ColorFilterAnimator, then passes one tint derived by resolveTintColor to
 * applyTint (menu, overflow and image-button icons, through the injected QuickBarUtils) and to
 * updateSearchLogo (which of two search views to show). The search views are looked up in
 * onFinishInflate, so styling must happen after inflation. A view set with setInterceptorView
 * takes over every touch on the toolbar.
 */
package com.belrero;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import app.launcher.AnimatorHelper;

import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.theme.ScrimColorsKt;
import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.QuickbarItemList;
import com.belrero.quickbar.shading.QuickBarUtils;
import com.belrero.util.ColorFilterAnimator;

import common.core.graphics.ColorFilterUtil;

public class StandaloneToolbar extends Toolbar {
    /**
     * One interpolator instance shared by all toolbars.
     */
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * Set by RocketInjector in the constructor; every tinting path goes through it.
     */
    @Inject QuickBarUtils iconTinter;

    ImageView searchButtonWide;
    ImageView searchButtonLetter;
    View searchButtonContainer;

    ColorFilterAnimator backgroundTinter = new ColorFilterAnimator(false);
    /**
     * Holds the last non-null tint as a color filter; updateSearchLogo uses it as the layer paint
     * of the visible search button.
     */
    private Paint tintPaint = new Paint();

    /**
     * Fades the toolbar's alpha from 1 to 0 over 200 ms, with an accelerating curve.
     */
    private final ObjectAnimator fadeAnimator;

    /**
     * When non-null, all touches go to this view instead of the toolbar's children.
     */
    private View interceptorView;

    public StandaloneToolbar(Context context) {
        this(context, null);
    }

    public StandaloneToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandaloneToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        fadeAnimator = AnimatorHelper.createAnimator(this, "alpha", 1.0f, 0.0f);
        configureFadeAnimator(fadeAnimator, this);

        // Injection runs after super, so iconTinter is set before any styling call made on the
        // built toolbar.
        RocketInjector.getComponent(getContext()).inject(this);
    }

    private static void configureFadeAnimator(ObjectAnimator animator, final View view) {
        animator.setInterpolator(accelerateInterpolator);
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade ends, the view draws through a software layer.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        });
    }

    /**
     * Walks the direct children once: each ActionMenuItemView is tinted along with the quickbar
     * entry whose id matches its menu item, or none when the list is null. An
     * AppCompatImageButton, matched by its simple class name, gets its drawable replaced by a
     * tinted copy. A null tintColor is passed on unchanged to the tinter.
     */
    private void applyTint(Integer tintColor, QuickbarItemList quickbarItems) {
        if(tintColor != null) {
            // A null tint leaves the previous filter in tintPaint; updateSearchLogo then avoids
            // the paint by not using a hardware layer.
            tintPaint.setColorFilter(ColorFilterUtil.createColorFilter(tintColor));
        }

        int toolbarChildCount = this.getChildCount();

        for(int i = 0; i < toolbarChildCount; ++i) {
            View view = this.getChildAt(i);

            String className = view.getClass().getSimpleName();

            if(view instanceof ActionMenuView) {
                ActionMenuView menuView = (ActionMenuView) view;
                int menuItemCount = menuView.getChildCount();

                // The overflow icon is only rebuilt when the menu view has at least one child.
                if (menuItemCount > 0) {
                    for (int j = 0; j < menuItemCount; ++j) {
                        View menuChild = menuView.getChildAt(j);

                        if (menuChild != null && menuChild instanceof ActionMenuItemView) {
                            ActionMenuItemView menuItemView = (ActionMenuItemView) menuChild;
                            MenuItem menuItem = menuItemView.getItemData();

                            QuickbarItemInfo info = (quickbarItems != null) ? quickbarItems.findById(menuItem.getItemId()) : null;
                            iconTinter.handleMenuItem(this.getContext(), menuItem, info, tintColor);
                        }
                    }

                    if(quickbarItems != null) {
                        QuickbarItemInfo overflowInfo = quickbarItems.findByFlag(32);
                        Drawable overflowIcon = this.getOverflowIcon();
                        if (overflowInfo != null && overflowIcon != null) {
                            // mutate() keeps the rebuilt icon from changing state shared with
                            // other users of the same drawable.
                            this.setOverflowIcon(iconTinter.buildDrawable(this.getContext(), overflowIcon.mutate(), overflowInfo.flags, overflowInfo.extraFlags, tintColor, true));
                        }
                    }
                }
            }
            else if(className.equals("AppCompatImageButton")) {
                // The class-name match alone does not ensure an ImageView, so the cast is guarded.
                if(view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    Drawable imageDrawable = imageView.getDrawable();
                    if (imageDrawable != null) {
                        imageView.setImageDrawable(iconTinter.applyTint(imageDrawable, tintColor));
                    }
                }
            }
        }
    }

    /**
     * Icons with these three ids are never drawn through the tint paint.
     */
    private boolean isGoogleColorIcon(int iconRes) {
        return ((iconRes == DrawableIds.ic_searchbox_google_color) ||
                (iconRes == DrawableIds.ic_google_g_color) ||
                (iconRes == DrawableIds.vic_search_colored));
    }

    /**
     * Icons with these three ids go to the wide button; every other id goes to the letter button.
     */
    private boolean isGoogleMonochromeIcon(int iconRes) {
        return ((iconRes == DrawableIds.ic_searchbox_google_color) ||
                (iconRes == DrawableIds.ic_searchbox_google_no_color) ||
                (iconRes == DrawableIds.ic_searchbox_google_legacy));
    }

    /**
     * Returns the scrim color derived from the given color when its alpha exceeds 170.
     *
     * @param argbColor ARGB color of the toolbar.
     * @return Color to tint icons, or null if icons should not be tinted.
     */
    Integer resolveTintColor(int argbColor) {
        // Shifting by 24 and masking gives the alpha byte: 0xCC336699 has alpha 204, above 170, so
        // its scrim color is returned; 0x80336699 has alpha 128, so icons are not tinted.
        return ((argbColor >> 24) & 0xFF) > 170 ? Integer.valueOf(ScrimColorsKt.getScrimColor(argbColor)) : null;
    }

    /**
     * Hides both buttons first, so at most one is visible afterwards; it returns early when the
     * list is null or has no search item.
     */
    public void updateSearchLogo(QuickbarItemList quickbarItems, int argbColor) {
        Integer tintColor = resolveTintColor(argbColor);
        hideSearchButtons();

        QuickbarItemInfo searchItem = (quickbarItems != null) ?
                quickbarItems.findGoogleSearch() : null;

        if (searchItem == null) {
            // Icon is already hidden in hideSearchButtons but we still need to bail out here.
            return;
        }

        Integer iconRes = searchItem.getDrawableResId();
        // A null drawable id leaves both buttons hidden, but the container margin is still
        // updated.
        if (iconRes != null) {
            boolean showColorButton = isGoogleMonochromeIcon(iconRes);
            ImageView button = showColorButton ? searchButtonWide : searchButtonLetter;
            button.setVisibility(View.VISIBLE);
            button.setImageResource(iconRes);

            // With no tint, or for an already-colored icon, the button draws normally; otherwise a
            // hardware layer applies tintPaint's filter to the whole button.
            if (tintColor == null || isGoogleColorIcon(iconRes)) {
                button.setLayerType(View.LAYER_TYPE_NONE, null);
            } else {
                button.setLayerType(View.LAYER_TYPE_HARDWARE, tintPaint);
            }
        }


        // quickbarItems is non-null here because a null list returns at the search-item check; the
        // left margin depends on whether a hamburger item exists.
        Toolbar.LayoutParams searchButtonContainerLayoutParams = (Toolbar.LayoutParams) searchButtonContainer.getLayoutParams();
        searchButtonContainerLayoutParams.leftMargin = getResources().getDimensionPixelSize(
                quickbarItems.findHamburger() != null
                        ? DimenRes.quickbar_search_logo_with_hamburger_left_margin
                        : DimenRes.quickbar_search_logo_without_hamburger_left_margin
        );
        searchButtonContainer.setLayoutParams(searchButtonContainerLayoutParams);
    }

    /**
     * Without a background drawable it returns before any tinting, so icons and the search logo
     * keep their previous state.
     */
    public void applyToolbarStyle(QuickbarItemList quickbarItems, int argbColor, boolean animate) {
        if (quickbarItems != null) {
            quickbarItems.firstItemKey();
        }
        Drawable background = getBackground();
        if (background == null) {
            return;
        }

        // The background takes the full color, animated if asked, while the icons get only the
        // derived scrim tint.
        backgroundTinter.setColor(background, argbColor, animate);
        applyTint(resolveTintColor(argbColor), quickbarItems);
        updateSearchLogo(quickbarItems, argbColor);
    }

    public void hideSearchButtons() {
        // GONE also removes the buttons from layout, not just from view.
        searchButtonWide.setVisibility(View.GONE);
        searchButtonLetter.setVisibility(View.GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        searchButtonWide = findViewById(ViewIds.standalone_search_button_wide);
        searchButtonLetter = findViewById(ViewIds.standalone_search_button_letter);
        searchButtonContainer = findViewById(ViewIds.standalone_search_button_container);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptorView != null) {
            // Claiming every event here keeps the children from receiving touches while an
            // interceptor is set.
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptorView != null) {
            // The interceptor's return value decides whether later events in the same gesture keep
            // arriving.
            return interceptorView.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setInterceptorView(View interceptorView) {
        this.interceptorView = interceptorView;
    }


    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);


        // A null icon only clears through super; there is no view to adjust.
        if(icon == null) return;

        final int toolbarChildCount = this.getChildCount();

        for (int i = 0; i < toolbarChildCount; ++i) {
            View view = this.getChildAt(i);
            // Matches by drawable identity to find the child that super created to show this exact
            // icon.
            if (view instanceof ImageView && ((ImageView) view).getDrawable() == icon) {
                // Found the view showing the new icon: align it to the start, vertically centered
                final Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

                // Size the drawable to the toolbar item height
                final int size = getResources().getDimensionPixelSize(DimenRes.toolbar_item_height);
                // Square bounds at the toolbar item height; the same drawable instance is shown,
                // so the size applies on the next layout.
                icon.setBounds(0, 0, size, size);

                // Needed so the changed gravity and size take effect.
                view.requestLayout();
                break;
            }
        }

    }

}
