/*
 * Builds an ApolloClient from the Environment, an RtlApolloProfileTokenHttpInterceptor and an
 * OkHttpClient. All three are resolved from providers and handed to
 * RtlApolloClientModule.INSTANCE.provideBaseApolloClient. The module method's name differs from
 * this factory's static method, so look for provideBaseApolloClient when tracing the construction
 * logic.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.RtlApolloProfileTokenHttpInterceptor;

import okhttp3.OkHttpClient;

/**
 * The binding is unscoped: every get resolves all three providers and builds a new ApolloClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RtlApolloClientModule_ProvideRtlBaseApolloClientFactory implements Factory<ApolloClient> {
  private Provider<Environment> environmentProvider;

  private Provider<RtlApolloProfileTokenHttpInterceptor> interceptorProvider;

  private Provider<OkHttpClient> clientProvider;

  @Override
  public ApolloClient get() {
    return provideRtlBaseApolloClient(environmentProvider.get(), interceptorProvider.get(), clientProvider.get());
  }

  public static ApolloClient provideRtlBaseApolloClient(Environment environment,
      RtlApolloProfileTokenHttpInterceptor interceptor, OkHttpClient client) {
    // A null result from provideBaseApolloClient fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RtlApolloClientModule.INSTANCE.provideBaseApolloClient(environment, interceptor, client));
  }
}
