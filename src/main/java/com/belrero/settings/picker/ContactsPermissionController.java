/*
 * Drives a multi-choice settings list in which selectedKey is a decimal bitmask and each key is
 * the decimal value of one flag. A row shows as checked when its flag bit is set in the mask,
 * except that flag 8 stays unchecked while the contacts permissions are missing. Clicking a row
 * toggles the flag, notifies the listeners with the new mask, clears the page cache, and reloads
 * ConfigLookup when flag 16 is switched off. Keys and selectedKey must parse as integers, or
 * Integer.parseInt throws NumberFormatException.
 */
package com.belrero.settings.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pages.cache.PageCache;
import app.util.ConfigLookup;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import app.resources.PreferenceResourceIds;

import com.belrero.injection.RocketInjector;
import com.pellevan.settings.selection.SelectionController;

import app.permissions.PermissionChecker;

import java.util.List;

public class ContactsPermissionController extends SelectionController<ContactsPermissionController.CheckedItemViewHolder>
{
    final String[] contactPermissions;

    PermissionChecker permissionChecker;
    PageCache changeListener;

    public ContactsPermissionController(Context context, String selectedKey, List<String> keys, List<String> summary)
    {
        super(selectedKey, keys, summary);

        RocketInjector.getComponent(context).inject(this);

        // The permission names come from a string array resource and are read once, after
        // injection has set permissionChecker.
        contactPermissions = context.getResources().getStringArray(PreferenceResourceIds.permissions_read_contacts);
    }

    /**
     * Only flag 8 depends on the contacts permissions; any other flag returns false without a
     * permission check.
     */
    private boolean needsContactsPermission(Context context, int permissionFlag)
    {
        return permissionFlag == 8 && !permissionChecker.hasPermissions(context, contactPermissions);
    }

    @Override
    public CheckedItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(LayoutIds.view_settings_selection_controller_item_multiple, parent, false);

        return new CheckedItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckedItemViewHolder holder, int position)
    {
        int itemFlag = Integer.parseInt(keys.get(position));
        Context context = holder.itemView.getContext();
        boolean needsPermission = needsContactsPermission(context, itemFlag);
        // Example: with mask "24" and flag 8, the row is checked only when the permissions are
        // granted, because 24 & 8 = 8.
        boolean checked = !needsPermission && (Integer.parseInt(selectedKey) & itemFlag) != 0;

        holder.label.setChecked(checked);
        holder.label.setText(labels.get(position));
        holder.itemView.setOnClickListener(v ->
        {
            int pos = Integer.parseInt(keys.get(position));
            int old = Integer.parseInt(getSelectedKey());
            boolean isChecked = (pos & old) != 0;
            boolean needsContactsPermission = needsContactsPermission(v.getContext(), pos);
            // A set bit is cleared by XOR, so 24 ^ 8 = 16. A clear bit is added by OR, unless flag
            // 8 lacks permission; then it ORs 0 and the mask stays unchanged.
            selectedKey = String.valueOf(isChecked ? (pos ^ old) : (old | (needsContactsPermission ? 0 : pos)));

            for (OnSelectionChangeListener listener : listeners)
            {
                listener.onSelectionChanged(-1, position, selectedKey);
            }

            changeListener.clear();

            // ConfigLookup is reloaded only when flag 16 was on before this click and is now
            // cleared.
            if (isChecked && pos == 16)
            {
                ConfigLookup.reload();
            }
        });
    }

    @Override
    public int getCount()
    {
        return keys.size();
    }

    public static class CheckedItemViewHolder extends RecyclerView.ViewHolder
    {
        CheckedTextView label;

        public CheckedItemViewHolder(View itemView)
        {
            super(itemView);
            label = itemView.findViewById(ViewIds.label);
        }
    }
}
