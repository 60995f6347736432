/*
 * Constructs GTMTrackingDataSourceImpl from a remote tracking API source, an offline event
 * repository, a Logger and a CoroutineDispatcher. get() resolves the four providers and passes the
 * values to newInstance, which calls the constructor in the same parameter order.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.TrackingApiDataSource;
import de.elletec.plus.functionality.tracking.offline.OfflineTrackingEventRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope metadata describes the bound class. This factory still creates a new object
 * on every get(), so reuse depends on the component wrapping it in a caching provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GTMTrackingDataSourceImpl_Factory implements Factory<GTMTrackingDataSourceImpl> {
  private Provider<TrackingApiDataSource> sourceProvider;

  private Provider<OfflineTrackingEventRepository> repositoryProvider;

  private Provider<Logger> loggerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public GTMTrackingDataSourceImpl_Factory(Provider<TrackingApiDataSource> sourceProvider,
      Provider<OfflineTrackingEventRepository> repositoryProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GTMTrackingDataSourceImpl get() {
    // All four dependencies are resolved eagerly on each call, including the offline repository
    // and the dispatcher.
    return newInstance(sourceProvider.get(), repositoryProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  public static GTMTrackingDataSourceImpl newInstance(TrackingApiDataSource source,
      OfflineTrackingEventRepository repository, Logger logger,
      CoroutineDispatcher dispatcher) {
    // The argument order must match the constructor exactly. Since every type is distinct, a
    // mismatch would fail at compile time.
    return new GTMTrackingDataSourceImpl(source, repository, logger, dispatcher);
  }
}
