/*
 * Holds ten int constants rising by one from 2131034112 to 2131034121, so each is distinct; though
 * the class concerns booleans, the fields are plain ints and hold no true or false themselves.
 */
package com.belrero.injection;

public final class BoolRes
{
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int accessibility_service_enabled = 2131034115;
    public static final int allow_quicktheme_alpha = 2131034116;
    public static final int allow_rotation = 2131034117;
    public static final int is_large_tablet = 2131034118;
    public static final int is_tablet = 2131034119;
    public static final int mtrl_btn_textappearance_all_caps = 2131034120;
    public static final int vertical_search_bar = 2131034121;
}
