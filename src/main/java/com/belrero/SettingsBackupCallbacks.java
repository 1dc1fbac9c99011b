/*
 * A ShortcutLauncher.LaunchListener that holds the SettingsBackupActivity passed to its
 * constructor.
 */
package com.belrero;

public final class SettingsBackupCallbacks implements ShortcutLauncher.LaunchListener
{
    private final SettingsBackupActivity activity;

    public SettingsBackupCallbacks(SettingsBackupActivity activity)
    {
        this.activity = activity;
    }
}
