/*
 * Opens a url in a Custom Tab that shows the page title. launch colors the toolbar with
 * custom_tab_color, and launchWithColor accepts any color.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import app.res.ColorResources;

public class CustomTabLauncher {

    public static void launch(Context context, String url) {
        launchWithColor(context, url, context.getResources().getColor(ColorResources.custom_tab_color));
    }

    public static void launchWithColor(Context context, String url, int color) {
        final CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setToolbarColor(color)
                .setShowTitle(true)
                .build();
        // Uri.parse does not validate, so a malformed url is passed on as it is.
        intent.launchUrl(context, Uri.parse(url));
    }
}
