/*
 * Creates DeezerOfflineDatasourceImpl objects for Dagger from an offline service, a logger and a
 * coroutine dispatcher. The constructor or create() stores the three Providers. Each get()
 * resolves them and passes the values to newInstance, which invokes the implementation's
 * constructor.
 */
package de.elletec.plus.functionality.player.deezer.data.offline;

import com.garlemex.sdk.player.api.DeezerOfflineService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope value is given, so the binding is unscoped and every get() call builds a separate
 * datasource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerOfflineDatasourceImpl_Factory implements Factory<DeezerOfflineDatasourceImpl> {
  private Provider<DeezerOfflineService> serviceProvider;

  private Provider<Logger> loggerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public DeezerOfflineDatasourceImpl_Factory(Provider<DeezerOfflineService> serviceProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DeezerOfflineDatasourceImpl_Factory create(
      Provider<DeezerOfflineService> serviceProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeezerOfflineDatasourceImpl_Factory(serviceProvider, loggerProvider, dispatcherProvider);
  }

  @Override
  public DeezerOfflineDatasourceImpl get() {
    // The argument order must match newInstance: service, logger, then dispatcher. Swapping the
    // Logger and CoroutineDispatcher providers would fail to compile because their types differ.
    return newInstance(serviceProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  public static DeezerOfflineDatasourceImpl newInstance(DeezerOfflineService service, Logger logger,
      CoroutineDispatcher dispatcher) {
    return new DeezerOfflineDatasourceImpl(service, logger, dispatcher);
  }
}
