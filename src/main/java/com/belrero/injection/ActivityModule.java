/*
 * Builds the ScreenInsets for an Activity. The static provideScreenInsets forwards to the single
 * companion instance, which throws if the activity is null and otherwise returns a new
 * ScreenInsets, so every call yields a fresh object and nothing is cached.
 */
package com.belrero.injection;

import android.app.Activity;

import app.launcher.ScreenInsets;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityModule {
    public static final ScreenInsets provideScreenInsets(Activity activity) {
        return companion.provideScreenInsets(activity);
    }

    public static final ActivityModule.Companion companion = new ActivityModule.Companion(null);

    public static final class Companion {
        public final ScreenInsets provideScreenInsets(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new ScreenInsets(activity);
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored. Callers here pass null for it.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
