/*
 * Builds and copies quickbar item lists and classifies items into bit flags.
 * createDefaultListWithIds turns an action bit mask into top-level entries, optional installed-app
 * entries from addAppItems, and a group item with its menu entries. Ids come from an IdProvider,
 * and createItem uses one that always returns -1. getItemFlags maps an item back to a single bit,
 * which QuickbarItemList.computeFlags ORs together and findByFlag matches. copyItemsWithNewIds
 * renumbers a list and then rewires each child's container to the new id of its root.
 */
package com.belrero.quickbar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belrero.SettingsDefaults;
import com.belrero.SettingsRootActivity;
import com.belrero.TriggerAction;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.icon.CachedIcon;
import com.belrero.icon.IconLoader;

import app.device.flags.Constants;
import app.launcher.LauncherUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class QuickbarItemUtils {
    /**
     * Fallback returned by getSearchActionIndex; createDefaultListWithIds also uses it as the
     * launch action for two entries.
     */
    public static final int defaultValue = SettingsDefaults.getDefaultColumnCount();

    /**
     * Orders items by ascending order field, so order -55 comes before 3, and Integer.MAX_VALUE -
     * 1 comes last.
     */
    static final Comparator RANK_COMPARATOR = (obj1, obj2) -> {
        final int firstRank = ((QuickbarItemInfo) obj1).order;
        final int secondRank = ((QuickbarItemInfo) obj2).order;

        if (firstRank == secondRank) {
            return 0;
        } else if (firstRank > secondRank) {
            return 1;
        } else {
            return -1;
        }
    };

    // Returns the creation flag that matches the item, or 128 for any other item.
    public static int getItemFlags(QuickbarItemInfo item) {
        // Checks run top to bottom and the first match wins, so a type 2 or type 3 item never
        // reaches the intent tests below.
        if (item.type == 2) {
            return 1;
        } else if (item.type == 3) {
            return 2;
        }

        Integer actionIndex = item.getActionIndex();

        if (actionIndex != null && item.type == 0) {
            if (actionIndex == 18 && item.order == 4 && item.container == -77) {
                return 8;
            }

            // Items inside a group (container above -1) with action index 24, 9, 21 or 25 map to
            // 256, 512, 1024 and 64. These are the actions createDefaultListWithIds puts under the
            // group.
            if (item.container > -1) {
                if (actionIndex == 24) {
                    return 256;
                } else if (actionIndex == 9) {
                    return 512;
                } else if (actionIndex == 21) {
                    return 1024;
                } else if (actionIndex == 25) {
                    return 64;
                }
            }
        }

        // Group entries launched by intent are told apart by the system settings action (2048) or
        // by a component naming this app's SettingsRootActivity (4096).
        if (item.container > -1 && item.triggerMode == 1 && item.intent != null) {
            if (item.intent.getAction() != null && item.intent.getAction().equals("android.settings.SETTINGS")) {
                return 2048;
            } else {
                ComponentName componentName = item.intent.getComponent();

                if (componentName != null &&
                        componentName.getPackageName().equals(Constants.getAppId()) &&
                        componentName.getShortClassName().equals(
                                SettingsRootActivity.class.getName())) {
                    return 4096;
                }
            }
        }

        // Matches the store entry by the icon name and the marketIntent text that
        // createDefaultListWithIds gives it for bit 0x10.
        if (item.type == 0 && item.triggerMode == 1 && item.container == -77 && item.iconResourceName != null && item.iconResourceName.equals("ic_play_shopping_bag_white_24dp") && item.intent != null && item.intent.toString().equals(Constants.marketIntent.toString())) {
            return 16;
        }

        if (
                item.type == 1 &&
                        item.triggerMode == 3 &&
                        item.container == -77 && item.order == Integer.MAX_VALUE - 1) {
            return 32;
        }

        // Every item not matched above, including installed-app entries, falls to 128.
        return 128;
    }

    public static int getSearchActionIndex(QuickbarItemList list) {
        if (list != null) {
            QuickbarItemInfo googleSearch = list.findGoogleSearch();

            if (googleSearch != null) {
                Integer actionIndex = googleSearch.getActionIndex();

                if (actionIndex != null) {
                    return actionIndex;
                }
            }
        }

        // Used when the list is null, has no type 3 item, or that item has no action index.
        return defaultValue;
    }

    public interface IdProvider {
        long nextId();
    }

    public static QuickbarItemInfo createItem(Context context, int action, long container) {
        // Every id from this provider is -1, so the created item skips the duplicate-id check and
        // can later be given a real id.
        return createItemWithIdProvider(context, action, container, () -> -1L);
    }

    public static QuickbarItemInfo createItemWithIdProvider(Context context, int action, long container, IdProvider idProvider) {
        final QuickbarItemList items = createDefaultListWithIds(context, action, container, idProvider);
        // The first item in rank order. Example: action 2 builds only the type 3 entry and returns
        // it. An action with none of the entry bits set yields an empty list, and get(0) then
        // throws IndexOutOfBoundsException.
        return items.getItems().get(0);
    }

    /**
     * Copies every item with a fresh id from idProvider and the given ownerId, then points each
     * child's container at its root's new id. Renumbering must finish before remapping because
     * output.add re-sorts, so a child can come before its root. Only top-level ids are recorded,
     * so a child of a non-root item or an orphan makes the method throw. The message carries debug
     * detail about the mappings.
     */
    public static QuickbarItemList copyItemsWithNewIds(QuickbarItemList input, IdProvider idProvider, long ownerId) {
        QuickbarItemList output = new QuickbarItemList();
        final HashMap<Long, Long> rootIdMappings = new HashMap<>();

        final ArrayList<QuickbarItemInfo> allItems = input.getItems();

        for (QuickbarItemInfo item : allItems) {
            QuickbarItemInfo outputItem = new QuickbarItemInfo(item);
            long newId = idProvider.nextId();

            if (outputItem.container == -77) {
                rootIdMappings.put(outputItem.id, newId);
            }

            outputItem.id = newId;
            outputItem.ownerId = ownerId;

            output.add(outputItem);
        }

        // Verify
        final ArrayList<QuickbarItemInfo> newItems = output.getItems();

        String rootIdMappingsLogMsg = "";
        String haveMappedLogMsg = "";

        // Second pass: changes container on the copies in place, which is safe because output owns
        // these new objects.
        for (int i = 0; i < newItems.size(); ++i) {
            QuickbarItemInfo item = newItems.get(i);

            if (item.container > -1) {
                final Long newRootId = rootIdMappings.get(item.container);

                if (newRootId == null) {
                    // START DEBUG
                    int itemCount = 0;

                    for (QuickbarItemInfo tmp : newItems) {
                        if (tmp == item) {
                            itemCount += 1;
                        }
                    }

                    QuickbarItemInfo sourceOwnerItem = null;

                    for (QuickbarItemInfo sourceItem : allItems) {
                        if (sourceItem.id == item.container) {
                            sourceOwnerItem = sourceItem;
                        }
                    }

                    for (Long key : rootIdMappings.keySet()) {
                        rootIdMappingsLogMsg += "container: " + key + " -> " + rootIdMappings.get(key) + ", ";
                    }
                    // END DEBUG

                    throw new IllegalArgumentException("Failed to find mapping for container with old id: " + item.container + ", item: " + item + ", sourceOwnerItem:" + sourceOwnerItem + ", Item is in allItems() list " + itemCount + " times, index:" + i + ", rootIdMappingsLogMsg: [" + rootIdMappingsLogMsg + "], haveMappedLogMsg: [" + haveMappedLogMsg + "]");
                }

                haveMappedLogMsg += "container: " + item.container + " -> " + newRootId + ", ";
                item.container = newRootId;
            }
        }

        return output;
    }

    public static QuickbarItemList copyItems(QuickbarItemList input, boolean excludeHamburger) {
        QuickbarItemList output = new QuickbarItemList();

        for (QuickbarItemInfo item : input.getItems()) {
            // The copy is made before the type check, so a skipped type 2 item is simply
            // discarded. Copies keep their ids, so duplicate ids in input make add throw.
            QuickbarItemInfo copy = new QuickbarItemInfo(item);

            if (copy.type == 2 && excludeHamburger) {
                continue;
            }

            output.add(copy);
        }

        return output;
    }

    /**
     * Adds at most maxNumber entries for installed apps from a candidate list picked by action.
     * Apps without a launcher activity, label or icon are skipped, and the next candidate takes
     * their place.
     */
    private static void addAppItems(Context context, int action, long container, IdProvider idProvider, QuickbarItemList quickBarList) {
        final int maxNumber = 3;
        String[] appIds = null;

        // Only the first matching bit is used, checked in the order 0x10000, 0x8000, 0x2000,
        // 0x4000. With no match, no app entries are added.
        if ((action & 0x10000) != 0) {
            appIds = new String[]{
                    "com.facebook.katana",
                    "com.instagram.android",
                    "com.twitter.android",
                    "com.google.android.apps.plus"
            };
        } else if ((action & 0x8000) != 0) {
            appIds = new String[]{
                    "com.google.android.calendar",
                    "com.google.android.gm",
                    "com.android.chrome",
                    "com.google.android.apps.maps"
            };
        } else if ((action & 0x2000) != 0) {
            appIds = new String[]{
                    "au.com.shiftyjelly.pocketcasts",
                    "com.google.android.music"
            };
        } else if ((action & 0x4000) != 0) {
            appIds = new String[]{
                    "au.com.shiftyjelly.pocketcasts",
                    "com.google.android.music",
                    "com.spotify.music",
                    "com.google.android.youtube",
                    "com.netflix.mediaclient"
            };
        }

        if (appIds == null) {
            return;
        }

        final LauncherComponent component = RocketInjector.getComponent(context);
        IconLoader iconLoader = component.getIconLoader();
        component.getQuickbarIconResolver();

        int counter = 0;

        for (String appId : appIds) {
            ResolveInfo info = LauncherUtils.getFirstLauncherActivity(context, appId);

            if (info == null || info.activityInfo == null) {
                continue;
            }

            CharSequence label = info.loadLabel(context.getPackageManager());

            if (label == null) {
                continue;
            }

            Intent launchIntent = Intent.makeMainActivity(
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            CachedIcon icon = iconLoader.loadIntent(launchIntent);

            if (icon == null) {
                continue;
            }

            long newId = idProvider.nextId();
            // The new id, cast to int, doubles as the entry's order, so app entries sort by the
            // ids they received.
            QuickbarItemInfo item = new QuickbarItemInfo(
                    newId, container, 0, 1,
                    -77L, (int) newId,
                    label.toString(), launchIntent,
                    null, icon, 1);

            quickBarList.add(item);
            counter += 1;

            if (counter == maxNumber) {
                return;
            }
        }
    }

    static void sortByRank(ArrayList<QuickbarItemInfo> list) {
        // Lists of zero or one item are already in order.
        if (list.size() >= 2) {
            Collections.sort(list, RANK_COMPARATOR);
        }
    }

    /**
     * Takes ids from the injected provider, so created items get real ids instead of -1.
     */
    public static QuickbarItemList createDefaultList(Context context, int action, long container) {
        final LauncherComponent component = RocketInjector.getComponent(context);
        IdProvider idProvider = component.getQuickbarIdProvider();
        return createDefaultListWithIds(context, action, container, idProvider);
    }


    public static QuickbarItemList createDefaultListWithIds(Context context, int action, long container, IdProvider idProvider) {
        QuickbarItemList items = new QuickbarItemList();

        // Bit 0x20000 only picks colored icon names, plus 0 instead of 1 in the last argument, for
        // the type 3 and voice entries.
        final boolean useColorGoogleG = (action & 0x20000) != 0;

        if ((action & 1) != 0) {
            // Order -55 puts the hamburger and type 3 entries ahead of every other entry; the next
            // entries get fixed orders 3, 4 and 5.
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 2, 0, -77L, -55, context.getString(StringResources.quickbar_item_hamburger), TriggerAction.createLaunchIntent(context, 3), "ic_menu_white_24dp", null, 1));
        }

        if ((action & 2) != 0) {
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 3, 0, -77L, -55, context.getString(StringResources.quickbar_item_google_search), TriggerAction.createLaunchIntent(context, SettingsDefaults.getDefaultColumnCount()), useColorGoogleG ? "ic_google_g_color" : "ic_google_g_no_color", null, useColorGoogleG ? 0 : 1));
        }

        if ((action & 4) != 0) {
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 0, 0, -77L, 3, context.getString(StringResources.action_search), TriggerAction.createLaunchIntent(context, SettingsDefaults.getDefaultColumnCount()), "ic_search_white_24dp", null, 1));
        }

        if ((action & 8) != 0) {
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 0, 0, -77L, 4, context.getString(StringResources.trigger_action_voice_search), TriggerAction.createLaunchIntent(context, 18), useColorGoogleG ? "ic_mic_colored" : "ic_mic_white_24dp", null, useColorGoogleG ? 0 : 1));
        }

        if ((action & 0x10) != 0) {
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 0, 1, -77L, 5, context.getString(StringResources.trigger_action_store), Constants.marketIntent, "ic_play_shopping_bag_white_24dp", null, 1));
        }

        addAppItems(context, action, container, idProvider, items);

        if ((action & 0x20) != 0) {
            long newId = idProvider.nextId();
            // Order Integer.MAX_VALUE - 1 keeps the group last and is what findMoreMenu and
            // getItemFlags look for. The menu entries below pass newId where top-level entries
            // pass -77L.
            QuickbarItemInfo item = new QuickbarItemInfo(newId, container, 1, 3, -77L, Integer.MAX_VALUE - 1, context.getString(StringResources.quickbar_item_more_menu_group), null, "ic_more_vert_white_36dp", null, 1);
            items.add(item);
            final LauncherComponent comp = RocketInjector.getComponent(context);
            comp.getRecentItemsStore().load();
            // The menu's own items, in the order getItemFlags numbers them inside a group; the
            // upgrade is offered only while Plus is not bought.
            int[] menuActions = comp.getRecentItemsStore().isPlus() ? new int[] {25, 9, 21} : new int[] {25, 24, 9, 21};
            for (int menuAction : menuActions) {
                // items.size() at the time of each add gives the menu entries increasing orders
                // that come after everything already on the list. Example: three entries before
                // the group give orders 4, 5, 6 and so on.
                items.add(new QuickbarItemInfo(idProvider.nextId(), container, 0, 0, newId, items.size(), TriggerAction.getLabel(context, menuAction), TriggerAction.createLaunchIntent(context, menuAction), null, null, 1));
            }
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 0, 1, newId, items.size(), context.getString(StringResources.action_system_settings), new Intent(android.provider.Settings.ACTION_SETTINGS), null, null, 1));
            items.add(new QuickbarItemInfo(idProvider.nextId(), container, 0, 1, newId, items.size(), context.getString(StringResources.trigger_action_settings), new Intent(context, SettingsRootActivity.class), null, null, 1));
        }

        return items;
    }

    public static QuickbarItemInfo createColoredItem(Context context, int action, long container) {
        // Builds the type 3 entry through action bit 2 (id -1), then replaces its intent with one
        // that launches the given action.
        QuickbarItemInfo item = createItem(context, 2, container);
        item.setIntent(TriggerAction.createLaunchIntent(context, action));
        return item;
    }
}
