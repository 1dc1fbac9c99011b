package com.crashlytics.android.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class j_2 {
    private final ScheduledExecutorService a;
    private final List<b_2> b = new ArrayList<>();
    private volatile boolean c = true;
    final AtomicReference<ScheduledFuture<?>> d = new AtomicReference<>();
    /**
     * Starts true, so a() does nothing until b() has been called once.
     */
    boolean e = true;

    public interface b_2 {
        void a();
    }

    public j_2(ScheduledExecutorService executor) {
        this.a = executor;
    }

    private void c() {
        for (b_2 listener : this.b) {
            listener.a();
        }
    }

    public void a() {
        // Schedules only when enabled and nothing is pending; e stays true until b() clears it, so
        // repeated calls do nothing.
        if (this.c && !this.e) {
            this.e = true;
            try {
                // Notify listeners after 5 seconds unless cancelled by b()
                this.d.compareAndSet(null, this.a.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the slot before notifying, so a later schedule can be stored
                        // again.
                        j_2.this.d.set(null);
                        j_2.this.c();
                    }
                }, 5000L, TimeUnit.MILLISECONDS));
            } catch (RejectedExecutionException rejectedExecutionException) {
                io.fabric.sdk.android.Fabric.getLogger().e("Answers", "Failed to schedule background detector", rejectedExecutionException);
            }
        }
    }

    public void a(b_2 listener) {
        this.b.add(listener);
    }

    public void a(boolean enabled) {
        this.c = enabled;
    }

    public void b() {
        this.e = false;
        // Takes the pending future atomically so only one caller cancels it; cancel(false) lets a
        // notification already running finish.
        ScheduledFuture<?> task = this.d.getAndSet(null);
        if (task != null) {
            task.cancel(false);
        }
    }
}
