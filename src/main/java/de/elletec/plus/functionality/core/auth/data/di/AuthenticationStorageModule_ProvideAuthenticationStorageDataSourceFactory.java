/*
 * Obtains the AuthenticationStorageDataSource from an AuthenticationStorageModule instance. The
 * get method resolves the logger, preferences factory, JWT reader and dispatcher providers. It
 * passes them, together with the stored module, to the static proxy method. That method calls the
 * module's provide method and checks the result for null.
 */
package de.elletec.plus.functionality.core.auth.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.preferences.factory.PreferencesFactory;
import de.elletec.plus.functionality.core.auth.data.localstore.AuthenticationStorageDataSource;
import de.elletec.plus.functionality.core.auth.entities.JWTReader;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationStorageModule_ProvideAuthenticationStorageDataSourceFactory implements Factory<AuthenticationStorageDataSource> {
  /**
   * The provide method is an instance method of the module, so the module object itself has to be
   * held and passed on each call.
   */
  private AuthenticationStorageModule module;

  private Provider<Logger> loggerProvider;

  private Provider<PreferencesFactory> preferencesFactoryProvider;

  private Provider<JWTReader> readerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public AuthenticationStorageDataSource get() {
    return proxyProvideAuthenticationStorageDataSource(module, loggerProvider.get(), preferencesFactoryProvider.get(), readerProvider.get(), dispatcherProvider.get());
  }

  public static AuthenticationStorageDataSource proxyProvideAuthenticationStorageDataSource(
      AuthenticationStorageModule instance, Logger logger,
      PreferencesFactory preferencesFactory, JWTReader reader, CoroutineDispatcher dispatcher) {
    // If the module returns null, checkNotNullFromProvides throws, so callers get either a data
    // source or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationStorageDataSource(logger, preferencesFactory, reader, dispatcher));
  }
}
