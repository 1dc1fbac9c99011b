/*
 * Hands out SettingsActivityComponent instances. getComponent expects the context itself to
 * implement ContextComponentHolder and asks it for its component. getComponentProvider instead
 * builds one lazily for an activity, combining RocketInjector's LauncherComponent with that
 * activity through a builder. Both static entry points forward to one companion instance.
 */
package com.belrero.injection;

import android.app.Activity;
import android.content.Context;

import com.belrero.window.ThemeProvider;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RocketComponentFactory {
    public static final SettingsActivityComponent getComponent(Context context) {
        return companion.getComponent(context);
    }

    public static final Provider<SettingsActivityComponent> getComponentProvider(final Activity activity) {
        return companion.getComponentProvider(activity);
    }

    public static final RocketComponentFactory.Companion companion = new RocketComponentFactory.Companion(null);

    public interface ContextComponentHolder extends ThemeProvider {
        SettingsActivityComponent getComponent();
    }

    public static final class Companion {
        public final SettingsActivityComponent getComponent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A context that does not implement ContextComponentHolder makes this cast throw
            // ClassCastException.
            return ((RocketComponentFactory.ContextComponentHolder)context).getComponent();
        }

        public final Provider<SettingsActivityComponent> getComponentProvider(final Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // SingleCheck keeps the first built component and returns it on later get calls. It
            // does not lock, so simultaneous first calls from several threads may each build one.
            Provider<SettingsActivityComponent> provider = SingleCheck.provider(new Provider<SettingsActivityComponent>() {
                @Override
                public final SettingsActivityComponent get() {
                    SettingsActivityComponent.Builder builder = ActivityInjectorImpl.builder();
                    // This runs inside get, so any ValueProvider override in place at first use is
                    // taken, not one set when the provider was created.
                    LauncherComponent launcherComponent = RocketInjector.getComponent(activity);
                    Intrinsics.checkExpressionValueIsNotNull(launcherComponent, "RocketInjector.getComponent(activity)");
                    builder.component(launcherComponent);
                    builder.activity(activity);
                    return builder.build();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(provider, "SingleCheck.provider(Pro\u2026  .build()\n            })");
            return provider;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
