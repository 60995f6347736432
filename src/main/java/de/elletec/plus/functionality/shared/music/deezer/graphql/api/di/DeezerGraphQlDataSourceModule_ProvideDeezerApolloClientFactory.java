/*
 * Supplies the Apollo client used for Deezer GraphQL calls. get pulls six dependencies from their
 * providers: Android context, OkHttp client, environment, a cache-validity Apollo interceptor, an
 * HTTP caching interceptor and the Deezer authentication repository. It hands them to
 * createApolloClient on the module's INSTANCE, which does the actual configuration. The static
 * create and provideDeezerApolloClient methods let callers either build the factory from providers
 * or get a client straight from concrete values.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.CacheValidityApolloInterceptor;

import okhttp3.OkHttpClient;

/**
 * The empty scope metadata leaves the binding unscoped, so each get call asks the module for a new
 * ApolloClient unless the consuming component caches it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerGraphQlDataSourceModule_ProvideDeezerApolloClientFactory implements Factory<ApolloClient> {
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Environment> environmentProvider;

  private Provider<CacheValidityApolloInterceptor> cacheValidityInterceptorProvider;

  private Provider<CachingHttpInterceptor> cachingHttpInterceptorProvider;

  /**
   * This factory only forwards the authentication repository to createApolloClient and never reads
   * it itself.
   */
  private Provider<DeezerAuthenticationRepository> authenticationRepositoryProvider;

  public DeezerGraphQlDataSourceModule_ProvideDeezerApolloClientFactory(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Environment> environmentProvider,
      Provider<CacheValidityApolloInterceptor> cacheValidityInterceptorProvider,
      Provider<CachingHttpInterceptor> cachingHttpInterceptorProvider,
      Provider<DeezerAuthenticationRepository> authenticationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentProvider = environmentProvider;
    this.cacheValidityInterceptorProvider = cacheValidityInterceptorProvider;
    this.cachingHttpInterceptorProvider = cachingHttpInterceptorProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  public static DeezerGraphQlDataSourceModule_ProvideDeezerApolloClientFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Environment> environmentProvider,
      Provider<CacheValidityApolloInterceptor> cacheValidityInterceptorProvider,
      Provider<CachingHttpInterceptor> cachingHttpInterceptorProvider,
      Provider<DeezerAuthenticationRepository> authenticationRepositoryProvider) {
    return new DeezerGraphQlDataSourceModule_ProvideDeezerApolloClientFactory(contextProvider, okHttpClientProvider, environmentProvider, cacheValidityInterceptorProvider, cachingHttpInterceptorProvider, authenticationRepositoryProvider);
  }

  @Override
  public ApolloClient get() {
    // The provider order must match the parameter order of provideDeezerApolloClient; because all
    // six parameters have different types, a swapped argument does not compile.
    return provideDeezerApolloClient(contextProvider.get(), okHttpClientProvider.get(), environmentProvider.get(), cacheValidityInterceptorProvider.get(), cachingHttpInterceptorProvider.get(), authenticationRepositoryProvider.get());
  }

  public static ApolloClient provideDeezerApolloClient(Context context, OkHttpClient okHttpClient,
      Environment environment, CacheValidityApolloInterceptor cacheValidityInterceptor,
      CachingHttpInterceptor cachingHttpInterceptor,
      DeezerAuthenticationRepository authenticationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if createApolloClient returns null,
    // so a missing client fails at injection time instead of at the first query.
    return Preconditions.checkNotNullFromProvides(DeezerGraphQlDataSourceModule.INSTANCE.createApolloClient(context, okHttpClient, environment, cacheValidityInterceptor, cachingHttpInterceptor, authenticationRepository));
  }
}
