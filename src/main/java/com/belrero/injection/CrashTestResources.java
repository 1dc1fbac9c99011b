/*
 * Two int constants with consecutive values, inlined by using classes.
 */
package com.belrero.injection;

public final class CrashTestResources {


	public static final int force_crash_countdown = 2131755008;
	public static final int preference_quickcut_apps_found_title = 2131755009;

}
