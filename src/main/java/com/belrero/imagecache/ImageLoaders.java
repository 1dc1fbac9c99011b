/*
 * Lazily creates one process-wide DiskCachingImageLoader and returns it on every later call.
 */
package com.belrero.imagecache;

import android.content.Context;
import android.widget.ImageView;

import io.reactivex.disposables.Disposable;

public abstract class ImageLoaders {

    private static ImageRequester requester;

    public static ImageRequester get(Context context)
    {
        if (requester == null)
        {
            // The application context is used so the cached loader does not hold on to an
            // Activity.
            requester = new DiskCachingImageLoader(context.getApplicationContext());
        }
        return requester;
    }

    public interface ImageRequester
    {
        Disposable load(ImageView imageView, String url);
    }
}
