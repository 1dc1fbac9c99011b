package com.belrero.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import e.d.a.BitmapUtils;

import g.b.l_2;
import g.b.o.b_2;
import g.b.q.i_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import k.c0;
import k.f0;
import k.h0;

import n.a.Logger;

class DiskCachingImageLoader implements ImageLoaders.ImageRequester {

    final c0 client;
    private Context context;

    DiskCachingImageLoader(Context context)
    {
        this.context = context;
        client = new c0.b_2()
                .a();
    }

    // Cache file name derived from the URL's hash code
    static String hashName(String url)
    {
        // Different URLs with equal hash codes map to the same cache file.
        return String.valueOf(url.hashCode());
    }

    public Bitmap getBitmap(String url)
    {
        d.g.k.d_2<File, Bitmap> fetchResult = fetch(url, false);
        // A freshly downloaded bitmap is returned directly; otherwise the cached file is decoded,
        // or null if none exists.
        if (fetchResult.b != null)
        {
            return fetchResult.b;
        }
        else {
            File file = fetchResult.a;
            if (file != null && file.exists()) {
                return BitmapUtils.loadBitmap(context, Uri.fromFile(file));
            }
        }
        return null;
    }

    d.g.k.d_2<File, Bitmap> fetch(String url, boolean recycle)
    {
        // Fetching does disk and network I/O, so a call on the main thread throws rather than
        // blocking the UI.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            throw new RuntimeException("Must not call from main thread");
        }

        File cacheFile = cacheFile(url);
        Bitmap downloadedBitmap = null;
        // An existing cache file skips the download, leaving the bitmap null so callers read the
        // file instead.
        if (!cacheFile.exists()) {
            downloadedBitmap = download(url);
            if (downloadedBitmap != null) {
                Logger.log("Fetched bitmap " + downloadedBitmap.getWidth() + "x" + downloadedBitmap.getHeight() + " for " + url);
                boolean saveSuccess = BitmapUtils.saveBitmap(cacheFile, downloadedBitmap);
                if (saveSuccess) {
                    Logger.log("Wrote to file: " + url + ", file:" + cacheFile.getName());
                }

                // With recycle set, only the file is returned; the bitmap is freed even if saving
                // failed.
                if (recycle)
                {
                    downloadedBitmap.recycle();
                    downloadedBitmap = null;
                }
            }
        }
        return new d.g.k.d_2<>(cacheFile, downloadedBitmap);
    }

    @Override
    public b_2 load(ImageView imageView, String url) {
        // The view is held weakly so it can be collected while the request runs; a collected view
        // is skipped.
        WeakReference<ImageView> imageViewRef = new WeakReference<>(imageView);
        return l_2.a((Callable<h.a.a.b_2>) () -> {

             try {
                Bitmap bitmap = getBitmap(url);
                return h.a.a.b_2.b(bitmap);
            }
            catch (OutOfMemoryError e)
            {
                // Running out of memory while decoding yields an empty result instead of crashing
                // the background task.
                return h.a.a.b_2.c();
            }
        })
        .a((i_2<h.a.a.b_2>) h.a.a.b_2::b)
        .b(g.b.u.b_2.b())
        .a(AndroidSchedulers.mainThread())
        .a(result ->
        {
            ImageView view = imageViewRef.get();
            if (view != null)
            {
                view.setImageBitmap(result.a());
            }

        });
    }

    File cacheDir()
    {
        return new File(context.getCacheDir(), "0x55ff");
    }

    Bitmap download(String url)
    {
        f0.a builder = new f0.a();
        builder.b(url);

        f0 request = builder.a();
        try {
            h0 response = client.a(request).k();
            // Only successful responses are decoded; failures and I/O errors return null.
            if (response.p())
            {
                InputStream inputStream = response.k().k();
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    File cacheFile(String url)
    {
        File directory = cacheDir();
        if (!directory.exists())
        {
            directory.mkdir();
        }

        String fileName = hashName(url);
        return new File(directory.getAbsolutePath() + "/" + fileName);
    }
}
