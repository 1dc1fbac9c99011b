/*
 * Turns a stream of foreground and background calls into a delayed background event. onBackground
 * schedules notifyListeners on the given executor 5 seconds ahead, and onForeground cancels that
 * pending task and re-arms detection. The inBackground flag and pendingTask together let only the
 * first onBackground after an onForeground schedule anything.
 */
package com.crashlytics.android.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class BackgroundDetector {
    private final ScheduledExecutorService executor;
    private final List<Listener> listeners = new ArrayList<>();
    private volatile boolean enabled = true;
    /**
     * Holds the scheduled notification so onForeground can cancel it; the task clears it itself
     * when it runs.
     */
    final AtomicReference<ScheduledFuture<?>> pendingTask = new AtomicReference<>();
    /**
     * Starts true, so onBackground() does nothing until onForeground() has been called once.
     */
    boolean inBackground = true;

    public interface Listener {
        void onBackground();
    }

    public BackgroundDetector(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    private void notifyListeners() {
        for (Listener listener : this.listeners) {
            listener.onBackground();
        }
    }

    public void onBackground() {
        // Schedules only when enabled and nothing is pending; inBackground stays true until
        // onForeground() clears it, so repeated calls do nothing.
        if (this.enabled && !this.inBackground) {
            this.inBackground = true;
            try {
                // Notify listeners after 5 seconds unless cancelled by onForeground()
                this.pendingTask.compareAndSet(null, this.executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before notifying, so an onForeground arriving during
                        // notification finds nothing left to cancel.
                        BackgroundDetector.this.pendingTask.set(null);
                        BackgroundDetector.this.notifyListeners();
                    }
                }, 5000L, TimeUnit.MILLISECONDS));
            } catch (RejectedExecutionException rejectedExecutionException) {
                // A rejected schedule is logged, not thrown; inBackground stays true, so nothing
                // retries until the next onForeground.
                io.fabric.sdk.android.Fabric.getLogger().e("Answers", "Failed to schedule background detector", rejectedExecutionException);
            }
        }
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    /**
     * Disabling stops only new schedules; a task already pending still fires unless onForeground
     * cancels it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onForeground() {
        this.inBackground = false;
        ScheduledFuture<?> task = this.pendingTask.getAndSet(null);
        if (task != null) {
            // cancel(false) keeps a task that has not started from running, but does not interrupt
            // one already notifying.
            task.cancel(false);
        }
    }
}
