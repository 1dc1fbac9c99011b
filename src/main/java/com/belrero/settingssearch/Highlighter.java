package com.belrero.settingssearch;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class Highlighter {
    public enum MatchMode {
        SUBSEQUENCE,
        SUBSTRING
    }

    public SpannableString highlight(String input, String filter, MatchMode mode, CharacterStyle style) {
        throw null;
    }
}
