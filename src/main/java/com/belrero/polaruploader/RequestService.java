/*
 * Uploads a list of app components in the background. On success it records them as requested and
 * has the icon pack loader exclude them and notify its listeners. The static isUploading flag and
 * the request manager's in-progress flag are set at the start and cleared after the empty-list
 * check or after the upload attempt. A failure marks the last request as failed.
 */
package com.belrero.polaruploader;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belrero.iconpack.registry.IconPackLoader;

import java.util.ArrayList;

public class RequestService extends IntentService
{
    static boolean isUploading;

    public RequestService()
    {
        super("RequestService");
    }

    public static Intent createIntent(Context context, ArrayList<ComponentName> list)
    {
        Intent intent = new Intent(context, RequestService.class);
        intent.putExtra("components", list);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if(intent == null)
        {
            return;
        }

        AppListRequestManager requestManager = AppListRequestManager.create(this);
        isUploading = true;
        requestManager.setRequestInProgress(true);

        ArrayList<ComponentName> list = (ArrayList<ComponentName>)intent.getSerializableExtra("components");
        // An empty list clears both flags before returning, because they were already set above.
        if(list.isEmpty())
        {
            isUploading = false;
            requestManager.setRequestInProgress(false);
            return;
        }

        try
        {
            int count = new Uploader().upload(this, list);
            // A count of zero or less is treated like an exception, so it goes through the same
            // failure handling.
            if(count <= 0)
            {
                throw new Exception("Failed to upload");
            }

            requestManager.addRequestedApps(list);

            IconPackLoader.getInstance(this).excludeComponents(list);
            IconPackLoader.getInstance(this).notifyListenersReset();
        }
        catch(Exception e)
        {
            Log.e("RequestService", e.getMessage(), e);
            requestManager.setLastRequestFailed(true);
        }

        // Clear outside of catch.
        isUploading = false;
        requestManager.setRequestInProgress(false);
    }
}
