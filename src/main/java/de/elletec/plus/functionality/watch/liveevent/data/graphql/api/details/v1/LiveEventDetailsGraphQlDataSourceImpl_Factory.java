/*
 * Creates the v1 LiveEventDetailsGraphQlDataSourceImpl for Dagger from an ApolloClient and a
 * StatefulGraphQlDataSourceImpl. get() pulls both from their providers and hands them to
 * newInstance, which passes them to the constructor with the client first. The Singleton scope
 * metadata marks the type as scoped, yet this factory keeps no instance and builds a new object on
 * each get().
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v1;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class LiveEventDetailsGraphQlDataSourceImpl_Factory implements Factory<LiveEventDetailsGraphQlDataSourceImpl> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<StatefulGraphQlDataSourceImpl> implProvider;

  public LiveEventDetailsGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider) {
    this.clientProvider = clientProvider;
    this.implProvider = implProvider;
  }

  @Override
  public LiveEventDetailsGraphQlDataSourceImpl get() {
    // Argument order matters: the constructor expects the client first and the shared
    // implementation second.
    return newInstance(clientProvider.get(), implProvider.get());
  }

  public static LiveEventDetailsGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl) {
    // Also usable directly to build the data source from objects already at hand, without
    // providers.
    return new LiveEventDetailsGraphQlDataSourceImpl(client, impl);
  }
}
