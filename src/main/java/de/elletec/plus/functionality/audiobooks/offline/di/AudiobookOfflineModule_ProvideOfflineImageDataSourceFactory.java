/*
 * Builds the OfflineImageDataSource used by offline audiobooks from three inputs: a Context, a
 * CoroutineDispatcher and a Logger. create is the only way to obtain the factory, because the
 * constructor is private. Each get call fetches all three dependencies in argument order (context,
 * then dispatcher, then logger) and passes them to
 * AudiobookOfflineModule.INSTANCE.provideOfflineImageDataSource, so every call produces a fresh
 * call to the module method.
 */
package de.elletec.plus.functionality.audiobooks.offline.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata records the qualifiers this binding involves: ApplicationContext and
 * AudiobooksOfflineImageQualifier. Changing a qualifier on the module method changes which
 * bindings are matched.
 */
@ScopeMetadata
@QualifierMetadata({"de.elletec.plus.functionality.audiobooks.offline.di.AudiobooksOfflineImageQualifier", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class AudiobookOfflineModule_ProvideOfflineImageDataSourceFactory implements Factory<OfflineImageDataSource> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Logger> loggerProvider;

  // Private, so instances come only through create.
  private AudiobookOfflineModule_ProvideOfflineImageDataSourceFactory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AudiobookOfflineModule_ProvideOfflineImageDataSourceFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logger> loggerProvider) {
    return new AudiobookOfflineModule_ProvideOfflineImageDataSourceFactory(contextProvider, dispatcherProvider, loggerProvider);
  }

  // Java evaluates the provider calls left to right, so the Context is obtained before the
  // dispatcher and the logger.
  @Override
  public OfflineImageDataSource get() {
    return provideOfflineImageDataSource(contextProvider.get(), dispatcherProvider.get(), loggerProvider.get());
  }

  // A null returned by the module method is rejected with NullPointerException by
  // checkNotNullFromProvides, so injection never passes on a null data source.
  public static OfflineImageDataSource provideOfflineImageDataSource(Context context,
      CoroutineDispatcher dispatcher, Logger logger) {
    return Preconditions.checkNotNullFromProvides(AudiobookOfflineModule.INSTANCE.provideOfflineImageDataSource(context, dispatcher, logger));
  }
}
