/*
 * Integer IDs for boolean resources; the two that are assigned in the static block are not
 * compile-time constants, so the field is read at run time rather than the number being inlined.
 */
package app.resources;

public final class BooleanResourceIds {
	public static final int abc_action_bar_embed_tabs = 2131034112;
	public static final int abc_allow_stacked_button_bar = 2131034113;
	public static final int abc_config_actionMenuItemAllCaps = 2131034114;
	public static final int allow_rotation = 2131034117;
	public static final int is_large_tablet;
	public static final int is_tablet;
	public static final int mtrl_btn_textappearance_all_caps = 2131034120;

	static {
		is_large_tablet = 2131034118;
		is_tablet = 2131034119;
	}
}
