/*
 * Exposes the app-auth data source through the AppAuthDataSource interface by delegating to
 * AuthenticationModule.Companion.provideAuthenticationDataSource. The create method stores seven
 * providers: the application context, environment, registration observer, JWT reader, logger,
 * request counter use case and connection builder. The get method resolves them in that order and
 * passes them to the static provide method, which calls the module and rejects a null result. No
 * SuspendingBucket or AuthServiceProvider is passed along this path.
 */
package de.elletec.plus.functionality.core.auth.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.auth.abstractions.AppAuthDataSource;
import de.elletec.plus.functionality.core.auth.data.connectivity.RciConnectionBuilder;
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthRegistrationResultObserver;
import de.elletec.plus.functionality.core.auth.entities.JWTReader;
import de.elletec.plus.functionality.shared.core.request.counter.IncrementAuthRequestCounterUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The qualifier metadata names the Hilt application context, so the Context injected here is the
 * application's Context rather than an activity's.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthenticationModule_Companion_ProvideAuthenticationDataSourceFactory implements Factory<AppAuthDataSource> {
  private Provider<Context> contextProvider;

  private Provider<Environment> environmentProvider;

  private Provider<AppAuthRegistrationResultObserver> observerProvider;

  private Provider<JWTReader> readerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<IncrementAuthRequestCounterUseCase> counterUseCaseProvider;

  private Provider<RciConnectionBuilder> builderProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private AuthenticationModule_Companion_ProvideAuthenticationDataSourceFactory(
      Provider<Context> contextProvider, Provider<Environment> environmentProvider,
      Provider<AppAuthRegistrationResultObserver> observerProvider,
      Provider<JWTReader> readerProvider, Provider<Logger> loggerProvider,
      Provider<IncrementAuthRequestCounterUseCase> counterUseCaseProvider,
      Provider<RciConnectionBuilder> builderProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.observerProvider = observerProvider;
    this.readerProvider = readerProvider;
    this.loggerProvider = loggerProvider;
    this.counterUseCaseProvider = counterUseCaseProvider;
    this.builderProvider = builderProvider;
  }

  public static AuthenticationModule_Companion_ProvideAuthenticationDataSourceFactory create(
      Provider<Context> contextProvider, Provider<Environment> environmentProvider,
      Provider<AppAuthRegistrationResultObserver> observerProvider,
      Provider<JWTReader> readerProvider, Provider<Logger> loggerProvider,
      Provider<IncrementAuthRequestCounterUseCase> counterUseCaseProvider,
      Provider<RciConnectionBuilder> builderProvider) {
    return new AuthenticationModule_Companion_ProvideAuthenticationDataSourceFactory(contextProvider, environmentProvider, observerProvider, readerProvider, loggerProvider, counterUseCaseProvider, builderProvider);
  }

  @Override
  public AppAuthDataSource get() {
    // Each call resolves all seven providers and asks the module for a data source; nothing is
    // cached here.
    return provideAuthenticationDataSource(contextProvider.get(), environmentProvider.get(), observerProvider.get(), readerProvider.get(), loggerProvider.get(), counterUseCaseProvider.get(), builderProvider.get());
  }

  /**
   * This parameter order differs from the AppAuthDataSourceImpl constructor. Here the environment
   * comes before the observer, and the counter use case comes before the builder, so arguments
   * must follow this list.
   */
  public static AppAuthDataSource provideAuthenticationDataSource(Context context,
      Environment environment, AppAuthRegistrationResultObserver observer, JWTReader reader,
      Logger logger, IncrementAuthRequestCounterUseCase counterUseCase,
      RciConnectionBuilder builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands a null data source to dependants.
    return Preconditions.checkNotNullFromProvides(AuthenticationModule.Companion.provideAuthenticationDataSource(context, environment, observer, reader, logger, counterUseCase, builder));
  }
}
