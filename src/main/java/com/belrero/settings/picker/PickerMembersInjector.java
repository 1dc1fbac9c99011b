package com.belrero.settings.picker;

import com.belrero.injection.LauncherComponent;

/**
 * Sets the members of this package's controllers that LauncherComponent.inject fills.
 */
public final class PickerMembersInjector {

    private PickerMembersInjector() {
    }

    public static void inject(ContactsPermissionController instance, LauncherComponent component) {
        instance.permissionChecker = component.getPermissionChecker();
        instance.changeListener = component.getPageCache();
    }
}
