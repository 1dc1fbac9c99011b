/*
 * Supplies a TrialManager to a Dagger graph by calling the held AppModule's provideOverlayManager
 * on every get(). No instance is kept between calls, and a null result from the module becomes a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.trial.TrialManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrialManagerProviderFactory implements Factory<TrialManager> {
  private final AppModule module;

  public TrialManagerProviderFactory(AppModule module) {
    this.module = module;
  }

  public static TrialManagerProviderFactory create(AppModule module) {
    return new TrialManagerProviderFactory(module);
  }

  public static TrialManager provideTrialManager(AppModule module) {
    return Preconditions.checkNotNull(module.provideOverlayManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrialManager get() {
    return provideTrialManager(module);
  }
}
