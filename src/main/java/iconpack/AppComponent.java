/*
 * Exposes the app-wide objects that icon code needs: the icon renderer, the badge factory and the
 * theme settings.
 */
package iconpack;

import adaptiveicon.AdaptiveIconRenderer;
import app.badge.BadgeRenderer;
import app.settings.ThemeAppearanceSource;

public interface AppComponent {

    AdaptiveIconRenderer getIconFactory();

    BadgeRenderer.BadgeFactory getBadgeFactory();

    ThemeAppearanceSource getSettings();
}
