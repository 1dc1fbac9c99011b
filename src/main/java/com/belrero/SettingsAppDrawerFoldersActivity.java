/*
 * Shows two app drawer folder switches above a list with one row per page in the injected
 * PageStore, and keeps that list in step with the store. Tapping a row or the add button opens the
 * folder app picker under request code 2343. onActivityResult then compares the returned folder id
 * with the original one to decide whether to update, append or remove a row. Deleting from a row
 * removes the page at once and offers a snackbar undo that re-adds a copy. After each folder
 * change, and after writes to either switch, folderAdapter.start() runs. A note row is shown while
 * the store is empty.
 */
package com.belrero;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.belrero.pagestore.Page;
import com.belrero.pagestore.PageStore;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.itempicker.SettingsAllAppsFolderAppPickerActivity;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.pellevan.settings.SettingsStore;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.FloatingActionButtonEx;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class SettingsAppDrawerFoldersActivity extends SettingsBaseActivity {

    /**
     * Store handed out by getSettingsStore for the switch rows. Every call is forwarded to
     * settingsController, so values land where the rest of the screen reads them.
     */
    private final SettingsStore prefListener = new SettingsStore() {
        @Override
        public void putBoolean(String key, boolean z) {
            settingsController.putBoolean(key, z);

            // The value is stored first, and then only these two keys restart folderAdapter; other
            // boolean keys are just stored.
            if (key.equals("pref_all_apps_show_folders_first")
                    || key.equals("pref_all_apps_show_apps_in_folders")) {
                folderAdapter.start();
            }
        }

        @Override
        public void putString(String key, String s) {
            settingsController.putString(key, s);
        }

        @Override
        public boolean getBoolean(String key, boolean z) {
            return settingsController.getBoolean(key, z);
        }

        @Override
        public String getString(String key, String defVal) {
            return settingsController.getString(key, defVal);
        }

        @Override
        public void putInt(String key, int val) {
            settingsController.putInt(key, val);
        }
    };

    /**
     * Source of the folder pages. It is assigned in onCreate before super.onCreate, and later read
     * by populateItems, updateEmptyNote and the folder handlers.
     */
    private PageStore folderStore;
    private FloatingActionButtonEx addButton;
    /**
     * Note row shown while the store has no pages; null whenever it is not in the list.
     */
    private SettingsItem emptyNoteItem;
    /**
     * Injected settings lifecycle, restarted with start() after every folder add, edit, removal or
     * undo.
     */
    private com.belrero.pagestore.Lifecycle folderAdapter;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_all_apps_folders_settings;
    }

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_app_drawer_folders_settings_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        // Order of rows: two switches with defaults false and true, a divider, the folder rows in
        // store order, then the empty note if needed.
        items.add(new SettingsItem.SettingsItemBuilder(this).setKey("pref_all_apps_show_folders_first")
                .setTitleRes(StringResources.preference_all_apps_show_folders_first).setCheckable(true).setValue(false).build());
        items.add(new SettingsItem.SettingsItemBuilder(this).setKey("pref_all_apps_show_apps_in_folders")
                .setTitleRes(StringResources.preference_all_apps_show_apps_in_folders).setCheckable(true).setValue(true).build());
        items.add(preferenceFactory.createDivider(this));
        for (Page folder : folderStore.getPages()) {
            items.add(createFolderItem(folder));
        }
        // Passing the list being built puts the note into it instead of appending to the live
        // adapter.
        updateEmptyNote(items);
    }

    /**
     * With a null list the rows are already on screen, so the note goes through appendItem. When
     * the store is not empty, an existing note is removed and the field cleared. When the store is
     * empty, the note is created once and reused.
     */
    private void updateEmptyNote(List<SettingsItem> items) {
        if (!folderStore.isEmpty()) {
            if (emptyNoteItem != null) {
                removeItem(emptyNoteItem);
                emptyNoteItem = null;
            }
        } else {
            if (emptyNoteItem == null) {
                emptyNoteItem = preferenceFactory.createNoteItem(this, StringResources.all_apps_folder_empty_note);
            }
            if (items != null) {
                items.add(emptyNoteItem);
            } else {
                appendItem(emptyNoteItem);
            }
        }
    }

    /**
     * The payload is the folder id boxed as a Long, which findFolderItem matches later. Both
     * listeners capture this Page instance, so updateFolder has to replace the click listener
     * after an edit.
     */
    private SettingsItem createFolderItem(Page folder) {
        Drawable clearIcon = getDrawable(DrawableIds.vic_delete);
        // The delete icon is tinted grey before it becomes the row's end icon.
        clearIcon.setTint(ContextCompat.getColor(this, ColorResources.settings_item_grey));

        SettingsItem.SettingsItemBuilder itemBuilder = new SettingsItem.SettingsItemBuilder(this)
                .setTitle(folder.getTitle())
                .setPayload(folder.getId())
                .setClickListener(v -> openFolderPicker(folder))
                .setEndIcon(clearIcon, v -> removeFolderWithUndo(v, folder));

        return itemBuilder.build();
    }

    /**
     * Prefills the picker with the folder's id and tags. It shares request code 2343 with the add
     * button, so onActivityResult tells the cases apart by id, not by request code.
     */
    private void openFolderPicker(Page existingFolder) {
        SettingsAllAppsFolderAppPickerActivity.AllAppsFolderPickerIntentBuilder intentBuilder =
                new SettingsAllAppsFolderAppPickerActivity.AllAppsFolderPickerIntentBuilder(this)
                .setFolderId(existingFolder.getId())
                .setContents(existingFolder.getTags())
                .setTitle(StringResources.all_apps_folder_config_title);

        intentBuilder.startForResult(2343);
    }

    /**
     * The row and its index are looked up before removal, because removeFolder drops the row and
     * the undo needs the old position.
     */
    private void removeFolderWithUndo(View rootView, Page existingFolder) {
        long folderId = existingFolder.getId();

        // perform removal
        SettingsItem removedItem = findFolderItem(folderId);
        int removedIndex = indexOfItem(removedItem);
        // The page leaves the store before removeFolder runs, so the isEmpty check in
        // updateEmptyNote already sees the new count.
        folderStore.removePage(folderId);
        removeFolder(folderId);

        // present snackbar to the user
        Snackbar snackbar = Snackbar.make(rootView, StringResources.message_undo_remove, Snackbar.LENGTH_LONG);
        snackbar.setAction(StringResources.undo, v -> {
            // re-add the folder
            Page newFolder = folderStore.addPage(-1L, existingFolder.getTitle(), existingFolder.getTags());
            // Clamps the old position to the current size: if the row was at index 5 but only 3
            // items remain, it is inserted at 3. A negative index also falls back to the end.
            int addIndex = removedIndex >= 0 && removedIndex <= getAdapter().getItemCount()
                    ? removedIndex : getAdapter().getItemCount();

            addItem(addIndex, createFolderItem(newFolder));
            updateEmptyNote(null);
            folderAdapter.start();
        });
        SnackbarInsetsKt.showAboveNavBar(snackbar, screenInsets);
    }

    /**
     * Linear scan over all rows. Only Long payloads are compared, so switches, dividers and the
     * note are skipped. equals(id) boxes id to a Long, so the comparison is by value. Returns null
     * when no row matches.
     */
    private SettingsItem findFolderItem(long id) {
        for (SettingsItem item : getItems()) {
            if (item.getPayload() != null && item.getPayload() instanceof Long) {
                if (item.getPayload().equals(id)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Copies the stored page's title onto the row and rebinds the click listener to the fresh
     * Page, so the next tap opens the picker with the current tags.
     */
    public void updateFolder(long id) {
        SettingsItem item = findFolderItem(id);
        Page folder = folderStore.getPage(id);

        item.setTitle(folder.getTitle());
        item.setClickListener(v -> openFolderPicker(folder));

        onItemChanged(item);
        folderAdapter.start();
    }

    /**
     * New folders go to the end of the list, after any existing folder rows and the note.
     * updateEmptyNote then removes the note because the store is no longer empty.
     */
    public void addFolder(long id) {
        appendItem(createFolderItem(folderStore.getPage(id)));
        updateEmptyNote(null);
        folderAdapter.start();
    }

    public void removeFolder(long id) {
        removeItem(findFolderItem(id));
        updateEmptyNote(null);
        folderAdapter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Example: ids 7 and 7 mean folder 7 was edited; original -1 with result 12 means folder
        // 12 was created; original 7 with result -1 means the picker deleted folder 7. Any other
        // combination, a cancel, or a null intent changes nothing.
        switch (requestCode) {
            case 2343: {
                if (resultCode == RESULT_OK && intent != null) {
                    long resultFolderId = intent.getLongExtra("_result_folder_id", -1);
                    long originalFolderId = intent.getLongExtra("folder_id", -1);

                    if (resultFolderId == originalFolderId) {
                        // folder updated
                        updateFolder(resultFolderId);
                    } else if (originalFolderId == -1) {
                        // new folder
                        addFolder(resultFolderId);
                    } else if (resultFolderId == -1) {
                        // folder removed
                        removeFolder(originalFolderId);
                    }
                }
            } break;
        }
    }

    @Override
    protected void applyWindowInsets(Rect insets) {
        super.applyWindowInsets(insets);

        // Example: if default_margin is 16 px and the insets are 48 px at the bottom and 0 on the
        // right, the button gets a bottom margin of 64 and a right margin of 16.
        if(addButton != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) addButton.getLayoutParams();
            lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.default_margin) + insets.bottom;
            lp.rightMargin = getResources().getDimensionPixelSize(DimenRes.default_margin) + insets.right;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The store and lifecycle are assigned before super.onCreate, so both are set before the
        // base class starts its own setup.
        LauncherComponent launcherComponent = RocketInjector.getComponent(getActivity());
        folderStore = launcherComponent.getPageStore();
        folderAdapter = launcherComponent.getSettingsLifecycle();

        super.onCreate(savedInstanceState);

        addButton = findViewById(ViewIds.add_button);
        // A folder id of -1L matches the -1 that onActivityResult treats as a newly created
        // folder.
        addButton.setOnClickListener(v -> new SettingsAllAppsFolderAppPickerActivity.AllAppsFolderPickerIntentBuilder(this)
                .setFolderId(-1L)
                .setTitle(StringResources.all_apps_folder_config_title)
                .startForResult(2343));
    }

    @Override
    public SettingsStore getSettingsStore() {
        return prefListener;
    }
}
