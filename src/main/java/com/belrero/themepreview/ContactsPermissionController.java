/*
 * Settings row that asks for the read-contacts permissions listed in a string-array resource.
 * Tapping the row's content view requests them through the injected permission checker, and a
 * grant tells the settings host that its size changed. As a selection listener it also reads the
 * flags of a newly selected option. It notifies the host when that option needs contacts access
 * and the permissions are still missing. isEnabled returns true exactly while the permissions are
 * not all held.
 */
package com.belrero.themepreview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ArrayRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.SizeListener;
import com.pellevan.settings.item.ItemAdapter;
import com.pellevan.settings.selection.SelectionController;
import common.permissions.request.PermissionCallback;
import app.permissions.PermissionChecker;

import java.util.List;

public class ContactsPermissionController extends ItemAdapter<ContactsPermissionController.ContactsPermissionHolder> implements SelectionController.OnSelectionChangeListener {
    final Context context;
    /**
     * Numeric strings indexed by selection position; onSelectionChanged parses each one as a bit
     * set.
     */
    final List<String> permissionFlags;
    final SizeListener settingsHost;
    final String[] permissions;
    final PermissionChecker permissionManager;

    ContactsPermissionController(final Context context, List<String> permissionFlags, final SizeListener settingsHost) {
        this.context = context;
        this.permissionFlags = permissionFlags;
        this.settingsHost = settingsHost;
        permissions = context.getResources().getStringArray(ArrayRes.permissions_read_contacts);
        permissionManager = RocketInjector.getComponent(context).getPermissionChecker();
    }

    /**
     * Casts the context to Activity, so the controller must be built with an Activity context.
     * Otherwise a tap throws ClassCastException.
     */
    private void requestPermissions() {
        permissionManager.requestPermissions((Activity) context, permissions, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                settingsHost.onSizeChanged();
            }

            @Override
            public void onPermissionDenied(String permission) {

            }
        });
    }

    @Override
    public ContactsPermissionHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ContactsPermissionHolder(inflater.inflate(LayoutIds.view_settings_permission, parent, false));
    }

    @Override
    public void onSelectionChanged(int which, int mask, String newState) {
        // The mask argument is used as the list index. A non-numeric entry throws
        // NumberFormatException, and an index past the end of the list throws
        // IndexOutOfBoundsException.
        final int flags = Integer.parseInt(permissionFlags.get(mask));
        // Bit 8 marks an option that needs the contacts permission
        final boolean granted = (flags & 8) != 0;

        // For example, the entry "12" gives 12 & 8 = 8, so the host is notified, but only while
        // isEnabled still finds the permissions missing. The entry "4" gives 0, and nothing
        // happens.
        if (granted && isEnabled()) {
            settingsHost.onItemRangeChanged(0, ViewIds.permission_setting_content);
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void bindItem(ContactsPermissionHolder holder, String stringItem) {
        holder.icon.setImageResource(DrawableIds.vic_contacts);
        holder.titleView.setText(StringResources.contact_permission_settings_title);
        holder.summaryView.setText(StringResources.contact_permission_settings_summary);
        holder.contentView.setOnClickListener((v) -> requestPermissions());
    }

    @Override
    public boolean isEnabled() {
        return !permissionManager.hasPermissions(context, permissions);
    }

    /**
     * Finds the icon, title, summary and clickable content views once for each inflated row.
     */
    static class ContactsPermissionHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView titleView;
        TextView summaryView;
        View contentView;

        public ContactsPermissionHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.app_icon);
            titleView = itemView.findViewById(ViewIds.settings_title);
            summaryView = itemView.findViewById(ViewIds.settings_summary);
            contentView = itemView.findViewById(ViewIds.permission_setting_content);
        }
    }
}
