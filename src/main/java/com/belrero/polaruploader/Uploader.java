package com.belrero.polaruploader;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.belrero.adaptiveiconpack.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends icon requests to the icon request server: one HTTP POST to "<server>requests" with the
 * JSON body {"apps":[{"package","class","label","launch","icon"}]} (icon: base64 PNG). The server
 * answers {"received": n}, the number of apps it took. The server address is the string
 * icon_request_server, or the system property icon.request.server when set.
 */
class Uploader {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Components that are no longer installed or launchable are left out. Returns the server's
     * count; an unreachable server or an error answer throws.
     */
    int upload(Context context, ArrayList<ComponentName> components) throws IOException, JSONException {
        JSONArray apps = new JSONArray();
        for (ComponentName component : components) {
            AppEntry entry = new AppEntry(context, component);
            if (entry.isValid()) {
                apps.put(new JSONObject()
                        .put("package", component.getPackageName())
                        .put("class", component.getClassName())
                        .put("label", entry.label)
                        .put("launch", entry.launchActivity)
                        .put("icon", toBase64Png(entry.icon)));
            }
        }
        String body = new JSONObject().put("apps", apps).toString();

        Request request = new Request.Builder()
                .url(getServerUrl(context) + "requests")
                .post(RequestBody.create(JSON, body))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Request server answered " + response.code());
            }
            return new JSONObject(response.body().string()).getInt("received");
        }
    }

    static String getServerUrl(Context context) {
        return System.getProperty("icon.request.server", context.getString(R.string.icon_request_server));
    }

    private static String toBase64Png(Bitmap icon) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
