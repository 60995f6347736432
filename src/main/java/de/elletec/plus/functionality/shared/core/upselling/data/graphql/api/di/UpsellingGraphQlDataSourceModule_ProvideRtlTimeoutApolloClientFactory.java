/*
 * Produces the ApolloClient bound under RtlTimeoutApolloClient. get() takes an existing
 * ApolloClient and an OkHttpClient from their providers and passes both to the module's
 * provideApolloClient method.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellingGraphQlDataSourceModule_ProvideRtlTimeoutApolloClientFactory implements Factory<ApolloClient> {
  private Provider<ApolloClient> clientProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public ApolloClient get() {
    return provideRtlTimeoutApolloClient(clientProvider.get(), okHttpClientProvider.get());
  }

  public static ApolloClient provideRtlTimeoutApolloClient(ApolloClient client,
      OkHttpClient okHttpClient) {
    // The module method called is provideApolloClient, not one named after this factory. A null
    // return raises a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(UpsellingGraphQlDataSourceModule.INSTANCE.provideApolloClient(client, okHttpClient));
  }
}
