package com.belrero.iconpack.model;

/**
 * One icon of the app's own pack: its drawable key, its two adaptive layers (resource names in
 * the app), the picker categories it is listed under and its search labels.
 */
public class IconInfo {
    public final String drawable;
    public final String background;
    public final String foreground;
    public final String[] categories;
    public final String[] labels;
    public final String author;

    /**
     * key is the drawable key the components are mapped to, name the label shown and searched,
     * drawables the background and foreground layer names, seeAlso the categories.
     */
    public IconInfo(String key, String name, String author, String[] drawables, String[] seeAlso) {
        this.drawable = key;
        this.labels = new String[]{name};
        this.author = author;
        this.background = drawables[0];
        this.foreground = drawables[1];
        this.categories = seeAlso;
    }

    @Override
    public String toString() {
        return drawable + " (" + labels[0] + ")";
    }
}
