/*
 * Describes one quickbar entry, with its id, owner, container, ordering, type, flags and icon
 * source, on top of the trigger action it performs. Icons come from a cached custom bitmap, from a
 * stored icon name mapped to a drawable id by getDrawableId, or from loadIcon as a last resort.
 * Action index 9 (lock desktop) overrides icon and label with the current desktop lock state.
 * Settings are fetched lazily through the injector and cached on the item. Items in container -77
 * show as toolbar actions, all others in the overflow.
 */
package com.belrero.quickbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.belrero.AppSettings;
import com.belrero.TriggerAction;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.icon.CachedIcon;
import com.pellevan.settings.SettingsHost;

import timber.log.Timber;

public class QuickbarItemInfo extends TriggerAction {

    /**
     * -1 when built by the constructor that takes no id.
     */
    public long id;
    /**
     * Id of the folder item holding this one (QuickbarMenuConfigurator collects children by it),
     * or -77 for items shown directly on the toolbar.
     */
    public long container;
    public int order;
    public String iconResourceName;
    protected AppSettings settings;
    public long ownerId;
    /**
     * The quickbar owner whose menu a menu item (as the editor adds it) belongs to.
     */
    public long menuOwnerId;
    /**
     * 0 shortcut, 1 folder, 2 menu button, 3 search logo, as QuickbarMenuConfigurator dispatches
     * on it.
     */
    public int type;
    public int flags;
    public int extraFlags;

    /**
     * When set, isPremium returns it outright; null lets isPremium compute the answer.
     */
    private Boolean enabledOverride;


    /**
     * Copies through the full constructor; enabledOverride and the cached settings are not carried
     * over.
     */
    public QuickbarItemInfo(QuickbarItemInfo other) {
        this(other.id, other.ownerId, other.type, other.triggerMode, other.container, other.order, other.label, other.intent, other.iconResourceName, other.customIcon, other.flags, other.extraFlags);
    }

    /**
     * Same as the full constructor with extraFlags 0.
     */
    public QuickbarItemInfo(long id, long ownerId, int type, int triggerMode, long container, int order, String label, Intent intent, String iconResourceName, CachedIcon customIcon, int flags) {
        this(id, ownerId, type, triggerMode, container, order, label, intent, iconResourceName, customIcon, flags, 0);
    }

    public QuickbarItemInfo(long id, long ownerId, int type, int triggerMode, long container, int order, String label, Intent intent, String iconResourceName, CachedIcon customIcon, int flags, int extraFlags) {
        super(triggerMode, intent, label);

        this.id = id;
        this.ownerId = ownerId;
        this.type = type;
        this.container = container;
        this.order = order;
        this.setIconResourceName(iconResourceName);
        this.setCustomIcon(customIcon);
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * For items without an id: id -1, flags 1, extraFlags 0.
     */
    public QuickbarItemInfo(long ownerId, int type, int triggerMode, long container, int order, String label, Intent intent, String iconResourceName, CachedIcon customIcon) {
        this(-1L, ownerId, type, triggerMode, container, order, label, intent, iconResourceName, customIcon, 1, 0);
    }


    /**
     * Maps a stored icon name to a drawable id in this app; several names, such as
     * ic_lock_open_white_24dp, map to differently named vic_ vectors. Unknown names log a warning
     * and return 0, which callers treat as no drawable. The name must be non-null, since switching
     * on a null string throws.
     */
    public static int getDrawableId(String drawableName) {

        switch (drawableName) {
            case "vic_search":
                return DrawableIds.vic_search;
            case "vic_search_colored":
                return DrawableIds.vic_search_colored;
            case "ic_lock_open_white_24dp":
                return DrawableIds.vic_lock_open;
            case "ic_lock_outline_white_24dp":
                return DrawableIds.vic_lock_outline;
            case "ic_apps_white_24dp":
                return DrawableIds.vic_apps;
            case "ic_more_vert_white_24dp":
                return DrawableIds.ic_more_vert_white;
            case "ic_edit_white_24dp":
                return DrawableIds.ic_edit_white_24dp;
            case "ic_settings_white_24dp":
                return DrawableIds.vic_settings;
            case "ic_menu_white_24dp":
                return DrawableIds.ic_menu_white_24dp;
            case "ic_more_vert_white_36dp":
                return DrawableIds.ic_more_vert_white_36dp;
            case "ic_google_g_color":
                return DrawableIds.ic_google_g_color;
            case "ic_google_g_no_color":
                return DrawableIds.ic_google_g_no_color;
            case "ic_searchbox_google_color":
                return DrawableIds.ic_searchbox_google_color;
            case "ic_searchbox_google_no_color":
                return DrawableIds.ic_searchbox_google_no_color;
            case "ic_searchbox_google_legacy":
                return DrawableIds.ic_searchbox_google_legacy;
            case "ic_assistant_colored":
                return DrawableIds.ic_assistant_colored;
            case "ic_mic_colored":
                return DrawableIds.ic_mic_colored;
            case "ic_mic_white_24dp":
                return DrawableIds.ic_mic_white_24dp;

        }
        Timber.w("getQuickbarDrawableId(): Unhandled drawableName: %s", drawableName);
        return 0;
    }

    public void setContainer(long container) {
        this.container = container;
    }

    /**
     * Acts only for the lock-desktop action: sets label and menu title to the opposite action
     * (unlock while locked) unless the context is a SettingsHost, and sets the lock icon only on
     * items in group 0, the top level. item may be null when no menu entry carries this id.
     */
    public void applyToMenuItem(Context context, MenuItem item) {
        Integer actionIndex = this.getActionIndex();
        // lock desktop action
        if (actionIndex != null && actionIndex == 9) {
            boolean isLocked = this.getSettings(context).isDesktopLocked();
            if (!(context instanceof SettingsHost)) {
                String label = context.getString(isLocked ? StringResources.action_unlock_desktop : StringResources.action_lock_desktop);
                this.setLabel(label);
                if (item != null) {
                    item.setTitle(label);
                }
            }
            if (item != null && item.getGroupId() == 0) {
                item.setIcon(isLocked ? DrawableIds.vic_lock_outline : DrawableIds.vic_lock_open);
            }
        }
    }

    public void setEnabledOverride(Boolean enabledOverride) {
        this.enabledOverride = enabledOverride;
    }

    /**
     * Priority: lock-state icon for action 9, then customIcon, then iconResourceName mapped by
     * getDrawableId, then loadIcon's bitmap, which may be null. For example, iconResourceName
     * "vic_search" returns the vic_search drawable, while an unmapped name maps to 0 and falls
     * through to loadIcon.
     */
    public Drawable getDrawable(Context context) {
        Integer actionIndex = this.getActionIndex();
        int drawableId = 0;
        // lock desktop action
        if (actionIndex != null && actionIndex == 9) {
            boolean isLocked = this.getSettings(context).isDesktopLocked();
            drawableId = getDrawableId(isLocked ? "ic_lock_outline_white_24dp" : "ic_lock_open_white_24dp");
        }
        if (drawableId <= 0) {
            if (customIcon != null) {
                return new BitmapDrawable(context.getResources(), customIcon.getBitmap());
            } else if (this.iconResourceName != null) {
                drawableId = getDrawableId(this.iconResourceName);
            }
            if (drawableId <= 0) {
                Bitmap bitmap = loadIcon(context);
                return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
            }
        }
        return context.getResources().getDrawable(drawableId);
    }

    /**
     * Fetched from the injector on first use and reused afterwards.
     */
    AppSettings getSettings(Context context) {
        if (settings == null) {
            settings = RocketInjector.getComponent(context).getAppSettings();
        }
        return settings;
    }

    public void setIconResourceName(String iconResourceName) {
        this.iconResourceName = iconResourceName;
    }

    @Override
    public boolean isPremium() {
        if (enabledOverride != null) {
            return enabledOverride;
        }
        // Any item with an icon resource name counts as premium; otherwise the base class decides.
        return this.iconResourceName != null || super.isPremium();
    }

    /**
     * Null when there is no name or the name maps to 0.
     */
    @Nullable
    public Integer getDrawableResId() {
        if (this.iconResourceName == null) {
            return null;
        }
        int drawableId = getDrawableId(this.iconResourceName);
        return drawableId > 0 ? drawableId : null;
    }

    /**
     * -77 marks toolbar items, which are always shown as actions.
     */
    public int getShowAsAction() {
        if (container == -77L) {
            return MenuItem.SHOW_AS_ACTION_ALWAYS;
        } else {
            return MenuItem.SHOW_AS_ACTION_NEVER;
        }
    }

    @Override
    public String toString() {
        return "QuickbarItemInfo(" + "title:" + label + " ownerId:" + ownerId + " id:" + id + " container:" + container + " type:" + type + " order:" + order + " iconResource:" + iconResourceName + " intent:" + intent;
    }
}
