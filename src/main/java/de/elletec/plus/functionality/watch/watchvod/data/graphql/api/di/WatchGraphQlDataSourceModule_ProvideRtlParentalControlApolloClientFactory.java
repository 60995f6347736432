/*
 * Supplies an ApolloClient under the parental-control qualifier. get pulls an Environment, an
 * ApolloClient and an OkHttpClient from its providers and passes them to the static
 * provideRtlParentalControlApolloClient, which produces the result through the module's provider
 * method. One input and the output are both ApolloClient, so only the qualifiers listed on the
 * class keep them apart as separate bindings.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({"de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di.RtlParentalControlApolloClient", "de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient"})
@DaggerGenerated
public final class WatchGraphQlDataSourceModule_ProvideRtlParentalControlApolloClientFactory implements Factory<ApolloClient> {
  private Provider<Environment> environmentProvider;

  private Provider<ApolloClient> apolloClientProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  // The scope metadata is empty, so the binding is unscoped. Each call fetches fresh values from
  // all three providers and can yield a new client.
  @Override
  public ApolloClient get() {
    return provideRtlParentalControlApolloClient(environmentProvider.get(), apolloClientProvider.get(), okHttpClientProvider.get());
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
  // because Dagger treats a provided value as non-null.
  public static ApolloClient provideRtlParentalControlApolloClient(Environment environment,
      ApolloClient apolloClient, OkHttpClient okHttpClient) {
    // Delegates to provideRtlParentalControlApolloClient on the module singleton. The argument order (environment,
    // client, OkHttp) must match that method's parameters.
    return Preconditions.checkNotNullFromProvides(WatchGraphQlDataSourceModule.INSTANCE.provideRtlParentalControlApolloClient(environment, apolloClient, okHttpClient));
  }
}
