/*
 * Adds client identification for the current Environment to an OkHttpClient. It passes the
 * Environment and the client to withClientIdentification on the module object held in a field. The
 * input client comes from clientProvider, so the result is built on whatever client that provider
 * supplies.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApolloOkHttpClientModule_ProvideApolloOkHttpClientWithClientIdFactory implements Factory<OkHttpClient> {
  private ApolloOkHttpClientModule module;

  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  @Override
  public OkHttpClient get() {
    return provideApolloOkHttpClientWithClientId(module, environmentProvider.get(), clientProvider.get());
  }

  public static OkHttpClient provideApolloOkHttpClientWithClientId(ApolloOkHttpClientModule instance,
      Environment environment, OkHttpClient client) {
    // A null result from withClientIdentification fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.withClientIdentification(environment, client));
  }
}
