/*
 * Constructs LocalOfflineVideoDatasourceImpl for Dagger from four dependencies: a Logger, a
 * coroutine dispatcher, the AppDatabase and a GetExcludedWatchTitlesUseCase. The providers arrive
 * through the public constructor or through create and are kept in four fields. get() reads each
 * one and forwards the values to newInstance. Because the constructor is public, the factory can
 * also be built without going through create.
 */
package de.elletec.plus.framework.ds.room.offlinevideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;
import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton scope is recorded for the component, but this class holds no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalOfflineVideoDatasourceImpl_Factory implements Factory<LocalOfflineVideoDatasourceImpl> {
  private Provider<Logger> loggerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<GetExcludedWatchTitlesUseCase> getExcludedWatchTitlesUseCaseProvider;

  public LocalOfflineVideoDatasourceImpl_Factory(Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AppDatabase> databaseProvider,
      Provider<GetExcludedWatchTitlesUseCase> getExcludedWatchTitlesUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.databaseProvider = databaseProvider;
    this.getExcludedWatchTitlesUseCaseProvider = getExcludedWatchTitlesUseCaseProvider;
  }

  public static LocalOfflineVideoDatasourceImpl_Factory create(Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AppDatabase> databaseProvider,
      Provider<GetExcludedWatchTitlesUseCase> getExcludedWatchTitlesUseCaseProvider) {
    return new LocalOfflineVideoDatasourceImpl_Factory(loggerProvider, dispatcherProvider, databaseProvider, getExcludedWatchTitlesUseCaseProvider);
  }

  @Override
  public LocalOfflineVideoDatasourceImpl get() {
    // The four providers are queried on every call in argument order, from the logger through to
    // the use case, and the results are passed by position to match the parameter order of
    // newInstance.
    return newInstance(loggerProvider.get(), dispatcherProvider.get(), databaseProvider.get(), getExcludedWatchTitlesUseCaseProvider.get());
  }

  /**
   * Static, so callers that already hold the dependencies can build the datasource without any
   * providers.
   */
  public static LocalOfflineVideoDatasourceImpl newInstance(Logger logger,
      CoroutineDispatcher dispatcher, AppDatabase database,
      GetExcludedWatchTitlesUseCase getExcludedWatchTitlesUseCase) {
    return new LocalOfflineVideoDatasourceImpl(logger, dispatcher, database, getExcludedWatchTitlesUseCase);
  }
}
