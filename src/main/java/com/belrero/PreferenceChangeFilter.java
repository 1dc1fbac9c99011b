/*
 * Decides whether a setting change matters: keys in a fixed set count, and the hotseat page count
 * only when its old or new value is "1".
 */
package com.belrero;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PreferenceChangeFilter {

	private final Set<String> preferenceKeys = new HashSet<>(Arrays.asList(
	        "pref_page_indicator_style",
			"p",
			"pref_quickdrawer_enabled",
			"pref_google_now_feed",
			"preference_quickpage_enabled",
			"pref_status_bar",
			"preference_dock_enabled"
	));

	private boolean isEnabledValue(PreferenceChange<String> change) {
		// E.g. going from "1" to "3" pages is relevant, "2" to "3" is not; a null old value
		// throws.
		return change.oldValue.equals("1") || change.newValue.equals("1");
	}

	public boolean isRelevantChange(PreferenceChange<?> change) {
		if(change.key.equals("preference_hotseat_pages")) {
			return isEnabledValue((PreferenceChange<String>)change);
		}
		
		return preferenceKeys.contains(change.key);
	}
}
