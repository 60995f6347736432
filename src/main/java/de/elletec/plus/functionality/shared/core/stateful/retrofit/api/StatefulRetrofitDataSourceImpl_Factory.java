/*
 * Builds StatefulRetrofitDataSourceImpl instances for dependency injection from providers of a
 * CoroutineDispatcher, a Logger, a ConnectivityStateProvider and a BackoffUseCase. create() or the
 * public constructor wraps the providers. get() then draws one value from each and forwards them
 * to newInstance(), which calls the data source's constructor, so every get() returns a new
 * object.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider;
import de.elletec.plus.functionality.shared.core.network.BackoffUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
public final class StatefulRetrofitDataSourceImpl_Factory implements Factory<StatefulRetrofitDataSourceImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ConnectivityStateProvider> connectivityStateProvider;

  private Provider<BackoffUseCase> backoffUseCaseProvider;

  public StatefulRetrofitDataSourceImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logger> loggerProvider,
      Provider<ConnectivityStateProvider> connectivityStateProvider,
      Provider<BackoffUseCase> backoffUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.connectivityStateProvider = connectivityStateProvider;
    this.backoffUseCaseProvider = backoffUseCaseProvider;
  }

  public static StatefulRetrofitDataSourceImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logger> loggerProvider,
      Provider<ConnectivityStateProvider> connectivityStateProvider,
      Provider<BackoffUseCase> backoffUseCaseProvider) {
    return new StatefulRetrofitDataSourceImpl_Factory(dispatcherProvider, loggerProvider, connectivityStateProvider, backoffUseCaseProvider);
  }

  @Override
  public StatefulRetrofitDataSourceImpl get() {
    // The four providers are queried in declaration order on every call, and none of the results
    // is kept between calls.
    return newInstance(dispatcherProvider.get(), loggerProvider.get(), connectivityStateProvider.get(), backoffUseCaseProvider.get());
  }

  /**
   * Usable without a factory instance when the caller already holds all four dependencies. The
   * arguments go to the constructor unchanged.
   */
  public static StatefulRetrofitDataSourceImpl newInstance(CoroutineDispatcher dispatcher,
      Logger logger, ConnectivityStateProvider connectivityStateProvider,
      BackoffUseCase backoffUseCase) {
    return new StatefulRetrofitDataSourceImpl(dispatcher, logger, connectivityStateProvider, backoffUseCase);
  }
}
