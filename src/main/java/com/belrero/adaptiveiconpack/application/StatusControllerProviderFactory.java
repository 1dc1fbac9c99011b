/*
 * Supplies a StatusController to a Dagger graph by calling the held AppModule's provideStorage on
 * every get(). No instance is kept between calls, and a null result from the module becomes a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.status.StatusController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusControllerProviderFactory implements Factory<StatusController> {
  private final AppModule module;

  public StatusControllerProviderFactory(AppModule module) {
    this.module = module;
  }

  public static StatusControllerProviderFactory create(AppModule module) {
    return new StatusControllerProviderFactory(module);
  }

  public static StatusController provideStatusController(AppModule module) {
    return Preconditions.checkNotNull(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StatusController get() {
    return provideStatusController(module);
  }
}
