/*
 * Lets the user pick apps for a folder in the all-apps list, name it, and save or delete it. It
 * reuses the selection screen from its parent classes and keeps a title item at the top of the
 * list. Done runs canFinish, then prepareResult, which stores the page through PageStore and keeps
 * the id it returns. createResultIntent then adds that id. Delete removes the page, sets the
 * result id to -1 and finishes without calling prepareResult.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.pagestore.Page;
import com.belrero.pagestore.PageStore;
import com.belrero.preferences.FolderTitleItem;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;
import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.Collection;

public class SettingsAllAppsFolderAppPickerActivity extends SettingsFolderAppPickerActivity {

    /**
     * Fetched from the injector in onCreate and used to read, add and remove folder pages.
     */
    private PageStore folderRepository;
    /**
     * Set by prepareResult from the stored page's id, or set to -1 by delete, and returned under
     * "_result_folder_id".
     */
    private long resultFolderId;

    /**
     * Created in populateItems, inserted at index 0 once the app list is ready, and read by
     * getFolderName.
     */
    private SettingsItem titleItem;

    /**
     * Inflated with the toolbar as parent but not attached (false), then added as a child, so the
     * delete control shows inside the toolbar.
     */
    private void addDeleteButton() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        View view = getLayoutInflater().inflate(LayoutIds.view_all_apps_folder_app_picker_toolbar_edit, toolbar, false);
        view.findViewById(ViewIds.btn_delete_all_apps_folder).setOnClickListener(v -> showDeleteConfirmation(v));
        toolbar.addView(view);
    }

    /**
     * folderId is -1 when the intent did not name a folder, so any other value means an existing
     * folder is open.
     */
    private boolean isEditingFolder() {
        return folderId != -1;
    }

    private void showDeleteConfirmation(View view) {
        DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(this);
        // The message is built from a string resource with the current folder name put into its
        // "folder_name" slot.
        builder.setMessage(Phrase.from(this, StringResources.delete_all_apps_folder_summary)
                .put("folder_name", getFolderName()).format().toString());
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            folderRepository.removePage(folderId);
            // The page no longer exists, so the caller receives -1 as the result id. "folder_id"
            // still carries the old id.
            resultFolderId = -1;
            setResult(RESULT_OK, createResultIntent());
            finish();
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void prepareResult() {
        // folderId is -1 for a new folder. The current name and selection are passed along, and
        // the returned page's id becomes the result.
        resultFolderId = folderRepository.addPage(folderId, getFolderName(), config.selectedItems).getId();
    }

    @Override
    protected Intent createResultIntent() {
        return super.createResultIntent().putExtra("_result_folder_id", resultFolderId);
    }

    @Override
    protected void onListReady() {
        super.onListReady();
        // Index 0 puts the name field above the select-all row and the apps that addItems
        // appended.
        addItem(0, titleItem);
    }

    @Override
    protected boolean canFinish() {
        // The name is checked before the superclass's item count, so an empty name is reported
        // first and the list scrolls to the title row.
        if (TextUtils.isEmpty(getFolderName())) {
            Toast.makeText(this, StringResources.all_apps_folder_message_empty_name, Toast.LENGTH_SHORT).show();
            scrollToPage(indexOfItem(titleItem));
            return false;
        }
        return super.canFinish();
    }

    public String getFolderName() {
        CharSequence titleString = titleItem.getTitle();
        // A null title counts as an empty name, which canFinish rejects.
        return titleString == null ? "" : titleString.toString();
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        // Created before the superclass builds its items, so getFolderName never sees a null item.
        // If the stored page is missing, the title stays unset and counts as empty.
        titleItem = new FolderTitleItem(this);
        if (folderId != -1) {
            Page folder = folderRepository.getPage(folderId);
            if (folder != null) {
                String title = folder.getTitle();
                titleItem.setTitle(title);
            }
        }
        super.populateItems(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before any superclass setup runs, so overrides reached during super.onCreate
        // can use it.
        folderRepository = RocketInjector.getComponent((Context) this).getPageStore();
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate, because that is where the parent reads folderId from the
        // intent.
        if (isEditingFolder()) {
            addDeleteButton();
        }
    }

    public static class AllAppsFolderPickerIntentBuilder extends FolderPickerIntentBuilder {

        public AllAppsFolderPickerIntentBuilder(Activity activity) {
            super(activity);
        }

        @Override
        public Intent build() {
            // Replaces the component set by the parent builder, so the intent opens this screen.
            return super.build().setComponent(new ComponentName(activity, SettingsAllAppsFolderAppPickerActivity.class));
        }

        @Override
        public AllAppsFolderPickerIntentBuilder setFolderId(long folderId) {
            // Overridden only to return this type, so chained calls can still reach setContents
            // and the int setTitle.
            super.setFolderId(folderId);
            return this;
        }

        /**
         * The folder's apps, as flattened component names, start out selected.
         */
        public AllAppsFolderPickerIntentBuilder setContents(Collection<String> contents) {
            setSelectedItems(contents);
            return this;
        }

        public AllAppsFolderPickerIntentBuilder setTitle(int titleRes) {
            // setTitleRes resolves the string right away and stores it through the parent's
            // setTitle.
            setTitleRes(titleRes);
            return this;
        }
    }
}
