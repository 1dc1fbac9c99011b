/*
 * Holds animation ids as public static final ints in a class with no methods, read by name such as
 * AnimRes.fade_in. All but two are int literals, which makes them compile-time constants that Java
 * copies into every class using them, so an edited literal reaches those classes only after they
 * are recompiled. The literals are all distinct but do not follow declaration order everywhere, so
 * a constant's place in the file is no guide to its number.
 */
package com.belrero.injection;

public final class AnimRes
{
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int cycle_2 = 2130771980;
    public static final int design_bottom_sheet_slide_in = 2130771981;
    public static final int design_bottom_sheet_slide_out = 2130771982;
    public static final int design_snackbar_in = 2130771983;
    public static final int design_snackbar_out = 2130771984;
    public static final int fade_in = 2130771985;
    public static final int fade_in_from_bottom = 2130771986;
    public static final int fade_out = 2130771987;
    /**
     * Takes its value from the R.anim field of the same name rather than a literal, so it follows
     * that field; whether it is still a compile-time constant, usable as a switch label, depends
     * on that field being one too.
     */
    public static final int short_fade_out = com.belrero.R.anim.short_fade_out;
    /**
     * Declared before grid_in yet holds a larger number than every entry down to
     * ic_checkbox_to_unchecked_icon_null_animation, so a test that a value lies between its
     * neighbours' numbers fails for it.
     */
    public static final int slide_in_bottom = 2130772010;
    public static final int grid_in = 2130771990;
    public static final int ic_checkbox_indeterminate_to_checked_box_inner_merged_animation = 2130771991;
    public static final int ic_checkbox_indeterminate_to_checked_icon_null_animation = 2130771992;
    public static final int ic_checkbox_to_checked_box_inner_merged_animation = 2130771993;
    public static final int ic_checkbox_to_checked_box_outer_merged_animation = 2130771994;
    public static final int ic_checkbox_to_checked_icon_null_animation = 2130771995;
    public static final int ic_checkbox_to_indeterminate_from_checked_box_inner_merged_animation = 2130771996;
    public static final int ic_checkbox_to_indeterminate_from_checked_icon_null_animation = 2130771997;
    public static final int ic_checkbox_to_indeterminate_from_unchecked_box_inner_merged_animation = 2130771998;
    public static final int ic_checkbox_to_indeterminate_from_unchecked_box_outer_merged_animation = 2130771999;
    public static final int ic_checkbox_to_indeterminate_from_unchecked_icon_null_animation = 2130772000;
    public static final int ic_checkbox_to_unchecked_box_inner_merged_animation = 2130772001;
    public static final int ic_checkbox_to_unchecked_check_path_merged_animation = 2130772002;
    public static final int ic_checkbox_to_unchecked_from_indeterminate_box_inner_merged_animation = 2130772003;
    public static final int ic_checkbox_to_unchecked_from_indeterminate_check_path_merged_animation = 2130772004;
    public static final int ic_checkbox_to_unchecked_from_indeterminate_icon_null_animation = 2130772005;
    public static final int ic_checkbox_to_unchecked_icon_null_animation = 2130772006;
    /**
     * Same approach as short_fade_out: the value comes from R.anim.search_apps_in, so a change
     * there carries over without editing this line.
     */
    public static final int search_apps_in = com.belrero.R.anim.search_apps_in;
    public static final int shake_it = 2130772008;
    public static final int snackbar_in = 2130772011;
    public static final int snackbar_out = 2130772012;
    public static final int splash_fade_in = 2130772013;
    public static final int splash_fade_out = 2130772014;
}
