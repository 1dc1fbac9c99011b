/*
 * Runs a looping preview in which two badged launcher icons on a wallpaper take turns being
 * revealed. After a 1200 ms pause, the current icon's background colour is revealed from its
 * bounds with a full-size copy of the icon on top. The reveal layer then fades out while that icon
 * fades and the other one fades in. Attaching starts the loop through swapAndSchedule; the
 * RevealAnimator listener hands control to startFadeAnimation, whose end listener calls
 * swapAndSchedule again. frontIcon is the shared state naming the icon in focus, and
 * pendingCallbacks holds delayed posts so detaching can remove them.
 */
package com.belrero.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrero.AppSettings;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.reveal.RevealAnimator;
import com.belrero.reveal.RevealView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import common.core.graphics.BitmapUtils;
import adaptiveicon.IconLayers;
import app.badge.BaseBadgeDrawable;
import app.badge.ScaledBadgeDrawable;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveRevealPreviewIconView extends FrameLayout {
    /**
     * Reused rectangle holding the front icon's layout box for each reveal, so no Rect is
     * allocated per cycle.
     */
    private Rect bounds;
    private ImageView backIcon;
    private ImageView frontIcon;
    /**
     * Full-size icon centred inside revealView; it gets a fresh drawable built from the front
     * icon's layers before each reveal.
     */
    private ImageView innerIcon;
    /**
     * Right-hand icon; it starts fully transparent and alternates with backIcon as the front icon.
     */
    private ImageView thirdIcon;
    /**
     * Half the smaller declared layout dimension, or 0 without attributes; initViews replaces it
     * with the launcher icon size when it is not positive or exceeds that size.
     */
    private int iconSize;
    private RevealView revealView;
    private RevealAnimator revealAnimator;
    private AppSettings settings;
    /**
     * Runnables posted with postDelayed that have not run yet; each removes itself when it runs,
     * and cancelCallbacks removes the rest from the message queue.
     */
    private List<Runnable> pendingCallbacks = new ArrayList();

    public AdaptiveRevealPreviewIconView(Context context) {
        this(context, null);
    }

    public AdaptiveRevealPreviewIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveRevealPreviewIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            // getLayoutDimension returns the MATCH_PARENT (-1) or WRAP_CONTENT (-2) constants
            // unchanged, so either one makes the minimum below negative.
            TypedArray styled = context.obtainStyledAttributes(attrs, new int[] {
                    android.R.attr.layout_width,
                    android.R.attr.layout_height
            });

            // For 400 by 240 pixels this gives min(400, 240) / 2 = 120; a zero or negative result
            // is caught by the range check in initViews.
            iconSize = Math.min(
                    styled.getLayoutDimension(0, -1),
                    styled.getLayoutDimension(1, -1)) / 2;
            styled.recycle();
        }
        // Must run after the attributes are read, because initViews clamps the iconSize set above.
        initViews();
    }

    /**
     * Attached to the reveal animator, so every reveal, whether finished or cancelled, moves on to
     * the fade step.
     */
    private class FadeCycleListener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(Animator animation) {
            startFadeAnimation();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            startFadeAnimation();
        }
    }

    private Drawable createIconDrawable(IconLayers iconLayers) {
        return new ScaledBadgeDrawable(iconLayers, getContext(),1);
    }

    /**
     * The margin on the side named by the gravity is what pushes the view inward from that edge;
     * the opposite margin has no effect for a side gravity.
     */
    private ImageView createIconView(int size, int gravity, int margins) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.rightMargin = margins;
        layoutParams.leftMargin = margins;
        layoutParams.gravity = gravity;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private ImageView createBadgedIcon(int size, int gravity, IconLayers iconLayers) {
        // Centres vertically and uses half the view size as the margin, so an 80 px icon sits 40
        // px in from its side.
        ImageView imageView = createIconView(size, gravity | Gravity.CENTER_VERTICAL, size/2);
        imageView.setImageDrawable(createAdaptiveDrawable(iconLayers));
        // The tag keeps the icon layers so revealCurrentIcon can rebuild the reveal colour and
        // drawable from whichever view is in front.
        imageView.setTag(iconLayers);
        return imageView;
    }

    private Drawable createAdaptiveDrawable(IconLayers iconLayers) {
        // Reads settings, which initViews assigns before building any badged icon; the icon shape
        // setting is passed as the drawable's third argument.
        int scale = settings.getIconShape();
        return new BaseBadgeDrawable(iconLayers, getContext(), scale);
    }

    private IconLayers loadIcon(int iconId, int bgColor, int size) {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconId);
        // A drawable that cannot be loaded fails construction with an exception naming the
        // resource, rather than leaving an empty icon.
        if(icon == null) {
            throw new Resources.NotFoundException(getResources().getResourceName(iconId));
        }
        // The foreground is rasterised at size by size pixels and paired with the colour resolved
        // from the bgColor resource.
        Bitmap iconBg = BitmapUtils.drawableToBitmap(icon, size, size);
        int bgTintColor = ContextCompat.getColor(getContext(), bgColor);
        return new IconLayers(iconBg, bgTintColor);
    }

    /**
     * Called on detach so that no queued reveal runs against a detached view.
     */
    private void cancelCallbacks() {
        for(Runnable runnable : pendingCallbacks) {
            this.removeCallbacks(runnable);
        }
        pendingCallbacks.clear();
    }

    private RevealView createRevealView() {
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
     * Fades the front icon out, the other icon in and the reveal layer out together over 650 ms.
     * The other icon is chosen by the same comparison swapAndSchedule uses, so it is the one that
     * becomes front next.
     */
    private void startFadeAnimation() {
        AnimatorSet animatorSet = new AnimatorSet().setDuration(650);
        ArrayList<Animator> list = new ArrayList<>();
        list.add(ObjectAnimator.ofFloat(frontIcon, "alpha", 0f));
        list.add(ObjectAnimator.ofFloat(frontIcon == backIcon ? thirdIcon : backIcon, "alpha", 1f));
        list.add(ObjectAnimator.ofFloat(revealView, "alpha", 0f));
        animatorSet.playTogether(list);
        // Both end and cancel continue the loop, so a cancelled fade still advances to the next
        // icon.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                swapAndSchedule();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                swapAndSchedule();
            }
        });
        animatorSet.start();
    }

    private void revealCurrentIcon() {
        // Skipped when detached, or before the first swap has chosen a front icon.
        if(!ViewCompat.isAttachedToWindow(this) || frontIcon == null) {
            return;
        }
        // Restores the reveal layer, which the previous fade left at alpha 0.
        revealView.setAlpha(1f);
        IconLayers iconLayers = (IconLayers)frontIcon.getTag();
        revealView.setRevealColor(iconLayers.getBackgroundColor());
        innerIcon.setImageDrawable(createIconDrawable(iconLayers));
        // revealView fills this view, so the front icon's box in this view's coordinates also
        // locates it inside revealView.
        bounds.set(frontIcon.getLeft(), frontIcon.getTop(), frontIcon.getRight(), frontIcon.getBottom());
        revealAnimator.reveal(bounds, 0.5f);
    }

    private void swapAndSchedule() {
        // Stops the loop once detached, since nothing reschedules it until the next attach.
        if(!ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        // Flips between the two icons; on the first call frontIcon is null, which is not backIcon,
        // so backIcon comes first.
        frontIcon = (frontIcon == backIcon ? thirdIcon : backIcon);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Drops itself from the list when it runs, so cancelCallbacks only deals with
                // posts that are still pending.
                pendingCallbacks.remove(this);
                revealCurrentIcon();
            }
        };
        pendingCallbacks.add(r);
        // The 1200 ms pause leaves the newly front icon on screen before its reveal starts.
        this.postDelayed(r, 1200);
    }

    @SuppressLint("RtlHardcoded")
    void initViews() {
        // Added first, so the wallpaper is drawn beneath every icon.
        addView(createWallpaperView());

        LauncherComponent component = RocketInjector.getComponent(getContext());

        // Assigned before any badged icon is built, because createAdaptiveDrawable reads it.
        settings = component.getAppSettings();

        int providedSize = component.getAppItemInfo().getIconSize();
        // Keeps a layout-derived size only when it is positive and no larger than the launcher
        // icon size; for example, 120 with a launcher size of 96 becomes 96.
        if(iconSize <= 0 || iconSize > providedSize) {
            iconSize = providedSize;
        }

        IconLayers iconYoutube = loadIcon(DrawableIds.ic_launcher_google_youtube_fg, ColorResources.ic_launcher_google_youtube_bg, iconSize);
        // Side icons are 80% of iconSize, so the full-size innerIcon shown during the reveal is
        // larger than the icon it comes from.
        backIcon = createBadgedIcon((int) (iconSize * 0.8), Gravity.LEFT, iconYoutube);
        addView(backIcon);

        IconLayers iconFacebook = loadIcon(DrawableIds.ic_launcher_apps_facebook_fg, ColorResources.ic_launcher_apps_facebook_bg, iconSize);
        thirdIcon = createBadgedIcon((int) (iconSize * 0.8), Gravity.RIGHT, iconFacebook);
        // Starts hidden; startFadeAnimation brings it in when backIcon fades out.
        thirdIcon.setAlpha(0f);
        addView(thirdIcon);

        revealView = createRevealView();
        innerIcon = createIconView(iconSize, Gravity.CENTER, 0);

        revealView.addView(innerIcon);
        // Added last, so the reveal layer covers both icons.
        addView(revealView);

        bounds = new Rect();
        revealAnimator = new RevealAnimator(revealView, innerIcon);
        revealAnimator.setAnimatorListener(new FadeCycleListener());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the loop on every attach.
        swapAndSchedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending reveal; with the view detached, the attach checks keep the cycle from
        // restarting.
        cancelCallbacks();
    }
}
