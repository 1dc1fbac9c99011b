/*
 * Dark icon indicators are on only when the isApi23OrLater flag is set and the theme is dark.
 */
package app.settings;

import app.device.flags.Constants;

public final class ThemeStatusKt {
    public static final boolean getDarkIconIndicators(ThemeAppearanceSource receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$this$darkIconIndicators");
        return Constants.isApi23OrLater && receiver.isDark();
    }
}
