/*
 * Constructs DownloadQueueRepositoryImpl from a CoroutineDispatcher, three download data sources
 * and a Logger. create() captures one provider per dependency, get() resolves all five in
 * constructor order, and newInstance calls the constructor with them. The active-download,
 * active-queue and persistent-queue data sources each arrive through their own provider.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadDataSource;
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadQueueDataSource;
import de.elletec.plus.functionality.shared.download.data.datasource.PersistentDownloadQueueDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher is the recorded qualifier and marks the CoroutineDispatcher dependency. The
 * repository receives the dispatcher bound under that qualifier, not an unqualified one. The
 * Singleton scope is recorded for the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
public final class DownloadQueueRepositoryImpl_Factory implements Factory<DownloadQueueRepositoryImpl> {
  /**
   * Resolved only inside get(), so a dispatcher is obtained from the provider each time a
   * repository is built.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<ActiveDownloadDataSource> activeDataSourceProvider;

  private Provider<ActiveDownloadQueueDataSource> activeQueueDataSourceProvider;

  private Provider<PersistentDownloadQueueDataSource> persistentDataSourceProvider;

  private Provider<Logger> loggerProvider;

  public DownloadQueueRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActiveDownloadDataSource> activeDataSourceProvider,
      Provider<ActiveDownloadQueueDataSource> activeQueueDataSourceProvider,
      Provider<PersistentDownloadQueueDataSource> persistentDataSourceProvider,
      Provider<Logger> loggerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.activeDataSourceProvider = activeDataSourceProvider;
    this.activeQueueDataSourceProvider = activeQueueDataSourceProvider;
    this.persistentDataSourceProvider = persistentDataSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadQueueRepositoryImpl get() {
    // Arguments are evaluated left to right, so the dispatcher provider is called first and the
    // logger provider last. A provider that throws stops construction before the later providers
    // run.
    return newInstance(dispatcherProvider.get(), activeDataSourceProvider.get(), activeQueueDataSourceProvider.get(), persistentDataSourceProvider.get(), loggerProvider.get());
  }

  public static DownloadQueueRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActiveDownloadDataSource> activeDataSourceProvider,
      Provider<ActiveDownloadQueueDataSource> activeQueueDataSourceProvider,
      Provider<PersistentDownloadQueueDataSource> persistentDataSourceProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadQueueRepositoryImpl_Factory(dispatcherProvider, activeDataSourceProvider, activeQueueDataSourceProvider, persistentDataSourceProvider, loggerProvider);
  }

  public static DownloadQueueRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ActiveDownloadDataSource activeDataSource,
      ActiveDownloadQueueDataSource activeQueueDataSource,
      PersistentDownloadQueueDataSource persistentDataSource, Logger logger) {
    return new DownloadQueueRepositoryImpl(dispatcher, activeDataSource, activeQueueDataSource, persistentDataSource, logger);
  }
}
