package app.settings;

import app.device.flags.Constants;

public final class ThemeStatusKt {
    /**
     * Returns false whenever isAndroidMPlus is false, whatever the theme.
     */
    public static final boolean getDarkIconIndicators(ThemeAppearanceSource receiver) {
        j.m.d.g_2.b(receiver, "$this$darkIconIndicators");
        return Constants.isAndroidMPlus && receiver.isDark();
    }
}
