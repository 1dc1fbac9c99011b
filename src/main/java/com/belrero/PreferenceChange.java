/*
 * Record of one setting's key with its value before and after a change.
 */
package com.belrero;

public class PreferenceChange<T> {

	public final String key;
	public final T oldValue, newValue;

	public PreferenceChange(String key, T oldValue, T newValue) {
		this.key = key;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}
}
