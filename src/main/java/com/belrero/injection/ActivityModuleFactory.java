/*
 * Adapts ActivityModule to Dagger's Factory interface. Each get asks the held Provider for an
 * Activity and passes it to provideScreenInsets, which calls ActivityModule and throws
 * NullPointerException with the quoted message on a null result. Nothing is memoized, so each get
 * builds a new ScreenInsets.
 */
package com.belrero.injection;

import android.app.Activity;

import app.launcher.ScreenInsets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModuleFactory implements Factory<ScreenInsets> {
  private final Provider<Activity> activityProvider;

  public ActivityModuleFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ScreenInsets get() {
    return provideScreenInsets(activityProvider.get());
  }

  public static ActivityModuleFactory create(Provider<Activity> activityProvider) {
    return new ActivityModuleFactory(activityProvider);
  }

  public static ScreenInsets provideScreenInsets(Activity activity) {
    return Preconditions.checkNotNull(ActivityModule.provideScreenInsets(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
