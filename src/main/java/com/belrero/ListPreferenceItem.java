/*
 * Describes one list-type setting: its key, current value, title, and parallel lists of possible
 * values and their labels. Optional icon, label resource, tag and per-value summaries are set
 * through chainable setters that return the same instance.
 */
package com.belrero;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListPreferenceItem implements Serializable {
	CharSequence title;
	int iconResId = 0;
	int labelResId = 0;
	List<String> summaries;
	String key, value;
	List<String> keys, labels;
	Object tag;
	
	public ListPreferenceItem(String key, String value, CharSequence title,
							  String[] possibleValues, String[] labels) {
		this.key = key;
		this.value = value;
		this.title = title;
		this.keys = new ArrayList<>(Arrays.asList(possibleValues));
		this.labels = new ArrayList<>(Arrays.asList(labels));
		
		// Keys and labels pair by index, so their counts must match; the check runs after both
		// lists are built.
		if(possibleValues.length != labels.length) {
			throw new IllegalStateException("Number of keys must be equal to number of labels");
		}
	}
	
	public ListPreferenceItem setIconResId(int iconResId) {
		this.iconResId = iconResId;
		return this;
	}

	public ListPreferenceItem setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	public ListPreferenceItem setSummaries(List<String> summaries) {
		this.summaries = summaries;
		return this;
	}

	public ListPreferenceItem setLabelResId(final int labelResId) {
		this.labelResId = labelResId;
		return this;
	}
}
