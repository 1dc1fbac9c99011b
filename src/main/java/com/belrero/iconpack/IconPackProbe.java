/*
 * Queries a content provider URI with a handshake selection and stores which provider name it
 * reported as a numeric status.
 */
package com.belrero.iconpack;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * We can talk to 3 versions of the icon pack services.
 * By probing them we can determine which version we need to use.
 */
class IconPackProbe {
    private final Uri uri;

    /**
     * Starts at the same value that the contentprovider name maps to, and keeps it if the query
     * yields nothing.
     */
    int status;

    IconPackProbe(Uri uri) {
        this.uri = uri;
        status = 34224;
    }

    /**
     * A null cursor leaves status unchanged; with several rows the last row wins, and any unlisted
     * name maps to the same value as the api name.
     */
    void queryProviderStatus(Context context) {
        Cursor cursor = context.getContentResolver().query(uri, null, "handshake = ?", new String[]{"*"}, null);
        if (cursor == null) {
            return;
        }

        int providerIndex = cursor.getColumnIndex("provider");
        while (cursor.moveToNext()) {
            String provider = cursor.getString(providerIndex);

            switch (provider) {
                case "com.belrero.adaptiveiconpack":
                    status = 34453;
                    break;
                case "com.belrero.adaptiveiconpack.contentprovider":
                    status = 34224;
                    break;
                case "com.belrero.adaptiveiconpack.api":
                    status = 34324;
                    break;
                default:
                    status = 34324;
                    break;
            }
        }
        cursor.close();
    }
}
