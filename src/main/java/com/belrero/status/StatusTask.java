/*
 * Runs FeatureChecks.isSupported off the main thread. It reports the boolean result to a
 * ResultCallback as STATUS_VALID or STATUS_INVALID, tagged with this class's simple name.
 */
package com.belrero.status;

import android.content.Context;
import android.os.AsyncTask;

import app.launcher.FeatureChecks;

import java.lang.ref.WeakReference;

public class StatusTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Weak references let the context and callback be collected while the task runs.
     * StatusController keeps its callback in a field, so the callback lives as long as the
     * controller.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<ResultCallback> listenerRef;

    interface ResultCallback {

        void report(int status, String tag);
    }


    public StatusTask(Context context, ResultCallback callback) {
        contextRef = new WeakReference<>(context);
        listenerRef = new WeakReference<>(callback);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        final Context context = contextRef.get();
        if (context != null) {
            return FeatureChecks.isSupported(context);
        } else {
            // A collected context yields null, which onPostExecute treats as no result.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Boolean status) {
        // Nothing is reported when the task was cancelled, the context was gone, or the callback
        // has been collected.
        if (!isCancelled() && status != null) {
            if (listenerRef.get() != null) {
                listenerRef.get().report(status ? StatusController.STATUS_VALID : StatusController.STATUS_INVALID, StatusTask.class.getSimpleName());
            }
        }
    }


}
