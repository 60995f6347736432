/*
 * Constructs ProfilesRepositoryImpl for the injection graph from four dependencies: a GraphQL data
 * source, a local profile data source, an Apollo HTTP caching interceptor and a coroutine
 * dispatcher. The public constructor stores one provider per dependency. get() resolves all four
 * and passes them through newInstance, which calls the repository constructor with the same
 * argument order.
 */
package de.elletec.plus.functionality.core.profile.data;

import com.apollographql.apollo3.cache.http.CachingHttpInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata records that the repository binding is singleton-scoped; the factory itself
 * holds no instance, so any reuse comes from how the graph wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfilesRepositoryImpl_Factory implements Factory<ProfilesRepositoryImpl> {
  private Provider<CoreGraphQlDataSource> coreGraphQlDataSourceProvider;

  private Provider<LocalProfileDataSource> localProfileDataSourceProvider;

  private Provider<CachingHttpInterceptor> cachingHttpInterceptorProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfilesRepositoryImpl_Factory(
      Provider<CoreGraphQlDataSource> coreGraphQlDataSourceProvider,
      Provider<LocalProfileDataSource> localProfileDataSourceProvider,
      Provider<CachingHttpInterceptor> cachingHttpInterceptorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.coreGraphQlDataSourceProvider = coreGraphQlDataSourceProvider;
    this.localProfileDataSourceProvider = localProfileDataSourceProvider;
    this.cachingHttpInterceptorProvider = cachingHttpInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfilesRepositoryImpl get() {
    // Providers are queried in constructor order on every call, so each get() returns a new
    // repository.
    return newInstance(coreGraphQlDataSourceProvider.get(), localProfileDataSourceProvider.get(), cachingHttpInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static ProfilesRepositoryImpl newInstance(CoreGraphQlDataSource coreGraphQlDataSource,
      LocalProfileDataSource localProfileDataSource,
      CachingHttpInterceptor cachingHttpInterceptor, CoroutineDispatcher dispatcher) {
    return new ProfilesRepositoryImpl(coreGraphQlDataSource, localProfileDataSource, cachingHttpInterceptor, dispatcher);
  }
}
