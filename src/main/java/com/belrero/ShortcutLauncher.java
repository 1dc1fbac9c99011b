package com.belrero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ShortcutLauncher {

    /**
     * LaunchListener declares no methods; it serves only as the type passed to launchWithListener.
     */
    public interface LaunchListener {
    }

    String getTitle();

    void launch(Context context);

    void launchWithListener(Context context, LaunchListener launchListener);

    void startActivity(Activity activity, Intent intent);

    void startForResult(Activity activity, int i);

    /**
     * Opens the system document picker to choose where an export is written; the chosen
     * document comes back to the activity under requestCode.
     */
    void pickExportDocument(Activity activity, int requestCode);

    /**
     * Writes a backup to the document returned by the picker opened with pickExportDocument.
     */
    void exportToDocument(Activity activity, Intent data);

    /**
     * A line describing where and when the last backup was written, or null when there is none.
     */
    String getBackupStatus();

    /**
     * Asks for confirmation, then resets the home-screen layout to its default.
     */
    void restoreDefaultLayout(Activity activity, LaunchListener listener);
}
