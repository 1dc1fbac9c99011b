/*
 * Builds a toolbar's options menu from a QuickbarItemList. It first clears the menu and restores
 * toolbar defaults, then adds top-level folders before all other items and recurses into each
 * folder's children. Item type decides the outcome: folders become submenus or, for the reserved
 * overflow order, spill their children into the current menu; menu buttons become the navigation
 * icon; search logos show the search container; shortcuts become menu items. When building
 * finishes, the ConfiguredCallback is told, but only if both it and a toolbar exist.
 */
package com.belrero.quickbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belrero.TriggerAction;
import com.belrero.injection.ViewIds;

import common.core.graphics.BitmapUtils;

import timber.log.Timber;

import java.util.ArrayList;

public class QuickbarMenuConfigurator {

    final Context context;
    final TriggerAction.ActionHandler itemClickListener;
    final ConfiguredCallback callback;
    final Toolbar toolbar;
    final View rootView;


    public QuickbarMenuConfigurator(Context context, TriggerAction.ActionHandler itemClickListener, ConfiguredCallback callback, Toolbar toolbar, View rootView) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.callback = callback;
        this.toolbar = toolbar;
        this.rootView = rootView;
    }

    /**
     * Falls back to the toolbar's menu when none is given. Removes all items and the navigation
     * icon and shows the search container, so a menu-button item must set the icon again on each
     * build.
     */
    void resetMenu(@Nullable Menu menu) {
        if (menu == null && toolbar != null) {
            menu = toolbar.getMenu();
        }
        if (menu != null) {
            menu.clear();
        }

        if (toolbar != null) {
            toolbar.setNavigationIcon(null);

            View search = toolbar.findViewById(ViewIds.standalone_search_button_container);
            if (search != null) {
                search.setVisibility(View.VISIBLE);
            }
        }
    }

    public void configure(QuickbarItemList items) {
        // Without a toolbar the menu passed on is null.
        configureMenu(items, toolbar != null ? toolbar.getMenu() : null);
    }

    public void configureMenu(final QuickbarItemList items, Menu menu) {
        Timber.d("configureOptionsMenuItems()");

        resetMenu(menu);
        // A null or empty list still leaves the menu cleared, but the callback is skipped.
        if (items == null || items.size() == 0) {
            return;
        }

        // folders are added first, then every other item
        ArrayList<QuickbarItemInfo> topLevel = new ArrayList();
        items.collectTopLevel(topLevel);
        // Two passes over the same list, so folders are added before all other top-level items.
        for (final QuickbarItemInfo child : topLevel) {
            if (child.type == 1) {
                configureMenuItem(items, child, menu, 0);
            }
        }

        for (final QuickbarItemInfo child : topLevel) {
            if (child.type != 1) {
                configureMenuItem(items, child, menu, 0);
            }
        }

        if (callback != null && toolbar != null) {
            callback.onMenuConfigured(items, toolbar, rootView);
        }
    }

    /**
     * Adds one item and, for folders, their children recursively; groupId is 0 at top level and
     * the folder's id inside a submenu. After the switch, applyToMenuItem gets the item found by
     * id, which is null for types that add no menu entry.
     */
    void configureMenuItem(final QuickbarItemList items, final QuickbarItemInfo info, Menu menu, int groupId) {
        switch (info.type) {
            case 1: // folder
                ArrayList<QuickbarItemInfo> children = new ArrayList();
                // order reserved for the overflow menu
                if (info.order == 2147483646) {
                    Timber.d("configureMenuItem() - overflow menu");

                    // Children of the overflow folder join the current menu in group 0 rather than
                    // a submenu.
                    items.collectByContainer(info.id, children);
                    for (final QuickbarItemInfo child : children) {
                        configureMenuItem(items, child, menu, 0);
                    }
                } else {
                    Timber.d("configureMenuItem() - sub menu - %s", info.label);

                    // The long item id is narrowed to an int menu id and also serves as the group
                    // id of its children.
                    int folderId = (int) info.id;
                    SubMenu subMenu = menu.addSubMenu(groupId, folderId, info.order, info.label)
                            .setIcon(info.getDrawable(context));
                    subMenu.getItem().setShowAsAction(info.getShowAsAction());

                    items.collectByContainer(info.id, children);
                    for (final QuickbarItemInfo child : children) {
                        configureMenuItem(items, child, subMenu, folderId);
                    }
                }
                break;
            case 2: // menu button
                // Redrawn as a BitmapDrawable when conversion succeeds; otherwise the original
                // drawable is used.
                Drawable drawable = info.getDrawable(context);
                if (drawable != null && toolbar != null) {
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                    if (bitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                    toolbar.setNavigationIcon(drawable);
                    // A click runs the item's action and then animates the clicked view, but only
                    // when a handler was given.
                    toolbar.setNavigationOnClickListener(view -> {
                        if (itemClickListener != null) {
                            info.perform(itemClickListener);
                            itemClickListener.animateView(view);
                        }
                    });
                }
                Timber.d("configureMenuItem() - menu button");
                break;
            case 3: // search logo
                if (toolbar != null) {
                    View searchContainer = toolbar.findViewById(ViewIds.standalone_search_button_container);
                    if (searchContainer != null) {
                        searchContainer.setVisibility(View.VISIBLE);
                    }
                }
                Timber.d("configureMenuItem() - search logo");
                break;
            case 0: // shortcut
                MenuItem menuItem = menu.add(groupId, (int) info.id, info.order, info.label);

                // Only toolbar shortcuts (container -77) get an icon; overflow entries show text
                // only.
                if (info.container == -77L) {
                    menuItem.setIcon(info.getDrawable(context));
                }

                int showAsAction = info.getShowAsAction();
                menuItem.setShowAsAction(showAsAction);

                Timber.d("configureMenuItem() - shortcut - %s", info.label);
                break;
        }
        info.applyToMenuItem(context, menu.findItem((int) info.id));
    }

    public interface ConfiguredCallback {
        void onMenuConfigured(QuickbarItemList items, Toolbar toolbar, View rootView);
    }



}
