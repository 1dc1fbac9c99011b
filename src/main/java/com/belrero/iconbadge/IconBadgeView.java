/*
 * Image view that hosts three badge renderers over its image, each given this view as its host.
 * The dot renderer reads the padded content bounds from getBounds and redraws through the view's
 * invalidate. On a size change all three are laid out again. On draw they paint after the image in
 * the order cover, unread count, dot, so the dot ends up on top.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that draws the three badge renderers (cover indicator, unread count, dot) over
 * its image, laid out in the view's content area. Used by the settings' badge previews.
 */
public class IconBadgeView extends ImageView implements
        IconBadges.BadgeHost,
        DotRendererFactory.DotRendererHost,
        UnreadBadgeFactory.UnreadBadgeHost {

    private final Rect contentBounds = new Rect();
    private final DotRendererFactory.DotRenderer dotRenderer;
    private final IconBadges.Badge coverRenderer;
    private final UnreadBadgeFactory.UnreadBadgeRenderer unreadBadge;

    public IconBadgeView(Context context) {
        this(context, null);
    }

    public IconBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each view makes its own BadgeResources and shares it between the dot and cover
        // renderers.
        BadgeResources resources = new BadgeResources(context);
        dotRenderer = DotRendererFactory.createDotRenderer(context, this, resources, this::invalidate);
        coverRenderer = IconBadges.create(context, this, resources, true);
        unreadBadge = UnreadBadgeFactory.createUnreadBadge(context, this);
    }

    public DotRendererFactory.DotRenderer getDotRenderer() {
        return dotRenderer;
    }

    public IconBadges.Badge getCoverRenderer() {
        return coverRenderer;
    }

    public UnreadBadgeFactory.UnreadBadgeRenderer getUnreadBadge() {
        return unreadBadge;
    }

    @Override
    public Rect getBounds() {
        // One Rect is reused and overwritten on every call; for example, a 100 × 100 view with
        // padding 8 on each side gives (8, 8, 92, 92).
        contentBounds.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        return contentBounds;
    }

    @Override
    public Integer overrideColor(Integer color) {
        // Hands the renderer's colour back unchanged, so a null override still draws a red dot.
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super, when getWidth and getHeight already hold the new size that getBounds
        // reads.
        coverRenderer.layout();
        dotRenderer.updateBounds();
        unreadBadge.update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the badges cover it.
        super.onDraw(canvas);
        coverRenderer.draw(canvas);
        unreadBadge.draw(canvas);
        dotRenderer.draw(canvas);
    }
}
