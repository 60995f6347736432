/*
 * Builds an OfflineImageDataSource for the dependency graph by resolving a Context, a
 * CoroutineDispatcher and a Logger from their providers and passing them to
 * MusicOfflineRepositoryModule.INSTANCE. The get method fetches fresh values from all three
 * providers on every call and hands them to the static helper. Other generated code can also call
 * the static helper directly when it already holds the values. No scope is declared, and the
 * factory keeps no result between calls.
 */
package de.elletec.plus.framework.repositories.network.di;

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

@ScopeMetadata
@QualifierMetadata({"de.elletec.plus.functionality.music.data.MusicOfflineImageQualifier", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicOfflineRepositoryModule_ProvideOfflineImageDataSourceFactory implements Factory<OfflineImageDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logger> loggerProvider;

  public MusicOfflineRepositoryModule_ProvideOfflineImageDataSourceFactory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OfflineImageDataSource get() {
    // The providers are read in argument order (context, dispatcher, logger) at call time, never
    // in the constructor.
    return provideOfflineImageDataSource(contextProvider.get(), dispatcherProvider.get(), loggerProvider.get());
  }

  public static OfflineImageDataSource provideOfflineImageDataSource(Context context,
      CoroutineDispatcher dispatcher, Logger logger) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null data source.
    return Preconditions.checkNotNullFromProvides(MusicOfflineRepositoryModule.INSTANCE.provideOfflineImageDataSource(context, dispatcher, logger));
  }
}
