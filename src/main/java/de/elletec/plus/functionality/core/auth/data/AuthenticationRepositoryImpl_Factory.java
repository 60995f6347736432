/*
 * Builds AuthenticationRepositoryImpl from eleven dependencies. They cover the app-auth and API
 * data sources, local auth and profile storage, a JWT reader, a logger, an HTTP caching
 * interceptor, a dispatcher, an error-log use case and a clock. The get method resolves each
 * provider and passes the values to newInstance in constructor order. One dependency is handed
 * over as a Lazy rather than a resolved value, so the repository receives it without its being
 * created up front.
 */
package de.elletec.plus.functionality.core.auth.data;

import com.apollographql.apollo3.cache.http.CachingHttpInterceptor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AppAuthDataSource;
import de.elletec.plus.functionality.core.auth.abstractions.AuthApiDataSource;
import de.elletec.plus.functionality.core.auth.data.localstore.AuthenticationStorageDataSource;
import de.elletec.plus.functionality.core.auth.entities.JWTReader;
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.datetime.Clock;

/**
 * The Singleton scope metadata records the scope of the bound type. This factory's get still
 * builds a new repository on each call, so keeping a single instance is left to the code that
 * holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private Provider<AppAuthDataSource> appAuthDataSourceProvider;

  private Provider<AuthApiDataSource> authApiDataSourceProvider;

  private Provider<AuthenticationStorageDataSource> authenticationStorageDataSourceProvider;

  /**
   * A raw Provider whose element type is not given here; it feeds the Lazy parameter rather than a
   * resolved value.
   */
  private Provider lazyProvider;

  private Provider<LocalProfileDataSource> localProfileDataSourceProvider;

  private Provider<JWTReader> readerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<CachingHttpInterceptor> interceptorProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<Clock> clockProvider;

  @Override
  public AuthenticationRepositoryImpl get() {
    // DoubleCheck.lazy wraps lazyProvider so that its value is created on the first Lazy.get call
    // and then reused by that Lazy. All the other providers are resolved immediately, in parameter
    // order.
    return newInstance(appAuthDataSourceProvider.get(), authApiDataSourceProvider.get(), authenticationStorageDataSourceProvider.get(), DoubleCheck.lazy(lazyProvider), localProfileDataSourceProvider.get(), readerProvider.get(), loggerProvider.get(), interceptorProvider.get(), dispatcherProvider.get(), sendErrorLogUseCaseProvider.get(), clockProvider.get());
  }

  public static AuthenticationRepositoryImpl newInstance(AppAuthDataSource appAuthDataSource,
      AuthApiDataSource authApiDataSource,
      AuthenticationStorageDataSource authenticationStorageDataSource,
      Lazy lazy, LocalProfileDataSource localProfileDataSource,
      JWTReader reader, Logger logger, CachingHttpInterceptor interceptor,
      CoroutineDispatcher dispatcher, SendErrorLogUseCase sendErrorLogUseCase, Clock clock) {
    return new AuthenticationRepositoryImpl(appAuthDataSource, authApiDataSource, authenticationStorageDataSource, lazy, localProfileDataSource, reader, logger, interceptor, dispatcher, sendErrorLogUseCase, clock);
  }
}
