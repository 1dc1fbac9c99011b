/*
 * Immutable value holder for one selectable theme: its ThemeOption, label, style id, wallpaper
 * style, light-status-bar allowance and a preview object. equals and hashCode both cover all six
 * fields, so descriptors built from the same values compare and hash alike. The label and theme
 * have no getters; equals and toString are the only places they are seen.
 */
package com.belrero.theme;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDescriptor {

    /**
     * Compared with equals, so its own type decides whether two previews match.
     */
    private Object previewImage;
    private int style;
    private int wallpaperStyle;
    private ThemeOption theme;
    private String label;
    private boolean canUseLightStatusBar;

    public ThemeDescriptor(ThemeOption theme, String label, int style, int wallpaperStyle, boolean canUseLightStatusBar, Object previewImage) {
        this.theme = theme;
        this.label = label;
        this.style = style;
        this.wallpaperStyle = wallpaperStyle;
        this.canUseLightStatusBar = canUseLightStatusBar;
        this.previewImage = previewImage;
    }

    public final boolean getCanUseLightStatusBar() {
        return canUseLightStatusBar;
    }

    public final Object getPreviewImage() {
        return previewImage;
    }

    public final int getStyle() {
        return style;
    }

    public final int getWallpaperStyle() {
        return wallpaperStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemeDescriptor) {
                // Intrinsics.areEqual is null-safe, so two null labels, themes or previews count
                // as equal.
                if (Intrinsics.areEqual(this.theme, ((ThemeDescriptor)other).theme) && Intrinsics.areEqual(this.label, ((ThemeDescriptor)other).label) && this.style == ((ThemeDescriptor)other).style && this.wallpaperStyle == ((ThemeDescriptor)other).wallpaperStyle && this.canUseLightStatusBar == ((ThemeDescriptor)other).canUseLightStatusBar && Intrinsics.areEqual(this.previewImage, ((ThemeDescriptor)other).previewImage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme, with null fields hashing to 0 and the flag as 1 or 0. For
        // null theme, label and preview, style 1, wallpaperStyle 2 and false: 1, then (31+2)*31 =
        // 1023, then 1023*31 = 31713.
        int previewHash = 0;
        int hash = 0;
        ThemeOption theme = this.theme;
        int themeHash;
        if (theme != null) {
            themeHash = theme.hashCode();
        } else {
            themeHash = 0;
        }

        themeHash *= 31;
        String label = this.label;
        if (label != null) {
            hash = label.hashCode();
        }

        hash = (themeHash + hash) * 31 + Integer.hashCode(this.style);
        hash = (hash * 31 + Integer.hashCode(this.wallpaperStyle)) * 31;
        boolean lightStatusBar = this.canUseLightStatusBar;
        if (lightStatusBar) {
            lightStatusBar = true;
        }

        int result = (hash + (lightStatusBar?1:0)) * 31;
        Object previewImage = this.previewImage;
        if (previewImage != null) {
            previewHash = previewImage.hashCode();
        }

        return result + previewHash;
    }

    @Override
    public String toString() {
        return "ThemeDescriptor(theme=" + this.theme + ", label=" + this.label + ", style=" + this.style + ", wallpaperStyle=" + this.wallpaperStyle + ", canUseLightStatusBar=" + this.canUseLightStatusBar + ", previewImage=" + this.previewImage + ")";
    }
}
