/*
 * Lays out a preview band that holds a full-width background image and two square icon views of
 * the launcher's icon size. The two icons sit side by side, centered horizontally and offset
 * downward by a fixed vertical padding. Each of the four constructors sets up the same state: it
 * injects, reads the icon size and padding, and creates the three children in the same order.
 * onMeasure fixes the band's height from those values, and onLayout positions the children. A
 * change to setup has to be made in every constructor.
 */
package com.belrero.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belrero.injection.DimenRes;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;

/**
 * The images shown in the three children are set from outside this class, because the class itself
 * only creates, sizes and places them.
 */
public class AdaptiveIconShapePreviewView extends ViewGroup
{
    private ImageView backgroundView;
    private ImageView leftView;
    private ImageView rightView;

    /**
     * Copied once from the injected app item info at construction, so a later change in icon size
     * is not picked up by an existing view.
     */
    private int iconSize;
    private int verticalPadding;

    public AdaptiveIconShapePreviewView(final Context context)
    {
        super(context);

        final LauncherComponent component = RocketInjector.getComponent(getContext());
        component.inject(this);
        iconSize = component.getAppItemInfo().getIconSize();
        verticalPadding = getResources().getDimensionPixelSize(DimenRes.settings_adaptive_icon_type_vertical_padding);

        backgroundView = new ImageView(getContext());
        // The background is added first so it draws beneath the two icons.
        addView(backgroundView);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        leftView = new ImageView(getContext());
        addView(leftView);
        leftView.setScaleType(ImageView.ScaleType.FIT_XY);

        rightView = new ImageView(getContext());
        addView(rightView);
        rightView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public AdaptiveIconShapePreviewView(final Context context,
                                        @Nullable final AttributeSet attrs)
    {
        super(context, attrs);

        final LauncherComponent component = RocketInjector.getComponent(getContext());
        component.inject(this);
        iconSize = component.getAppItemInfo().getIconSize();
        verticalPadding = getResources().getDimensionPixelSize(DimenRes.settings_adaptive_icon_type_vertical_padding);

        backgroundView = new ImageView(getContext());
        addView(backgroundView);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        leftView = new ImageView(getContext());
        addView(leftView);
        leftView.setScaleType(ImageView.ScaleType.FIT_XY);

        rightView = new ImageView(getContext());
        addView(rightView);
        rightView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public AdaptiveIconShapePreviewView(final Context context,
                                        @Nullable final AttributeSet attrs,
                                        final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        final LauncherComponent component = RocketInjector.getComponent(getContext());
        component.inject(this);
        iconSize = component.getAppItemInfo().getIconSize();
        verticalPadding = getResources().getDimensionPixelSize(DimenRes.settings_adaptive_icon_type_vertical_padding);

        backgroundView = new ImageView(getContext());
        addView(backgroundView);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        leftView = new ImageView(getContext());
        addView(leftView);
        leftView.setScaleType(ImageView.ScaleType.FIT_XY);

        rightView = new ImageView(getContext());
        addView(rightView);
        rightView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public AdaptiveIconShapePreviewView(final Context context,
                                        @Nullable final AttributeSet attrs,
                                        final int defStyleAttr,
                                        final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        final LauncherComponent component = RocketInjector.getComponent(getContext());
        component.inject(this);
        iconSize = component.getAppItemInfo().getIconSize();
        verticalPadding = getResources().getDimensionPixelSize(DimenRes.settings_adaptive_icon_type_vertical_padding);

        backgroundView = new ImageView(getContext());
        addView(backgroundView);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        leftView = new ImageView(getContext());
        addView(leftView);
        leftView.setScaleType(ImageView.ScaleType.FIT_XY);

        rightView = new ImageView(getContext());
        addView(rightView);
        rightView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onLayout(final boolean changed,
                            final int left,
                            final int top,
                            final int right,
                            final int bottom)
    {
        // The background fills the whole measured area, and CENTER_CROP crops the image to that
        // shape.
        backgroundView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        final int centerX = (right - left) / 2;
        // Two integer halvings give a quarter of the icon size, so the gap between the icons is
        // half an icon. For example, with iconSize 192 and width 1080: centerX 540, shift 48, left
        // icon 300–492, right icon 588–780.
        final int shift = iconSize / 2 / 2;

        final int leftViewLeft = centerX - shift - iconSize;
        // Both icons start at verticalPadding from the top, which leaves equal padding below them
        // because the height is iconSize + 2 * verticalPadding.
        leftView.layout(leftViewLeft, verticalPadding, leftViewLeft + iconSize, verticalPadding + iconSize);

        final int rightViewLeft = centerX + shift;
        rightView.layout(rightViewLeft, verticalPadding, rightViewLeft + iconSize, verticalPadding + iconSize);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // The icons are forced to exactly iconSize in both dimensions, whatever specs the parent
        // passes in.
        final int iconViewMeasureSpec = MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY);
        leftView.measure(iconViewMeasureSpec, iconViewMeasureSpec);
        rightView.measure(iconViewMeasureSpec, iconViewMeasureSpec);
        // The band height ignores the parent's height spec. For example, iconSize 192 with padding
        // 24 always gives 240.
        final int backgroundHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(iconSize + 2 * verticalPadding, MeasureSpec.EXACTLY);
        backgroundView.measure(widthMeasureSpec, backgroundHeightMeasureSpec);

        setMeasuredDimension(widthMeasureSpec, backgroundHeightMeasureSpec);
    }
}
