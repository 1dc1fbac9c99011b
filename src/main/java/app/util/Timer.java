/*
 * Measures the wall-clock time between start and stop, and either logs it at debug level or does
 * nothing. Callers get a Timer from create or createDefault, call start to get a Mark, then pass
 * that Mark to stop along with a message and parameters. The no-op variant hands out one shared
 * zero Mark and ignores stop, so disabled timing allocates no Marks.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import app.res.FeatureFlags;

public abstract class Timer {

    public static class Mark {
        final long startMillis;

        public Mark(long startMillis) {
            this.startMillis = startMillis;
        }
    }

    abstract public Mark start();
    abstract public void stop(Mark timerMark, final String message, Object... params);

    private static class NoOpTimer extends Timer {
        private static final Mark zeroMark = new Mark(0L);

        @Override
        public Mark start() {
            return zeroMark;
        }

        @Override
        public void stop(Mark timerMark, String message, Object... params) {
            // NOOP
        }
    }

    private static class LogTimer extends Timer {
        @Override
        public Mark start() {
            return new Mark(System.currentTimeMillis());
        }

        @Override
        public void stop(Mark timerMark, String message, Object... params) {
            final long stopTimeMillis = System.currentTimeMillis();
            final long diff = stopTimeMillis - timerMark.startMillis;
            // For message "load", params 1 and 2 and a 40 ms gap, this logs "load(1,2): 40" under
            // the tag Timer.
            Log.d("Timer", String.format("%s(%s): %d", message, TextUtils.join(",", params), diff));
        }
    }

    public static Timer create(boolean enabled) {
        if (enabled) {
            return new LogTimer();
        } else {
            return new NoOpTimer();
        }
    }

    public static Timer createDefault() {
        return create(FeatureFlags.enabled);
    }

}
