package com.belrero.v4.image;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * The task type of the image worker: work in the background, results and cancellation on the main
 * thread. It runs on the platform's AsyncTask, whose executors it shares.
 */
public abstract class ImageAsyncTask<Params, Progress, Result> {

    /**
     * Runs tasks in parallel; image loads use it.
     */
    public static final Executor THREAD_POOL_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;

    /**
     * Runs tasks one at a time in order; {@link #execute} uses it.
     */
    public static final Executor SERIAL_EXECUTOR = AsyncTask.SERIAL_EXECUTOR;

    private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {
        @Override
        protected void onPreExecute() {
            ImageAsyncTask.this.onPreExecute();
        }

        @SafeVarargs
        @Override
        protected final Result doInBackground(Params... params) {
            return ImageAsyncTask.this.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Result result) {
            ImageAsyncTask.this.onPostExecute(result);
        }

        @Override
        protected void onCancelled(Result result) {
            ImageAsyncTask.this.onCancelled(result);
        }
    };

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    /**
     * Called on the main thread instead of onPostExecute once the task has been cancelled.
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return task.isCancelled();
    }

    /**
     * Cancels the task; with mayInterruptIfRunning the running thread is interrupted.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    @SafeVarargs
    public final ImageAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    @SafeVarargs
    public final ImageAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        task.executeOnExecutor(executor, params);
        return this;
    }
}
