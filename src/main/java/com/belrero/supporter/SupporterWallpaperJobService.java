/*
 * A job service that keeps the stored "supporter_wallpapers" flag in line with the current
 * supporter status. onStartJob returns false at once when the user is not a supporter and the flag
 * is not set. Otherwise it runs the update on an io thread and calls jobFinished on the main
 * thread without asking for a reschedule. onStopJob cancels that work and runs the update at once.
 */
package com.belrero.supporter;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import com.belrero.LazyProducts;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SupporterWallpaperJobService extends JobService {

    private CompositeDisposable wallpaperJob;
    private LazyProducts supporter;
    private SharedPreferences preferences;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Mode 0 is the private mode.
        this.preferences = getSharedPreferences("job-supporter-wallpaper", 0);
        this.supporter = new LazyProducts(this);
        this.wallpaperJob = new CompositeDisposable();
        // Nothing to do for one who neither is nor was a supporter.
        if (!this.supporter.getProducts().isSupporter() && !preferences.getBoolean("supporter_wallpapers", false)) {
            return false;
        }
        this.wallpaperJob.add(Completable.fromAction(this::runWallpaperJob)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> jobFinished(params, false)));
        // Returning true tells the system the job continues until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.wallpaperJob.dispose();
        // The update also runs here, and its result, whether the flag changed, is returned as the
        // request to reschedule.
        return runWallpaperJob();
    }

    private boolean runWallpaperJob() {
        return applyWallpaperState(this.supporter, this.preferences);
    }

    /**
     * The supporter wallpapers follow the purchase: stored as unlocked for a supporter, locked
     * again otherwise. Returns whether the state changed.
     */
    private static boolean applyWallpaperState(LazyProducts supporter, SharedPreferences preferences) {
        boolean unlocked = supporter.getProducts().isSupporter();
        boolean changed = preferences.getBoolean("supporter_wallpapers", false) != unlocked;
        // The value is written synchronously even when it is unchanged. For example, if the user
        // is no longer a supporter but true was stored, false is written and true is returned.
        preferences.edit().putBoolean("supporter_wallpapers", unlocked).commit();
        return changed;
    }
}
