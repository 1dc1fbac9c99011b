/*
 * Supplies a File to a Dagger graph by asking the static AppModule.provideFilesDir for a directory
 * derived from a Context. get() pulls a Context from the injected provider on every call, so no
 * File is cached here. A null from the module becomes a NullPointerException carrying the message
 * below.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;

public final class ContextFileProviderFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public ContextFileProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFileProviderFactory create(Provider<Context> contextProvider) {
    return new ContextFileProviderFactory(contextProvider);
  }

  public static File provideFile(Context context) {
    return Preconditions.checkNotNull(AppModule.provideFilesDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return provideFile(contextProvider.get());
  }
}
