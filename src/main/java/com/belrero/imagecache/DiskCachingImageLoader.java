/*
 * Downloads images over HTTP, saves each one as a file in an app cache subdirectory named from the
 * URL's hash code, and decodes that file on later requests instead of downloading again. load runs
 * getBitmap on an RxJava io thread, drops empty results, and sets the bitmap on the main thread
 * only if the ImageView still exists. getBitmap relies on fetch, which downloads only when no
 * cache file exists yet. fetch refuses to run on the main thread.
 */
package com.belrero.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import common.core.graphics.BitmapUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Optional;
import java.util.concurrent.Callable;

import androidx.core.util.Pair;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

class DiskCachingImageLoader implements ImageLoaders.ImageRequester {

    /**
     * Built once in the constructor and shared by every download.
     */
    final OkHttpClient client;
    private Context context;

    DiskCachingImageLoader(Context context)
    {
        this.context = context;
        client = new OkHttpClient.Builder()
                .build();
    }

    // Cache file name derived from the URL's hash code
    static String hashName(String url)
    {
        // hashCode can be negative, so a name may start with a minus sign.
        return String.valueOf(url.hashCode());
    }

    public Bitmap getBitmap(String url)
    {
        // recycle is false, so a freshly downloaded bitmap comes back directly and is not decoded
        // again from disk.
        Pair<File, Bitmap> fetchResult = fetch(url, false);
        if (fetchResult.second != null)
        {
            return fetchResult.second;
        }
        else {
            // A null bitmap means either a cache hit or a failed download. The file check tells
            // them apart, because a failed download writes no file.
            File file = fetchResult.first;
            if (file != null && file.exists()) {
                return BitmapUtils.loadBitmap(context, Uri.fromFile(file));
            }
        }
        return null;
    }

    Pair<File, Bitmap> fetch(String url, boolean recycle)
    {
        // Network and disk work block the thread, so a call from the main looper throws instead.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            throw new RuntimeException("Must not call from main thread");
        }

        File cacheFile = cacheFile(url);
        Bitmap downloadedBitmap = null;
        // Any existing file counts as a hit. Its age and contents are not checked.
        if (!cacheFile.exists()) {
            downloadedBitmap = download(url);
            if (downloadedBitmap != null) {
                Timber.d("Fetched bitmap " + downloadedBitmap.getWidth() + "x" + downloadedBitmap.getHeight() + " for " + url);
                // The save result is only logged. The bitmap is still returned if the write fails.
                boolean saveSuccess = BitmapUtils.saveBitmap(cacheFile, downloadedBitmap);
                if (saveSuccess) {
                    Timber.d("Wrote to file: " + url + ", file:" + cacheFile.getName());
                }

                // Callers that only need the file pass true. The bitmap is freed and the pair's
                // second element becomes null.
                if (recycle)
                {
                    downloadedBitmap.recycle();
                    downloadedBitmap = null;
                }
            }
        }
        // first is always the cache path, even when no file was written.
        return new Pair<>(cacheFile, downloadedBitmap);
    }

    @Override
    public Disposable load(ImageView imageView, String url) {
        // The weak reference keeps a pending load from holding the view alive. If the view is
        // collected, the result is discarded.
        WeakReference<ImageView> imageViewRef = new WeakReference<>(imageView);
        // Disposing the returned Disposable cancels delivery to the view.
        return Single.fromCallable((Callable<Optional<Bitmap>>) () -> {

             // An OutOfMemoryError while decoding becomes an empty Optional, which the filter
             // drops, so the view is left unchanged and the error handler is not called.
             try {
                Bitmap bitmap = getBitmap(url);
                return Optional.ofNullable(bitmap);
            }
            catch (OutOfMemoryError e)
            {
                return Optional.<Bitmap>empty();
            }
        })
        .filter((Predicate<Optional<Bitmap>>) Optional::isPresent)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result ->
        {
            ImageView view = imageViewRef.get();
            if (view != null)
            {
                view.setImageBitmap(result.get());
            }

        }, throwable -> Timber.e(throwable, "Failed to load image " + url));
    }

    File cacheDir()
    {
        // This lives under the app cache directory, so clearing the cache forces images to
        // download again.
        return new File(context.getCacheDir(), "0x55ff");
    }

    Bitmap download(String url)
    {
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        Request request = builder.build();
        // try-with-resources closes the response. A non-success status falls through to null, and
        // decodeStream also returns null for data it cannot decode.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful())
            {
                InputStream inputStream = response.body().byteStream();
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            // The failure is only printed. Returning null makes fetch skip writing a cache file.
            e.printStackTrace();
        }
        return null;
    }

    File cacheFile(String url)
    {
        File directory = cacheDir();
        if (!directory.exists())
        {
            // mkdir creates a single level and its result is not checked.
            directory.mkdir();
        }

        String fileName = hashName(url);
        return new File(directory.getAbsolutePath() + "/" + fileName);
    }
}
