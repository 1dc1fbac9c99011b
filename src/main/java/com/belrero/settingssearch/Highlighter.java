package com.belrero.settingssearch;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

/**
 * Marks where a filter matches a text, ignoring case: SUBSTRING marks the first place the whole
 * filter occurs, SUBSEQUENCE marks each filter character where it next occurs in order. Nothing is
 * marked when the filter does not match.
 */
public class Highlighter {
    public enum MatchMode {
        SUBSEQUENCE,
        SUBSTRING
    }

    public SpannableString highlight(String input, String filter, MatchMode mode, CharacterStyle style) {
        SpannableString result = new SpannableString(input == null ? "" : input);
        if (input == null || filter == null || filter.isEmpty()) {
            return result;
        }
        String text = input.toLowerCase(Locale.getDefault());
        String needle = filter.toLowerCase(Locale.getDefault());
        if (mode == MatchMode.SUBSTRING) {
            int start = text.indexOf(needle);
            if (start >= 0) {
                result.setSpan(CharacterStyle.wrap(style), start, start + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return result;
        }
        int[] positions = new int[needle.length()];
        int from = 0;
        for (int i = 0; i < needle.length(); i++) {
            int found = text.indexOf(needle.charAt(i), from);
            if (found < 0) {
                return result;
            }
            positions[i] = found;
            from = found + 1;
        }
        for (int position : positions) {
            result.setSpan(CharacterStyle.wrap(style), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
