package com.belrero.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import com.belrero.AppSettings;
import com.belrero.iconbadge.DotRendererFactory;
import com.belrero.iconbadge.IconBadgeView;
import com.belrero.iconbadge.IconBadges;
import com.belrero.iconbadge.IndicatorTypes;
import com.belrero.iconbadge.UnreadBadgeFactory;
import com.belrero.iconpack.IconPackId;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.s4.ImageLabelerProvider;

import app.badge.BadgeRenderer;

import java.util.Objects;

/**
 * Holds badge styling values and pushes them to the dot, cover and unread renderers.
 */
public class BadgeIconBuilder {
    int color;
    int textSize;
    int gravity;
    BadgeRenderer.BadgeDrawable badgeInfo;
    Typeface typeface;
    String text;
    int offsetX;
    float shadowX;
    float shadowY;
    float scale;
    private boolean hasTextSize;
    private boolean hasGravity;
    private BadgeLoaderHolder iconLoader;

    /**
     * Takes settings and the image labeler from the component once, when constructed.
     */
    private static class BadgeLoaderHolder {
        private final Context context;
        private final AppSettings settings;
        private final java.util.function.Supplier<Drawable> drawableProvider;
        private final ImageLabelerProvider.ImageLabeler imageLabeler;

        public BadgeLoaderHolder(Context context, java.util.function.Supplier<Drawable> drawableProvider) {
            LauncherComponent injector = RocketInjector.getComponent(context);
            this.context = context;
            this.drawableProvider = drawableProvider;
            this.settings = injector.getAppSettings();
            this.imageLabeler = injector.getImageLabeler();
        }

        private IconPackId iconPack;
        private int iconShape;
        private Drawable icon;

        /**
         * Loads the icon from the provider again only when the icon pack or shape changed since
         * the last build, so a rebuild with the same settings reuses it.
         */
        private void prepare() {
            IconPackId pack = settings.getIconPack();
            int shape = settings.getIconShape();
            if (icon == null || shape != iconShape || !Objects.equals(pack, iconPack)) {
                icon = drawableProvider.get();
                iconPack = pack;
                iconShape = shape;
            }
        }

        BadgeRenderer.BadgeDrawable build() {
            prepare();
            // A new drawable each build: a drawable shows in one view at a time.
            return new BadgedIcon(context, icon.getConstantState() != null ? icon.getConstantState().newDrawable() : icon);
        }
    }

    /**
     * The icon with the badge renderers that the app component's badge factory gives, drawn over
     * it in the icon's bounds.
     */
    static final class BadgedIcon extends DrawableWrapper implements BadgeRenderer.BadgeDrawable, BadgeRenderer.BoundsSource {
        private final BadgeRenderer.BadgeDrawable badges;

        BadgedIcon(Context context, Drawable icon) {
            super(icon);
            badges = BadgeRenderer.create(context, this, this);
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            badges.drawOn(canvas, null);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Called from the wrapper's constructor too, before the badges exist.
            if (badges != null) {
                badges.recycle();
            }
        }

        @Override
        public void drawOn(Canvas canvas, Paint paint) {
            draw(canvas);
        }

        @Override
        public void recycle() {
            badges.recycle();
        }

        @Override
        public UnreadBadgeFactory.UnreadBadgeRenderer getUnreadBadge() {
            return badges.getUnreadBadge();
        }

        @Override
        public DotRendererFactory.DotRenderer getDotRenderer() {
            return badges.getDotRenderer();
        }

        @Override
        public IconBadges.Badge getCoverRenderer() {
            return badges.getCoverRenderer();
        }
    }

    /**
     * gravity picks which renderer is visible: 1 shows the dot, 2 shows the unread badge, 3 shows it
     * as an outline, and any other value hides both. The same colour goes to all three; filled
     * unread text is white.
     */
    private void applyStyle(DotRendererFactory.DotRenderer dotRenderer, IconBadges.Badge coverRenderer, UnreadBadgeFactory.UnreadBadgeRenderer unreadRenderer) {
        // Прорисовка точечного значка
        dotRenderer.setMaxScale(scale);
        dotRenderer.setColorOverride(Integer.valueOf(color));
        dotRenderer.setVisible(gravity == 1);

        coverRenderer.update(offsetX, textSize);
        if (textSize != 3) {
            coverRenderer.update(offsetX, textSize);
        }
        coverRenderer.setScale(scale);
        coverRenderer.setColorOverride(Integer.valueOf(color));

        // Прорисовка значка с текстом
        unreadRenderer.setTypeface(typeface);
        unreadRenderer.setOffset(shadowX, shadowY);
        unreadRenderer.setText(text);
        unreadRenderer.setScale(scale);
        unreadRenderer.applyColor(Integer.valueOf(color), Color.WHITE);
        unreadRenderer.setVisible(gravity == 2);
        // 3 is the outlined bubble: the unread badge drawn as a ring, its text in the badge colour.
        if (gravity == 3) {
            unreadRenderer.applyOutline(color);
            unreadRenderer.setVisible(true);
        }
    }

    private void applyCounter(Context context) {
        // Only drawable badges get the icon size, as their bounds; other types are left unchanged.
        if (badgeInfo instanceof Drawable) {
            int iconSize = RocketInjector.getComponent(context).getAppSettings().getIconSize();
            ((Drawable) badgeInfo).setBounds(0, 0, iconSize, iconSize);
        }
    }

    /**
     * Reapplies the current style on every call before returning badgeInfo.
     */
    public Drawable getDrawable() {
        applyInfo(badgeInfo);
        return (Drawable) badgeInfo;
    }

    /**
     * textSize and gravity override the builder only when their flags are set. Otherwise the
     * builder keeps the colour and size it read from settings.
     */
    public BadgeIconBuilder build(Context context) {
        // pass the icon size to the badge drawable
        applyCounter(context);

        // rebuild icon
        BadgeBuilder builder = new BadgeBuilder(context);
        builder.setLoader(iconLoader);
        builder.setLabel(text);
        builder.setOffset(offsetX);
        builder.setShadow(shadowX, shadowY);

        if (hasTextSize) {
            builder.setColor(textSize);
        }

        if (hasGravity) {
            builder.setSizeValue(gravity);
        }

        return builder.build();
    }

    /**
     * The style is applied to the renderers before the drawable is set on the view.
     */
    public void applyTo(IconBadgeView view) {
        applyStyle(view.getDotRenderer(), view.getCoverRenderer(), view.getUnreadBadge());
        view.setImageDrawable((Drawable) badgeInfo);
    }

    public void applyInfo(BadgeRenderer.BadgeDrawable info) {
        applyStyle(info.getDotRenderer(), info.getCoverRenderer(), info.getUnreadBadge());
    }

    /**
     * Starts from the badge settings read in the constructor; setters override single values.
     */
    public static class BadgeBuilder {
        private final Context context;
        private final AppSettings settings;

        private String label;
        private Typeface typeface;
        private BadgeLoaderHolder loader;

        private float shadowX;
        private float shadowY;
        private int color;
        private int sizeValue;
        private boolean hasSizeValue;
        private boolean hasColor;
        private int offset;
        private int inset;
        private float textScale;

        public BadgeBuilder(Context context) {
            this.context = context;
            settings = RocketInjector.getComponent(context).getAppSettings();
            // Settings are read once here, so later settings changes don't reach this builder.
            loadSettings();
        }

        private void loadSettings() {
            this.color = settings.getBadgeColor();
            this.sizeValue = settings.getBadgeSize();
            this.textScale = settings.getBadgeScale();
            this.inset = settings.getBadgeInset();
            this.typeface = RocketInjector.getComponent(context).getFontLoader().getTypeface();
        }

        /**
         * The icon size is read when the provider runs, not when the loader is set.
         */
        public BadgeBuilder useDefaultLoader() {
            loader = new BadgeLoaderHolder(context, () -> {
                return BadgeIcons.loadIcon(context, settings.getIconSize());
            });
            return this;
        }

        public BadgeBuilder setShadow(float sx, float sy) {
            this.shadowX = sx;
            this.shadowY = sy;
            return this;
        }

        public BadgeBuilder setColor(int color) {
            this.color = color;
            hasColor = true;
            return this;
        }

        BadgeBuilder setLoader(BadgeLoaderHolder holder) {
            this.loader = holder;
            return this;
        }

        public BadgeBuilder setLabel(String text) {
            this.label = text;
            return this;
        }


        /**
         * packageName, fgIcon and bgIcon are captured. The icon size is read when the provider
         * runs.
         */
        public BadgeBuilder useResourceLoader(String packageName, int fgIcon, int bgIcon) {
            this.loader = new BadgeLoaderHolder(context, () -> BadgeIcons.loadAppIcon(context, packageName, settings.getIconSize(), fgIcon, bgIcon));
            return this;
        }

        public BadgeBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        /**
         * A loader must be set first through useDefaultLoader, useResourceLoader or setLoader;
         * with none set, this throws NullPointerException.
         */
        public BadgeIconBuilder build() {
            BadgeIconBuilder page = new BadgeIconBuilder();
            page.badgeInfo = loader.build();
            page.iconLoader = loader;
            page.color = color;
            // An explicit colour is also the cover indicator type (3 has none); without one the
            // cover indicator is the default one.
            page.textSize = hasColor ? color : IndicatorTypes.DEFAULT;
            page.hasTextSize = hasColor;
            page.gravity = sizeValue;
            page.hasGravity = hasSizeValue;
            page.typeface = typeface;
            page.text = label;
            page.offsetX = offset;
            page.shadowX = shadowX;
            page.shadowY = shadowY;
            page.scale = textScale;
            return page;
        }

        /**
         * The value is stored as sizeValue and marked as an override of the settings value.
         */
        public BadgeBuilder setSizeValue(int gravity) {
            this.sizeValue = gravity;
            this.hasSizeValue = true;
            return this;
        }
    }
}
