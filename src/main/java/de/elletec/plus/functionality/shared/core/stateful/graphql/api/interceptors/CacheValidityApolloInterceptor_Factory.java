/*
 * Builds CacheValidityApolloInterceptor instances for dependency injection from a supplied Logger
 * provider. Callers either go through create() and then get(), which fetches a Logger anew on
 * every call, or call newInstance() directly when they already hold a Logger. No instance is
 * cached here, so each get() yields a new interceptor.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheValidityApolloInterceptor_Factory implements Factory<CacheValidityApolloInterceptor> {
  private Provider<Logger> loggerProvider;

  public CacheValidityApolloInterceptor_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CacheValidityApolloInterceptor get() {
    return newInstance(loggerProvider.get());
  }

  public static CacheValidityApolloInterceptor_Factory create(Provider<Logger> loggerProvider) {
    return new CacheValidityApolloInterceptor_Factory(loggerProvider);
  }

  public static CacheValidityApolloInterceptor newInstance(Logger logger) {
    return new CacheValidityApolloInterceptor(logger);
  }
}
