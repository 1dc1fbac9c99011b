/*
 * Orders AppEntry items by their lowerCaseLabel, using String.compareTo one code unit at a time.
 */
package com.belrero;

import java.util.Comparator;

public class TitleComparator implements Comparator<AppEntry> {

    @Override
    public int compare(AppEntry lhs, AppEntry rhs) {
        return lhs.lowerCaseLabel.compareTo(rhs.lowerCaseLabel);
    }
}
