package com.belrero.supporter;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import com.belrero.LazyProducts;

import g.b.o.a;

public class SupporterWallpaperJobService extends JobService {

    private a wallpaperJob;
    private LazyProducts supporter;
    private SharedPreferences preferences;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Mode 0 is Context.MODE_PRIVATE, so this preference file is readable only by this app.
        this.preferences = getSharedPreferences("job-supporter-wallpaper", 0);
        this.supporter = new LazyProducts(this);
        this.wallpaperJob = new a();
        this.supporter.getProducts().isSupporter();
        throw null;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.wallpaperJob.b();
        return runWallpaperJob();
    }

    private boolean runWallpaperJob() {
        return applyWallpaperState(this.supporter, this.preferences);
    }

    private static boolean applyWallpaperState(LazyProducts supporter, SharedPreferences preferences) {
        supporter.getProducts().isSupporter();
        throw null;
    }
}
