/*
 * Creates LiveEventOverviewGraphQlDataSourceImpl objects for Dagger from an ApolloClient and a
 * StatefulGraphQlDataSourceImpl. get() pulls both from their providers and passes them to
 * newInstance, which calls the constructor with the client first. No scope is recorded in the
 * metadata, and the factory keeps no state, so each get() yields a new data source.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class LiveEventOverviewGraphQlDataSourceImpl_Factory implements Factory<LiveEventOverviewGraphQlDataSourceImpl> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<StatefulGraphQlDataSourceImpl> implProvider;

  public LiveEventOverviewGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider) {
    this.clientProvider = clientProvider;
    this.implProvider = implProvider;
  }

  @Override
  public LiveEventOverviewGraphQlDataSourceImpl get() {
    // Both providers are queried on every call, client first.
    return newInstance(clientProvider.get(), implProvider.get());
  }

  public static LiveEventOverviewGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl) {
    // Also usable directly to build the data source from objects already at hand, without
    // providers.
    return new LiveEventOverviewGraphQlDataSourceImpl(client, impl);
  }
}
