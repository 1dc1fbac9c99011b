/*
 * Holds int constants in alphabetical order of name with rising values. Unlike a gapless run, the
 * values skip, for instance from 2131689475 to 2131689509, so a value cannot be computed from its
 * name's rank. As compile-time constants, they are copied into the code that uses them.
 */
package com.belrero.injection;

public final class LauncherIconResources {


	public static final int ic_launcher_action_web_search = 2131689472;
	public static final int ic_launcher_action_web_search_foreground = 2131689473;
	public static final int ic_launcher_actiondash = 2131689474;
	public static final int ic_launcher_actiondash_foreground = 2131689475;
	public static final int ic_launcher_apps_instagram_bg = 2131689509;
	public static final int ic_launcher_gmail_adaptive = 2131689571;
	public static final int ic_launcher_gmail_adaptive_v26 = 2131689572;
	public static final int ic_launcher_google_dialer_adaptive = 2131689574;
	public static final int ic_launcher_google_dialer_adaptive_v26 = 2131689575;
	public static final int ic_launcher_home_glyph_with_outline = 2131689579;
	public static final int ic_launcher_rings_background = 2131689580;
	public static final int launcher_clock = 2131689581;
	public static final int sym_def_app_icon = 2131689582;

}
