/*
 * Builds the RTL ApolloClient. It passes an upstream ApolloClient, a
 * CacheValidityApolloInterceptor and a CachingHttpInterceptor to
 * RtlApolloClientModule.INSTANCE.provideRtlApolloClient. The upstream client is a separate
 * ApolloClient binding resolved through clientProvider on each get.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.CacheValidityApolloInterceptor;

/**
 * Both the provided value and clientProvider are ApolloClient. The two qualifiers listed here keep
 * them apart as distinct bindings, so this factory does not depend on itself.
 */
@ScopeMetadata
@QualifierMetadata({"de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient", "de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlBaseApolloClient"})
@DaggerGenerated
public final class RtlApolloClientModule_ProvideRtlApolloClientFactory implements Factory<ApolloClient> {
  private Provider<ApolloClient> clientProvider;

  private Provider<CacheValidityApolloInterceptor> interceptorProvider;

  private Provider<CachingHttpInterceptor> cachingInterceptorProvider;

  @Override
  public ApolloClient get() {
    return provideRtlApolloClient(clientProvider.get(), interceptorProvider.get(), cachingInterceptorProvider.get());
  }

  public static ApolloClient provideRtlApolloClient(ApolloClient client,
      CacheValidityApolloInterceptor interceptor, CachingHttpInterceptor cachingInterceptor) {
    // A null from provideRtlApolloClient is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RtlApolloClientModule.INSTANCE.provideRtlApolloClient(client, interceptor, cachingInterceptor));
  }
}
