package com.belrero.v4.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackDrawablesList;

import iconpack.AppComponentProvider;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;

import java.lang.ref.WeakReference;

/**
 * This class wraps up completing some arbitrary long running work when loading an ImageView with
 * an image.
 * <p/>
 * Additionally, this class holds a {@link ImageCache} and will defer init/flush/close calls
 * to that cache. Subclasses can simply call into the correct method as necessary.
 */
public abstract class ImageWorker {

    /**
     * Callback interface for listening for the image index to be changed.
     */
    public interface OnImageIndexChangedListener {
        /**
         * Callback indicating a new image index has been applied.
         */
        void onImageIndexChanged();
    }

    /**
     * Read by background tasks inside pauseWorkLock and written only under that lock in
     * setPauseWork, so a task waiting on the lock always sees the latest value.
     */
    protected boolean pauseWork = false;
    protected Resources resources;

    private boolean fadeEnabled = true;
    /**
     * Checked before rendering and again before display. Setting it drops both new loads and
     * results already in flight.
     */
    private boolean exitTasksEarly = false;

    private final Object pauseWorkLock = new Object();

    private Bitmap loadingBitmap;

    private ImageCache imageCache;
    private ImageCache.ImageCacheParams cacheParams;

    private int imageIndex;
    /**
     * Raised in onPreExecute and lowered when a task ends, whether it finishes or is cancelled.
     * While above zero, index changes are held in pendingIndex.
     */
    private int activeTaskCount;
    /**
     * Holds only the latest deferred index, so earlier deferred values are overwritten. It stays
     * null when nothing is waiting.
     */
    private Integer pendingIndex;
    private OnImageIndexChangedListener indexListener;

    private AdaptiveIconRenderer decoder;

    /**
     * Creates a new worker object.
     *
     * @param context A context to access the app resources with.
     */
    protected ImageWorker(final Context context) {
        resources = context.getResources();
        decoder = AppComponentProvider.getAppComponent(context).getIconFactory();
    }

    /**
     * Fade in the bitmap.
     */
    private void setImageWithTransition(ImageView imageView, Drawable loadedImage) {
        if (fadeEnabled) {
            // Fades from transparent to the loaded image over 200 ms instead of swapping it in at
            // once.
            final TransitionDrawable td =
                    new TransitionDrawable(new Drawable[]{
                            new ColorDrawable(imageView.getResources().getColor(android.R.color.transparent)),
                            loadedImage
                    });
            imageView.setImageDrawable(td);
            td.startTransition(200);
        } else {
            imageView.setImageDrawable(loadedImage);
        }
    }

    /**
     * Cancels any pending work attached to the provided ImageView. Returns {@code false} if the same
     * work is already in progress.
     *
     * @param entry an entry containing real data
     * @param imageView the ImageView to work with
     * @return {@code true} if the new work may proceed
     */
    public static boolean cancelPotentialWork(final IconPackDrawablesList.DrawableItem entry, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            // imageKey is set only once doInBackground starts. A task that is queued but not yet
            // started therefore has a null key and is always cancelled, even when it targets the
            // same entry.
            final IconPackDrawablesList.DrawableItem bitmapData = bitmapWorkerTask.imageKey;
            if (bitmapData == null || !bitmapData.equals(entry)) {
                // Passing true lets a task blocked in the pause wait be interrupted, so it can
                // re-check isCancelled.
                bitmapWorkerTask.cancel(true);
                Log.d("ImageWorker", "cancelPotentialWork - cancelled work for " + entry);
            } else {
                // The same work is already in progress.
                return false;
            }
        }

        // No task associated with the ImageView to work with
        return true;
    }

    /**
     * Get the task for the {@link ImageView}.
     *
     * @param imageView The ImageView to fetch it for.
     *
     * @return returns a running task.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(final ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            // Only an AsyncDrawable links a view to its task. The link is weak, so this can be
            // null once the task has been collected.
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }

        return null;
    }

    /**
     * Applies the specified image index.
     */
    private void applyImageIndex(final int index) {
        imageIndex = index;
        // A new index changes how icons render, so the cache is re-initialised and the listener is
        // told.
        initCacheAsync();
        if (indexListener != null) {
            indexListener.onImageIndexChanged();
        }
    }

    /**
     * Applies the potential image index that is due to be set.
     */
    private void applyPendingIndex() {
        // Runs when the last active task ends, so every task in a batch renders with the same
        // imageIndex.
        if (activeTaskCount == 0 && pendingIndex != null) {
            applyImageIndex(pendingIndex);
            pendingIndex = null;
        }
    }

    /**
     * Init cache in the background.
     */
    public void initCacheAsync() {
        new ControlTask().execute(ControlTask.INIT_TASK);
    }

    /**
     * Sets the image index used when rendering icons.
     */
    public void setImageIndex(final int resourceId) {
        // Defer applying the image index until there are no more active tasks.
        if (activeTaskCount == 0) {
            applyImageIndex(resourceId);
        } else {
            pendingIndex = resourceId;
        }
    }

    /**
     * Loads the image based on the passed parameter value.
     */
    public void loadImage(final IconPackDrawablesList.DrawableItem entry, ImageView imageView, final IconPack loader) {
        // A null entry leaves the view's current drawable untouched.
        if (entry == null) return;

        BitmapDrawable value = null;

        if (imageCache != null) {
            value = imageCache.get(entry);
        }

        // A memory-cache hit is set directly, with no fade.
        if (value != null) {
            // Bitmap found in memory cache
            imageView.setImageDrawable(value);
        } else if (cancelPotentialWork(entry, imageView)) {
            BitmapWorkerTask task = new BitmapWorkerTask(imageView, loader);
            // The placeholder must be attached before the task runs. getAttachedImageView finds
            // the task only through this drawable, and without it the task would drop its work.
            final AsyncDrawable asyncDrawable =
                    new AsyncDrawable(resources, loadingBitmap, task);
            imageView.setImageDrawable(asyncDrawable);
            task.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, entry);
        }
    }

    /**
     * Sets the optional image index listener.
     *
     * @param listener An instance of {@link OnImageIndexChangedListener} outlining what should be
     *                 done when a new image index is applied.
     */
    public void setLoadingListener(OnImageIndexChangedListener listener) {
        this.indexListener = listener;
    }

    /**
     * Sets up the image cache when initialising.
     */
    public void setupImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;
        imageCache = ImageCache.getInstance(fragmentManager, this.cacheParams);
        // The cache is obtained here, then cleared off the calling thread.
        new ControlTask().execute(ControlTask.CLEAR_TASK);
    }

    /**
     * If set to {@code true}, will cancel all pending work.
     */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        // Unpausing wakes tasks blocked in the pause wait, so they see the new flag and finish.
        setPauseWork(false);
    }

    /**
     * Initialises the image cache. Subclasses may override this to define further init work.
     */
    protected void initCache() {
        if (imageCache != null) {
            imageCache.initCache();
        }
    }

    /**
     * Set placeholder bitmap that shows when the the background thread is running.
     */
    public void setLoadingImage(final int id) {
        loadingBitmap = BitmapFactory.decodeResource(resources, id);
    }

    /**
     * Pause any ongoing background work.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (pauseWorkLock) {
            this.pauseWork = pauseWork;
            if (!this.pauseWork) {
                // Waiters are woken only on unpause. Pausing just makes tasks that start later
                // block.
                pauseWorkLock.notifyAll();
            }
        }
    }

    /**
     * Closes the image cache in the background.
     */
    public void closeCacheAsync() {
        new ControlTask().execute(ControlTask.CLOSE_TASK);
    }

    /**
     * Used to close the image cache. Override this to handle any cache close work.
     */
    protected void closeCache() {
        if (imageCache != null) {
            imageCache.closeCache();
            // Once cleared, loads skip the cache, and init, flush and clear do nothing until
            // setupImageCache runs again.
            imageCache = null;
        }
    }

    /**
     * Flushes the image cache in the background.
     */
    public void flushCacheAsync() {
        new ControlTask().execute(ControlTask.FLUSH_TASK);
    }

    /**
     * Used to flush the image cache. Override to handle any flush work.
     */
    protected void flushCache() {
        if (imageCache != null) {
            imageCache.flushCache();
        }
    }

    /**
     * Clears the image cache.
     */
    protected void clearCache() {
        if (imageCache != null) {
            imageCache.clearCache();
        }
    }

    /**
     * The actual {@link ImageAsyncTask} that will asynchronously load the image.
     */
    private class BitmapWorkerTask extends ImageAsyncTask<Object, Void, BitmapDrawable> {
        private IconPackDrawablesList.DrawableItem imageKey;
        private final WeakReference<ImageView> imageViewReference;
        private final WeakReference<IconPack> loaderReference;

        public BitmapWorkerTask(ImageView imageView, IconPack loader) {
            imageViewReference = new WeakReference<>(imageView);
            loaderReference = new WeakReference<>(loader);
        }

        private ImageView getAttachedImageView() {
            final ImageView imageView = imageViewReference.get();
            // Returns the view only while its drawable still points to this task. A view that was
            // given other work returns null, so a stale result is never shown there.
            return this == getBitmapWorkerTask(imageView) ? imageView : null;
        }

        /**
         * Called after the task has been completed.
         */
        private void onTaskFinished() {
            // Pairs with the increment in onPreExecute. Missing either side would hold a pending
            // index forever or apply it too early.
            activeTaskCount--;
            applyPendingIndex();
        }

        /**
         * Loads an app icon from the app icon pack.
         */
        @Override
        protected BitmapDrawable doInBackground(Object... params) {
            Log.d("ImageWorker", "doInBackground - starting work");

            imageKey = (IconPackDrawablesList.DrawableItem) params[0];
            Bitmap bitmap = null;

            synchronized (pauseWorkLock) {
                // The loop re-checks after every wake-up. An interrupt from cancel(true) is
                // swallowed here and caught by the isCancelled test.
                while (pauseWork && !isCancelled()) {
                    try {
                        pauseWorkLock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            // Skips the costly render when the result could not be shown anyway.
            boolean fullyCancelled = isCancelled() || getAttachedImageView() == null
                                     || exitTasksEarly;

            if (!fullyCancelled) {
                final IconPack loader = loaderReference.get();
                if (loader != null) {
                    // Icons with adaptive layers are rendered with the current imageIndex. All
                    // others use the pack's plain bitmap.
                    IconLayers adaptiveDrawable = loader.createAdaptiveDrawable(imageKey);
                    if (adaptiveDrawable == null) {
                        bitmap = loader.getBitmapForEntry(imageKey);
                    } else {
                        bitmap = decoder.renderIcon(adaptiveDrawable, 0, imageIndex);
                    }
                }
            }

            BitmapDrawable combined = null;
            if (bitmap != null) {
                combined = new BitmapDrawable(resources, bitmap);
                // A finished result is cached even if its view has since moved on, so a later
                // request for the same entry hits memory.
                if (imageCache != null) {
                    imageCache.put(imageKey, combined);
                }
            }

            Log.d("ImageWorker", "doInBackground - finished work");
            return combined;
        }

        @Override
        protected void onCancelled(BitmapDrawable value) {
            super.onCancelled(value);
            onTaskFinished();
            // Wakes every thread waiting on the pause lock. Each one waits again if work is still
            // paused and it is not cancelled.
            synchronized (pauseWorkLock) {
                pauseWorkLock.notifyAll();
            }
        }

        @Override
        protected void onPostExecute(BitmapDrawable value) {
            // Runs before display, so a pending index and its listener may fire before this image
            // is shown.
            onTaskFinished();

            final boolean cancelled = isCancelled() || exitTasksEarly;
            final ImageView imageView = getAttachedImageView();
            // The result is not shown after cancellation, though it may already be in the cache.
            if (cancelled) value = null;

            if (value != null && imageView != null) {
                Log.d("ImageWorker", "onPostExecute - setting bitmap");
                setImageWithTransition(imageView, value);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activeTaskCount++;
        }
    }

    /**
     * A custom {@link Drawable} that will be attached to the image view while the work is in
     * progress.
     */
    private static class AsyncDrawable extends BitmapDrawable {
        /**
         * Held weakly so the placeholder does not keep a finished task alive. The task in turn
         * holds the view weakly.
         */
        private final WeakReference<BitmapWorkerTask> taskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask task) {
            super(res, bitmap);
            taskReference = new WeakReference<>(task);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return taskReference.get();
        }
    }

    /**
     * Executes operations on the {@link ImageCache}.
     */
    protected class ControlTask extends ImageAsyncTask<Object, Void, Void> {
        private static final int INIT_TASK = 0;
        private static final int CLEAR_TASK = 1;
        private static final int FLUSH_TASK = 2;
        private static final int CLOSE_TASK = 3;

        @Override
        protected Void doInBackground(Object... params) {
            // The command must be an Integer. A null value throws on unboxing, and any other type
            // throws ClassCastException.
            int command = (Integer) params[0];
            switch (command) {
                case INIT_TASK:
                    initCache();
                    break;
                case CLEAR_TASK:
                    clearCache();
                    break;
                case FLUSH_TASK:
                    flushCache();
                    break;
                case CLOSE_TASK:
                    closeCache();
                    break;
                // Unknown commands are ignored.
                default:
                    break;
            }
            return null;
        }
    }
}
