/*
 * Describes one user-assignable trigger target and runs it: a built-in action from the ACTIONS
 * table, an app launch or a shortcut intent. Every target keeps an intent, and a built-in action
 * is identified only by the key stored in that intent under TRIGGER_EXTRA, which indexFromKey maps
 * back to a table position. performOnViewWithExtra dispatches on triggerMode, sending built-in
 * actions through performById to the matching ActionHandler method and app or shortcut intents to
 * ActionHandler.startIntent. toJson and the String constructor carry mode, label and intent URI
 * through storage, and loadIcon picks a bitmap by the same mode.
 */
package com.belrero;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.device.flags.Constants;
import app.intent.IntentKt;

import com.belrero.icon.CachedIcon;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;

import common.core.graphics.BitmapUtils;
import com.belrero.icon.IconLoader;

import java.util.Comparator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action which can be run as a result of some event.  Actions can be launch intents
 * or actions this app might support, like "Show the quick find".
 * <p/>
 * Actions can be saved as JSON for storage externally.
 */
public class TriggerAction {

    /**
     * Extra name holding the action key, built from the app id plus ".trigger"; createLaunchIntent
     * writes it, and getActionIndex, indexFromIntent and performOnViewWithExtra read it.
     */
    static final String TRIGGER_EXTRA = Constants.getAppId() + ".trigger";

    /**
     * Orders by lowerLabel, so sorting ignores case; lowerLabel is filled by setLabel using the
     * default locale.
     */
    public static class LabelComparator implements Comparator<TriggerAction> {
        @Override
        public int compare(TriggerAction left, TriggerAction right) {
            return left.lowerLabel.compareTo(right.lowerLabel);
        }
    }

    /**
     * Static description of one built-in action: its stored key, a beta flag, label and icon
     * resources, a premium flag and a hidden flag. In this class key drives lookup and launch
     * intents, labelRes feeds getLabel, iconRes feeds loadIcon and premium feeds isPremium.
     */
    public static class ActionDefinition {

        public final String key;
        public final boolean beta;
        public final int labelRes;
        public final int iconRes;
        public final int altIconRes;
        public final boolean premium;
        public final boolean hidden;

        /**
         * Entry with separate settings and alternate icons; hidden is set to false.
         */
        ActionDefinition(String key, boolean beta, int labelRes, int iconRes, int altIconRes, boolean premium) {
            this(key, beta, labelRes, iconRes, altIconRes, premium, false);
        }

        ActionDefinition(String key, boolean beta, int labelRes, int iconRes, int altIconRes, boolean premium, boolean hidden) {

            this.key = key;
            this.beta = beta;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.altIconRes = altIconRes;
            this.premium = premium;
            this.hidden = hidden;
        }


        /**
         * For entries with a single icon the same resource becomes both iconRes and altIconRes,
         * and the entry is not hidden, as for action_none.
         */
        ActionDefinition(String key, boolean beta, int labelRes, int iconRes, boolean premium) {
            this(key, beta, labelRes, iconRes, iconRes, premium);
        }
    }

    /**
     * Built-in actions in a fixed order: a position here is the action index used by performById
     * and getLabel, and the ACTION_* constants below must name the same positions, so inserting or
     * reordering entries shifts what each index means. Stored triggers refer to entries by key
     * rather than position, so keys must stay unique and stable; indexFromKey returns the first
     * match.
     */
    public static final ActionDefinition[] ACTIONS = {
            new ActionDefinition("action_none", false, StringResources.trigger_action_none, DrawableIds.ic_not_interested_grey600_48dp, false),
            new ActionDefinition("action_all_apps", false, StringResources.trigger_action_all_apps, DrawableIds.ic_settings_all_apps, DrawableIds.ic_allapps, false),
            new ActionDefinition("action_quickfind", false, StringResources.trigger_action_quickfind, DrawableIds.ic_settings_all_apps, DrawableIds.ic_allapps, false),
            new ActionDefinition("action_quickdrawer", false, StringResources.trigger_action_quickdrawer, DrawableIds.ic_settings_quickdrawer, DrawableIds.ic_glyph_quickdrawer, false),
            new ActionDefinition("action_quickpage", false, StringResources.trigger_action_quickpage, DrawableIds.ic_settings_quickpage, DrawableIds.ic_glyph_quickpage, false),
            new ActionDefinition("action_google_now_feed", true, StringResources.trigger_action_google_now_feed, DrawableIds.ic_settings_google_g, DrawableIds.ic_glyph_google_g, false),
            new ActionDefinition("action_settings", false, StringResources.trigger_action_settings, DrawableIds.ic_settings_settings, DrawableIds.vic_settings_outline, false),
            new ActionDefinition("action_theme_settings", false, StringResources.trigger_action_theme_settings, DrawableIds.ic_settings_color_lens, DrawableIds.vic_color_lens, false),
            new ActionDefinition("action_overview", false, StringResources.trigger_action_overview, DrawableIds.ic_settings_view_carousel, DrawableIds.ic_glyph_view_carousel, false),
            new ActionDefinition("action_lock_desktop", true, StringResources.trigger_action_toggle_lock_desktop, DrawableIds.ic_settings_lock, DrawableIds.vic_lock_outline, false),
            new ActionDefinition("action_lock_device", true, StringResources.trigger_action_lock_device, DrawableIds.ic_settings_lock, DrawableIds.vic_lock, false),
            new ActionDefinition("action_recents", true, StringResources.trigger_action_recents, DrawableIds.ic_settings_recents, DrawableIds.ic_glyph_recents, false),
            new ActionDefinition("action_notifications", false, StringResources.trigger_action_notifications, DrawableIds.ic_settings_notifications_alt, DrawableIds.ic_glyph_notifications_alt, false),
            new ActionDefinition("action_quick_settings", true, StringResources.trigger_action_quick_settings, DrawableIds.ic_settings_notifications_alt, DrawableIds.ic_glyph_notifications_alt, false),
            new ActionDefinition("action_status_bar", true, StringResources.trigger_action_status_bar, DrawableIds.ic_settings_status_bar, DrawableIds.ic_glyph_status_bar, false),
            new ActionDefinition("action_search_now", false, StringResources.trigger_action_search_now, DrawableIds.ic_settings_search, DrawableIds.vic_search, false),
            new ActionDefinition("action_search_overlay", false, StringResources.trigger_action_search_overlay, DrawableIds.ic_settings_search, DrawableIds.vic_search, false),
            new ActionDefinition("action_google_assistant", false, StringResources.trigger_action_google_assistant, DrawableIds.ic_settings_assistant, DrawableIds.ic_glyph_assistant, false),
            new ActionDefinition("action_voice_search", true, StringResources.trigger_action_voice_search, DrawableIds.ic_settings_keyboard_voice, DrawableIds.vic_mic, false),
            new ActionDefinition("action_music_search", true, StringResources.trigger_action_music_search, DrawableIds.ic_settings_music_note, DrawableIds.vic_audiotrack, false),
            new ActionDefinition("action_google_weather", true, StringResources.trigger_action_google_weather, DrawableIds.ic_settings_wb_sunny, DrawableIds.vic_wb_sunny, false),
            new ActionDefinition("action_manage_apps", true, StringResources.trigger_action_manage_apps, DrawableIds.ic_settings_apps, DrawableIds.vic_apps, false),
            new ActionDefinition("action_browse_storage", true, StringResources.trigger_action_browse_storage, DrawableIds.ic_settings_storage, DrawableIds.vic_storage, false),
            new ActionDefinition("action_battery_usage", true, StringResources.trigger_action_battery_usage, DrawableIds.ic_settings_battery_full, DrawableIds.vic_battery_full, false),
            new ActionDefinition("action_upgrade_to_plus", true, StringResources.trigger_action_upgrade_to_plus, DrawableIds.ic_settings_shop_two, DrawableIds.vic_shop_two, true, true),
            new ActionDefinition("action_quickbar_intro", true, StringResources.trigger_action_quickbar_intro, DrawableIds.ic_settings_help, DrawableIds.vic_help, false, true),
            new ActionDefinition("action_quickbar_customize", false, StringResources.action_customize, DrawableIds.ic_settings_edit, DrawableIds.vic_edit, false, true),
            new ActionDefinition("action_search_inbuilt", false, StringResources.trigger_action_search_inbuilt, DrawableIds.ic_settings_search, DrawableIds.vic_search, false),
            new ActionDefinition("action_widgets_tray", false, StringResources.trigger_action_widgets_tray, DrawableIds.ic_settings_widgets, DrawableIds.vic_widgets_outline, false),
            new ActionDefinition("action_pick_wallpaper", false, StringResources.trigger_action_pick_wallpapers, DrawableIds.ic_settings_wallpaper, DrawableIds.vic_wallpaper, false),
            new ActionDefinition("action_desktop_shortcuts_customize", false, StringResources.trigger_action_desktop_shortcuts_customize, DrawableIds.ic_settings_edit, DrawableIds.vic_edit, false, true),
            new ActionDefinition("action_action_search_default", false, StringResources.trigger_action_search_default, DrawableIds.ic_settings_search, DrawableIds.vic_search, false, true),
            new ActionDefinition("action_action_search_bing", false, StringResources.trigger_action_search_bing, DrawableIds.ic_settings_search, DrawableIds.vic_search, false, true),
            new ActionDefinition("action_action_search_duckduckgo", false, StringResources.trigger_action_search_duckduckgo, DrawableIds.ic_settings_search, DrawableIds.vic_search, false, true),
            new ActionDefinition("action_action_search_google", false, StringResources.trigger_action_search_google, DrawableIds.ic_settings_search, DrawableIds.vic_search, false, true),
            new ActionDefinition("action_action_web_search", false, StringResources.trigger_action_action_web_search, DrawableIds.ic_settings_search, DrawableIds.vic_search, false, false)
    };

    // Indices into ACTIONS.
    private static final int ACTION_NONE = 0;
    private static final int ACTION_ALL_APPS = 1;
    private static final int ACTION_QUICK_FIND = 2;
    private static final int ACTION_QUICK_DRAWER = 3;
    private static final int ACTION_QUICK_PAGE = 4;
    private static final int ACTION_GOOGLE_NOW = 5;
    private static final int ACTION_SETTINGS = 6;
    private static final int ACTION_THEME_SETTINGS = 7;
    private static final int ACTION_OVERVIEW = 8;
    private static final int ACTION_LOCK_DESKTOP = 9;
    private static final int ACTION_LOCK_DEVICE = 10;
    private static final int ACTION_SHOW_RECENTS = 11;
    private static final int ACTION_SHOW_NOTIFICATIONS = 12;
    private static final int ACTION_SHOW_QUICK_SETTINGS = 13;
    private static final int ACTION_SHOW_STATUS_BAR = 14;
    private static final int ACTION_SHOW_SEARCH = 15;
    private static final int ACTION_SEARCH_OVERLAY = 16;
    private static final int ACTION_SHOW_ASSISTANT = 17;
    private static final int ACTION_VOICE_SEARCH = 18;
    private static final int ACTION_MUSIC_SEARCH = 19;
    private static final int ACTION_SHOW_WEATHER = 20;
    private static final int ACTION_MANAGE_APPS = 21;
    private static final int ACTION_BROWSE_STORAGE = 22;
    private static final int ACTION_SHOW_BATTERY = 23;
    private static final int ACTION_UPGRADE_TO_PLUS = 24;
    private static final int ACTION_QUICKBAR_INTRO = 25;
    private static final int ACTION_QUICKBAR_CUSTOMIZE = 26;
    private static final int ACTION_SHOW_SEARCH_INBUILT = 27;
    private static final int ACTION_SHOW_WIDGETS = 28;
    private static final int ACTION_SHOW_PICK_WALLPAPER = 29;
    private static final int ACTION_DESKTOP_SHORTCUTS_CUSTOMIZE = 30;
    private static final int ACTION_SEARCH_DEFAULT = 31;
    private static final int ACTION_SEARCH_BING = 32;
    private static final int ACTION_SEARCH_DDG = 33;
    private static final int ACTION_SEARCH_GOOGLE = 34;
    /**
     * The last index, 35, equals ACTIONS.length - 1; a new table entry needs its own constant here
     * and a case in performById, or performById returns false for it.
     */
    private static final int ACTION_WEB_SEARCH = 35;

    // Values of triggerMode.
    private static final int MODE_ACTION = 0;
    /**
     * These values are written to JSON by toJson and read back through parseMode, so changing them
     * alters how stored triggers load.
     */
    private static final int MODE_APP = 1;
    private static final int MODE_SHORTCUT = 2;
    /**
     * Any stored mode other than 0, 1 or 2 becomes MODE_UNSUPPORTED, which no switch in this class
     * handles: such a trigger performs nothing, loadIcon returns null unless a custom icon is set,
     * and getActionIndex returns null.
     */
    private static final int MODE_UNSUPPORTED = 4;

    /**
     * Public fields that callers may change directly; setLabel is the path here that keeps
     * lowerLabel in step with label.
     */
    public int triggerMode;
    public Intent intent;
    public String label;
    public String lowerLabel;
    /**
     * When set, loadIcon returns this icon's bitmap whatever the mode, and isPremium reports true.
     */
    public CachedIcon customIcon;

    public TriggerAction(int triggerMode, ComponentName component, String label) {
        this(triggerMode, component, label, null);
    }

    /**
     * Builds an explicit ACTION_MAIN intent with both package and component set; a non-null userId
     * is stored on the intent as a user serial number, while null leaves the intent without one.
     */
    public TriggerAction(int triggerMode, ComponentName component, String label, Long userId) {

        this.triggerMode = triggerMode;

        setLabel(label);

        intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(component.getPackageName());
        intent.setComponent(component);

        if (userId != null) {
            IntentKt.setUserSerialNumber(intent, userId);
        }
    }

    /**
     * Keeps the given intent reference as is; for MODE_ACTION it must carry an action key under
     * TRIGGER_EXTRA, as createLaunchIntent produces, or the trigger resolves to no action.
     */
    public TriggerAction(int triggerMode, Intent intent, String label) {

        this.triggerMode = triggerMode;
        this.intent = intent;

        setLabel(label);
    }

    /**
     * Reverses toJson by reading mode, name and intent URI. Any failure, such as malformed JSON, a
     * missing field or an unparsable URI, is rethrown unchanged through sneakyThrow, so checked
     * JSONException or URISyntaxException reach the caller without being declared.
     */
    public TriggerAction(String json) {

        try {
            JSONObject json_object = new JSONObject(json);

            // Example: a stored mode of 3 is not a known mode, so parseMode returns 4
            // (MODE_UNSUPPORTED), and a later toJson writes 4.
            triggerMode = parseMode(json_object.getInt("mode"));
            setLabel(json_object.getString("name"));
            intent = Intent.parseUri(json_object.getString("intent"), 0);
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Maps 0, 1 and 2 to themselves and every other value, including 4 and negatives, to
     * MODE_UNSUPPORTED.
     */
    private static int parseMode(int mode) {
        switch (mode) {
            case MODE_ACTION: return MODE_ACTION;
            case MODE_APP: return MODE_APP;
            case MODE_SHORTCUT: return MODE_SHORTCUT;
            default: return MODE_UNSUPPORTED;
        }
    }

    /**
     * action must be a valid ACTIONS index; anything outside 0 to 35 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getLabel(Context context, int action) {
        return context.getString(ACTIONS[action].labelRes);
    }

    public static Intent createLaunchIntent(Context context, int action) {

        // Intent used to launch ShortcutWrapperActivity from Launcher.
        // Intent extras specify which specific action to launch.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Targets ShortcutWrapperActivity explicitly and records the action's key rather than its
        // index, so the intent still resolves after table positions change.
        intent.setClass(context, ShortcutWrapperActivity.class);
        intent.putExtra(TRIGGER_EXTRA, ACTIONS[action].key);

        return intent;
    }

    /**
     * Returns null when the intent has no trigger extra or its key matches no entry, otherwise the
     * ACTIONS position.
     */
    public static Integer indexFromIntent(Intent intent) {

        Integer result = null;
        String key = intent.getStringExtra(TRIGGER_EXTRA);

        if (key != null) {
            result = indexFromKey(key);
        }

        return result;
    }

    /**
     * Linear scan comparing keys exactly and case-sensitively; the first matching position wins,
     * and a null or unknown key yields null.
     */
    static Integer indexFromKey(String key) {

        if (key != null) {
            final int n = ACTIONS.length;
            for (int i = 0; i < n; ++i) {
                if (ACTIONS[i].key.equals(key)) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Picks the icon in order of precedence: a custom icon first, then by mode the action's
     * iconRes drawable, the icon loader's bitmap for apps, or for shortcuts the loader's bitmap
     * unless it is the loader's default, in which case the resolved activity's icon is tried. An
     * unresolved action or MODE_UNSUPPORTED returns null.
     */
    public Bitmap loadIcon(Context context) {

        if (customIcon != null) {
            return customIcon.getBitmap();
        }

        Drawable icon;

        switch (triggerMode) {
            case MODE_ACTION: {

                Integer idx = getActionIndex();

                if (idx != null) {

                    ActionDefinition def = ACTIONS[idx];
                    if (def != null) {
                        Resources res = context.getResources();
                        // Uses iconRes, not altIconRes.
                        icon = res.getDrawable(def.iconRes);
                        if (icon != null) {
                            return BitmapUtils.drawableToBitmap(icon);
                        }
                    }
                }
            }
            // Reached when no action drawable was produced, which leads to the final null return.
            break;
            case MODE_APP:
                return RocketInjector.getComponent(context).getIconLoader().getIcon(intent);
            case MODE_SHORTCUT: {

                IconLoader loader = RocketInjector.getComponent(context).getIconLoader();
                Bitmap bitmap = loader.getIcon(intent);

                // Reference comparison: only the loader's own default bitmap instance triggers the
                // fallback below.
                if (bitmap != loader.getDefaultIcon()) {
                    return bitmap;
                }

                // The loader only has its default icon, so try the icon of the resolved activity.
                PackageManager pm = context.getPackageManager();

                ResolveInfo res = pm.resolveActivity(intent, 0);
                if (res != null) {
                    icon = res.loadIcon(pm);
                    if (icon != null) {
                        return BitmapUtils.drawableToBitmap(icon);
                    }
                }

                // Falls back to the loader's default bitmap when no activity resolves or it has no
                // icon, so shortcuts get the default rather than null here.
                return bitmap;
            }
        }

        return null;
    }

    /**
     * Only MODE_ACTION triggers have an index; the intent must be non-null because its extra is
     * read directly.
     */
    public Integer getActionIndex() {

        if (triggerMode == MODE_ACTION) {
            String key = intent.getStringExtra(TRIGGER_EXTRA);
            return indexFromKey(key);
        }

        return null;
    }

    public void setIntent(Intent value) {
        intent = value;
    }

    public void setCustomIcon(CachedIcon value) {
        customIcon = value;
    }

    /**
     * Null or empty values become the placeholder "<app_name_not_found>", and lowerLabel uses the
     * device's default locale, so sort order from LabelComparator can vary between locales.
     */
    public void setLabel(String value) {
        label = TextUtils.isEmpty(value) ? "<app_name_not_found>" : value;
        lowerLabel = label.toLowerCase(Locale.getDefault());
    }

    /**
     * perform, performWithId and performOnView each pass null for the view, id or extra they lack
     * and all end in performOnViewWithExtra.
     */
    public boolean perform(ActionHandler handler) {
        return performWithId(handler, null);
    }

    public boolean performWithId(ActionHandler handler, Integer id) {
        return performOnView(handler, null, id);
    }

    public boolean performOnView(ActionHandler handler, View view, Integer id) {
        return performOnViewWithExtra(handler, view, id, null);
    }

    /**
     * Returns true only when the handler reports success; a MODE_ACTION trigger with a missing or
     * unknown key, an app or shortcut trigger with a null intent, and MODE_UNSUPPORTED all return
     * false. For intents, view and id go to startIntent; for actions, id and extra go to
     * performById.
     */
    @SuppressWarnings("deprecation")
    public boolean performOnViewWithExtra(ActionHandler handler, View view, Integer id, Object extra) {

        switch (triggerMode) {
            case MODE_ACTION: {

                // Reads the key straight from intent, so a MODE_ACTION trigger with a null intent
                // throws NullPointerException here.
                String key = intent.getStringExtra(TRIGGER_EXTRA);
                if (key != null) {
                    Integer action_index = indexFromKey(key);
                    if (action_index != null) {
                        return performById(handler, action_index, id, extra);
                    }
                }
            }
            break;
            case MODE_APP:
            case MODE_SHORTCUT:
                if (intent != null) {
                    if (handler.startIntent(intent, view, id)) {
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    /**
     * action is a raw ACTIONS index; ACTION_NONE and values with no case, such as negatives or 36
     * and above, return false. id reaches only settings, theme settings and the four
     * intent-starting actions, and extra is used only by quickbar customize.
     */
    public boolean performById(ActionHandler handler, int action, Integer id, Object extra) {

        switch (action) {
            case ACTION_NONE:
                return false;
            case ACTION_ALL_APPS:
                return handler.showAllApps();
            case ACTION_QUICK_FIND:
                return handler.showQuickFind();
            case ACTION_QUICK_DRAWER:
                return handler.showQuickDrawer();
            case ACTION_QUICK_PAGE:
                return handler.showQuickPage();
            case ACTION_GOOGLE_NOW:
                return handler.showGoogleNow();
            case ACTION_SETTINGS:
                return handler.showSettings(id);
            case ACTION_THEME_SETTINGS:
                return handler.showThemeSettings(id);
            case ACTION_OVERVIEW:
                return handler.showOverview();
            case ACTION_LOCK_DESKTOP:
                return handler.lockDesktop();
            case ACTION_LOCK_DEVICE:
                return handler.lockDevice();
            case ACTION_SHOW_RECENTS:
                return handler.showRecents();
            case ACTION_SHOW_NOTIFICATIONS:
                return handler.showNotifications();
            case ACTION_SHOW_QUICK_SETTINGS:
                return handler.showQuickSettings();
            case ACTION_SHOW_STATUS_BAR:
                return handler.showStatusBar();
            case ACTION_SHOW_SEARCH:
                return handler.onSearchRequested();
            case ACTION_SEARCH_OVERLAY:
                return handler.showSearchOverlay();
            case ACTION_SHOW_ASSISTANT:
                return handler.showAssistant();
            case ACTION_VOICE_SEARCH:
                return handler.startVoiceSearch();
            case ACTION_MUSIC_SEARCH:
                return handler.startMusicSearch();
            case ACTION_SHOW_WEATHER:
                // The weather, manage-apps and storage intents start in a new task; weather also
                // allows multiple tasks, while manage-apps and storage stay out of recents. The
                // battery intent gets no flags, and none of these four passes a view.
                Intent intentWeather = new Intent(Constants.weatherIntent);
                intentWeather.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                return handler.startIntent(intentWeather, null, id);
            case ACTION_MANAGE_APPS:
                Intent intentSettings = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                intentSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                return handler.startIntent(intentSettings, null, id);
            case ACTION_BROWSE_STORAGE:
                Intent intentStorage = new Intent(Constants.documentsIntent);
                intentStorage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                return handler.startIntent(intentStorage, null, id);
            case ACTION_SHOW_BATTERY:
                Intent intentBattery = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                return handler.startIntent(intentBattery, null, id);
            case ACTION_UPGRADE_TO_PLUS:
                return handler.upgradeToPlus();
            case ACTION_QUICKBAR_INTRO:
                return handler.showQuickbarIntro();
            case ACTION_QUICKBAR_CUSTOMIZE:
                // A non-null extra must be a Long, since the cast unboxes it, or a
                // ClassCastException is thrown; null becomes -1.
                long extraId = extra == null ? -1 : (long)extra;
                return handler.customizeQuickbar(extraId);
            case ACTION_SHOW_SEARCH_INBUILT:
                return handler.showSearchInbuilt();
            case ACTION_SHOW_WIDGETS:
                return handler.showWidgets();
            case ACTION_SHOW_PICK_WALLPAPER:
                return handler.showWallpaper();
            case ACTION_DESKTOP_SHORTCUTS_CUSTOMIZE:
                return handler.customizeDesktopShortcuts();
            // Engine numbers passed on: default and web search 2, Bing 1, DuckDuckGo 3, Google 0;
            // what each selects is up to the handler.
            case ACTION_SEARCH_DEFAULT:
            case ACTION_WEB_SEARCH:
                return handler.searchWithEngine(2);
            case ACTION_SEARCH_BING:
                return handler.searchWithEngine(1);
            case ACTION_SEARCH_DDG:
                return handler.searchWithEngine(3);
            case ACTION_SEARCH_GOOGLE:
                return handler.searchWithEngine(0);
        }

        return false;
    }

    /**
     * Writes mode, label and intent URI, the three fields the String constructor reads back; the
     * custom icon is not stored, and a JSONException yields null instead of a string.
     */
    public String toJson() {

        try {
            JSONObject json_object = new JSONObject();

            json_object.put("mode", triggerMode);
            json_object.put("name", label);
            json_object.put("intent", intent.toUri(0));

            return json_object.toString();
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * A custom icon makes any trigger premium; otherwise only MODE_ACTION entries flagged premium
     * count, and in the table that is only action_upgrade_to_plus. Apps, shortcuts, unknown keys
     * and unsupported modes are not premium.
     */
    public boolean isPremium() {

        // Custom icons are premium.
        if (customIcon != null) {
            return true;
        }

        switch (triggerMode) {
            // No break is needed: the case either returns the flag or falls out to the final false
            // when the key is unknown.
            case MODE_ACTION:
                // Some actions are premium.
                Integer action = getActionIndex();
                if (action != null) {
                    return ACTIONS[action].premium;
                }
        }

        return false;
    }

    @Override
    public String toString() {
        return label + ", triggerMode: " + triggerMode + ", intent: " + intent;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable, checked or not, propagates
     * unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...)
     * so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Implemented by the host screen; in performById each built-in action other than action_none
     * calls one method here, and its boolean result is returned unchanged to the caller of
     * perform.
     */
    public interface ActionHandler {

        void animateView(View view);

        boolean startMusicSearch();

        boolean searchWithEngine(int engine);

        /**
         * Receives the extra passed to performById as a long, or -1 when none was given.
         */
        boolean customizeQuickbar(long id);

        /**
         * Also used for app and shortcut triggers with the view and id from
         * performOnViewWithExtra, while the four intent-starting actions pass a null view.
         */
        boolean startIntent(Intent intent, View view, Integer id);

        boolean showThemeSettings(Integer id);

        boolean lockDesktop();

        boolean showSettings(Integer id);

        boolean customizeDesktopShortcuts();

        boolean showGoogleNow();

        boolean showAssistant();

        boolean showWidgets();

        boolean showQuickFind();

        boolean showNotifications();

        boolean showStatusBar();

        boolean upgradeToPlus();

        boolean showQuickbarIntro();

        boolean showAllApps();

        boolean lockDevice();

        boolean startVoiceSearch();

        boolean showQuickSettings();

        boolean onSearchRequested();

        boolean showRecents();

        boolean showQuickDrawer();

        boolean showSearchInbuilt();

        boolean showSearchOverlay();

        boolean showQuickPage();

        boolean showWallpaper();

        boolean showOverview();
    }
}
