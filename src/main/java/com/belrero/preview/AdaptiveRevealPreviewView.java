/*
 * Plays a looping tutorial preview over a wallpaper with badged icons on the left and right,
 * alternating between them. For each side it shows a finger hint, then a touch hint, then a reveal
 * of the icon's background colour with a full-size copy of the icon on top, before fading the
 * reveal layer and switching sides. Each side is a PreviewPage that bundles its icon with two hint
 * images laid over it. Attaching calls cyclePages, which switches currentPage and posts the three
 * steps at 550, 800 and 1200 ms. The reveal animator's listener calls fadeOutPreview, whose fade
 * end calls cyclePages again, and pendingCallbacks keeps the posted steps so a switch or detach
 * can remove them.
 */
package com.belrero.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrero.AppSettings;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StyleableRes;
import com.belrero.reveal.RevealAnimator;
import com.belrero.reveal.RevealView;

import d.g.d.a;
import d.g.l.t;

import common.core.graphics.BitmapUtils;
import adaptiveicon.IconLayers;
import app.badge.BaseBadgeDrawable;
import app.badge.ScaledBadgeDrawable;
import app.launcher.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveRevealPreviewView extends FrameLayout {
    /**
     * When true, initViews adds an upward arrow at the bottom centre; it must be read from
     * attributes before initViews runs.
     */
    boolean showPageIndicator = true;
    /**
     * Multiplies both the launcher icon size and the hint margins.
     */
    float iconScale = 1f;
    /**
     * Fraction of the icon size used as each side icon's left and right margin.
     */
    float offsetScale = 0.5f;
    private Rect bounds;
    /**
     * Runnables posted by cyclePages that cancelCallbacks can still remove.
     */
    private List<Runnable> pendingCallbacks = new ArrayList();
    /**
     * Page whose hints and reveal are currently playing; null until the first cyclePages call.
     */
    private PreviewPage currentPage;
    private PreviewPage pageA = new PreviewPage();
    private PreviewPage pageB = new PreviewPage();
    private ImageView revealIcon;
    private RevealView revealView;
    private RevealAnimator revealAnimator;
    private AppSettings settings;

    /**
     * Groups a side icon with the two hint images placed over it; only the current page's hints
     * are made visible.
     */
    static class PreviewPage {
        private ImageView icon;
        private ImageView touch;
        private ImageView finger;
    }

    public AdaptiveRevealPreviewView(Context context) {
        this(context, null);
    }

    public AdaptiveRevealPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveRevealPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            // Read before initViews, because initViews uses all three values to build the
            // children.
            TypedArray styled = context.obtainStyledAttributes(attrs, StyleableRes.AdaptiveRevealPreviewView);
            showPageIndicator = styled.getBoolean(StyleableRes.AdaptiveRevealPreviewView_showPageIndicator, showPageIndicator);
            iconScale = styled.getFloat(StyleableRes.AdaptiveRevealPreviewView_iconPreviewIconScale, iconScale);
            offsetScale = styled.getFloat(StyleableRes.AdaptiveRevealPreviewView_iconPreviewOffsetScale, offsetScale);
            styled.recycle();
        }

        initViews();
    }

    /**
     * Attached to the reveal animator, so a finished or cancelled reveal always goes on to
     * fadeOutPreview.
     */
    private class ResetListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            fadeOutPreview();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            fadeOutPreview();
        }
    }

    private Drawable createIconDrawable(IconLayers iconLayers) {
        return new ScaledBadgeDrawable(iconLayers, getContext(), 1);
    }

    private ImageView createIconView(int size, int gravity, int marginWidth) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.rightMargin = marginWidth;
        layoutParams.leftMargin = marginWidth;
        layoutParams.gravity = gravity;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private ImageView createBadgedIcon(int size, int gravity, IconLayers iconLayers) {
        // Margins scale with offsetScale; with a 96 px icon and the default 0.5, the icon sits 48
        // px in from its side.
        ImageView imageView = createIconView(size, gravity | Gravity.CENTER_VERTICAL, (int) (size * offsetScale));
        imageView.setImageDrawable(createAdaptiveDrawable(iconLayers));
        // Keeps the layers so showRevealIcon can read the colour and rebuild the drawable from the
        // page's icon.
        imageView.setTag(iconLayers);
        return imageView;
    }

    @SuppressLint("RtlHardcoded")
    private ImageView createPageHint(ImageView iconView, int drawable) {
        ImageView touch = new ImageView(getContext());
        touch.setScaleType(ImageView.ScaleType.FIT_CENTER);
        touch.setImageDrawable(getResources().getDrawable(drawable));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(lp.width, lp.height);
        layoutParams.gravity = lp.gravity;
        // With vertical centring, this top margin moves the hint down by twice default_margin
        // times iconScale; with a 16 px margin and scale 1, that is 32 px.
        layoutParams.topMargin = (int) ((2 * getResources().getDimensionPixelSize(DimenRes.default_margin)) * iconScale);
        layoutParams.leftMargin = lp.leftMargin;
        layoutParams.rightMargin = lp.rightMargin;
        // Adds one more scaled default_margin on the side the gravity names, moving the hint
        // further in; the compound assignment truncates the scaled float back to int.
        if ((layoutParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            layoutParams.rightMargin += getResources().getDimensionPixelSize(DimenRes.default_margin) * iconScale;
        }
        if ((layoutParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            layoutParams.leftMargin += getResources().getDimensionPixelSize(DimenRes.default_margin) * iconScale;
        }
        touch.setLayoutParams(layoutParams);
        // Hints start GONE and are shown only by showFingerHint and showTouchHint.
        touch.setVisibility(View.GONE);
        return touch;
    }

    private Drawable createAdaptiveDrawable(IconLayers iconLayers) {
        int scale = settings.getIconShape();
        return new BaseBadgeDrawable(iconLayers, getContext(), scale);
    }

    /**
     * Renders the foreground drawable to a size by size bitmap and pairs it with the colour
     * resolved from bgColor; a drawable that cannot be loaded throws NotFoundException naming the
     * resource.
     */
    private IconLayers loadIcon(int iconId, int bgColor, int size) {
        Drawable icon = a.c(getContext(), iconId);
        if(icon == null) {
            throw new Resources.NotFoundException(getResources().getResourceName(iconId));
        }
        Bitmap iconBg = BitmapUtils.drawableToBitmap(icon, size, size);
        int bgTintColor = a.a(getContext(), bgColor);
        return new IconLayers(iconBg, bgTintColor);
    }

    /**
     * cyclePages calls this before posting the next page's steps, and detach calls it to drop any
     * step still pending.
     */
    private void cancelCallbacks() {
        for(Runnable runnable : pendingCallbacks) {
            this.removeCallbacks(runnable);
        }
        pendingCallbacks.clear();
    }

    private ImageView createGradientOverlay() {
        // A full-height strip 40 dp wide on the left edge; its gradient image is stretched with
        // FIT_XY and tinted by multiplying with the preview background colour.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) LauncherUtils.dpToPx(40f, getContext()), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.LEFT;
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(DrawableIds.alpha_gradient_left_to_right);
        imageView.setColorFilter(a.a(getContext(), ColorResources.ad_reveal_banner_preview_background), PorterDuff.Mode.MULTIPLY);
        return imageView;
    }

    /**
     * Bottom-centred arrow, held half a default margin above the bottom edge.
     */
    private ImageView createArrowIndicator() {
        ImageView indicator = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenRes.default_margin_half);
        indicator.setLayoutParams(layoutParams);
        indicator.setImageResource(DrawableIds.ic_keyboard_arrow_up_white_24dp);
        return indicator;
    }

    private RevealView createRevealContainer() {
        RevealView container = new RevealView(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    private ImageView createWallpaperView() {
        ImageView wallpaper = new ImageView(getContext());
        wallpaper.setScaleType(ImageView.ScaleType.CENTER_CROP);
        wallpaper.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        wallpaper.setImageResource(DrawableIds.wallpaper_placeholder);
        return wallpaper;
    }

    /**
     * Hides the current page's hints at once, then fades the reveal layer to 0 over 650 ms.
     */
    private void fadeOutPreview() {
        if (currentPage != null) {
            currentPage.finger.setVisibility(View.GONE);
            currentPage.touch.setVisibility(View.GONE);
        }
        // The end action chains the loop: each completed fade starts the next page.
        revealView.animate().alpha(0f).setDuration(650).withEndAction(()->cyclePages()).start();
    }

    private void showFingerHint() {
        // Shows the finger hint fading in over 200 ms; skipped when t.v(this) is false or no page
        // is current.
        if(!t.v(this) || currentPage == null) {
            return;
        }
        Runnable r = ()->showFingerHint();
        pendingCallbacks.remove(r);
        currentPage.finger.setVisibility(View.VISIBLE);
        currentPage.finger.setImageDrawable(getResources().getDrawable(DrawableIds.vic_finger_no_touch));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(200);
        currentPage.finger.startAnimation(alphaAnimation);
    }

    private void showRevealIcon() {
        // Uses the same guard as the hint steps.
        if(!t.v(this) || currentPage == null) {
            return;
        }
        Runnable r = ()->showRevealIcon();
        pendingCallbacks.remove(r);
        // Undoes the alpha of 0 left by fadeOutPreview.
        revealView.setAlpha(1f);
        IconLayers iconLayers = (IconLayers) currentPage.icon.getTag();
        revealView.setRevealColor(iconLayers.getBackgroundColor());
        revealIcon.setImageDrawable(createIconDrawable(iconLayers));
        // revealView fills this view, so the icon's box in this view's coordinates is also its box
        // inside revealView.
        bounds.set(currentPage.icon.getLeft(), currentPage.icon.getTop(), currentPage.icon.getRight(), currentPage.icon.getBottom());
        revealAnimator.reveal(bounds, 0.34f);
    }

    private void showTouchHint() {
        // Fades the touch hint in over 300 ms at the same spot where the finger hint is already
        // showing.
        if(!t.v(this) || currentPage == null) {
            return;
        }
        Runnable r = ()->showTouchHint();
        pendingCallbacks.remove(r);
        currentPage.touch.setVisibility(View.VISIBLE);
        currentPage.touch.setImageDrawable(getResources().getDrawable(DrawableIds.vic_touch_app));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        currentPage.touch.startAnimation(alphaAnimation);
    }

    private void cyclePages() {
        // Returns at once when t.v(this) is false, which ends the loop until the next attach.
        if(!t.v(this)) {
            return;
        }
        // Alternates pages; the first call finds currentPage null, which is not pageA, so pageA
        // plays first.
        currentPage = (currentPage == pageA ? pageB : pageA);
        // Cancelling before posting means no step left over from the previous page can fire on the
        // new one.
        cancelCallbacks();
        // Delays are measured from this call: finger hint at 550 ms, touch hint 250 ms later at
        // 800 ms, and reveal at 1200 ms.
        Runnable r1 = ()->showFingerHint();
        pendingCallbacks.add(r1);
        this.postDelayed(r1, 550);
        Runnable r2 = ()-> showTouchHint();
        pendingCallbacks.add(r2);
        this.postDelayed(r2, 800);
        Runnable r3 = ()->showRevealIcon();
        pendingCallbacks.add(r3);
        this.postDelayed(r3, 1200);
    }

    @SuppressLint("RtlHardcoded")
    void initViews() {
        // Children are added bottom to top: wallpaper, optional arrow, each icon followed by its
        // hints, the reveal layer, then the gradient strip.
        addView(createWallpaperView());

        if(showPageIndicator) {
            addView(createArrowIndicator());
        }

        LauncherComponent component = RocketInjector.getComponent(getContext());

        // Assigned before the icons are built, because createAdaptiveDrawable reads it.
        settings = component.getAppSettings();

        // Launcher icon size scaled by iconScale; for example, 96 × 0.75 = 72.
        int iconSize = (int) (component.getAppItemInfo().getIconSize() * iconScale);

        // The icon bitmap is rendered at twice the icon view's size, 144 px for a 72 px view.
        IconLayers iconYoutube = loadIcon(DrawableIds.ic_launcher_google_youtube_fg, ColorResources.ic_launcher_google_youtube_bg, iconSize*2);
        pageA.icon = createBadgedIcon(iconSize, Gravity.LEFT, iconYoutube);
        addView(pageA.icon);
        // Each hint is built after its icon, because createPageHint copies the icon's layout
        // params.
        pageA.finger = createPageHint(pageA.icon, DrawableIds.vic_finger_no_touch);
        addView(pageA.finger);
        pageA.touch = createPageHint(pageA.icon, DrawableIds.vic_touch_app);
        addView(pageA.touch);

        IconLayers iconFacebook = loadIcon(DrawableIds.ic_launcher_apps_facebook_fg, ColorResources.ic_launcher_apps_facebook_bg, iconSize*2);
        pageB.icon = createBadgedIcon(iconSize, Gravity.RIGHT, iconFacebook);
        addView(pageB.icon);
        pageB.finger = createPageHint(pageB.icon, DrawableIds.vic_finger_no_touch);
        addView(pageB.finger);
        pageB.touch = createPageHint(pageB.icon, DrawableIds.vic_touch_app);
        addView(pageB.touch);

        revealView = createRevealContainer();
        // Same size as the side icons, with no gravity flags and no margins.
        revealIcon = createIconView(iconSize, 0, 0);
        revealView.addView(revealIcon);
        addView(revealView);

        // Added after the reveal layer, so the gradient strip stays above it.
        addView(createGradientOverlay());

        bounds = new Rect();
        revealAnimator = new RevealAnimator(revealView, revealIcon);
        revealAnimator.setAnimatorListener(new ResetListener());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the cycle on every attach.
        cyclePages();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending hint and reveal steps.
        cancelCallbacks();
    }
}
