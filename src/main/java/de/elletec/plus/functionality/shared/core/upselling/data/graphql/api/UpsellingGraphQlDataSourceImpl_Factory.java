/*
 * Constructs UpsellingGraphQlDataSourceImpl from an ApolloClient and a
 * StatefulGraphQlDataSourceImpl, each taken from its own provider at the moment get() runs.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

/**
 * The recorded qualifier links the ApolloClient dependency to the RtlTimeoutApolloClient binding.
 * This source receives that client, not an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di.RtlTimeoutApolloClient")
@DaggerGenerated
public final class UpsellingGraphQlDataSourceImpl_Factory implements Factory<UpsellingGraphQlDataSourceImpl> {
  private Provider<ApolloClient> clientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> implProvider;

  @Override
  public UpsellingGraphQlDataSourceImpl get() {
    // Arguments are evaluated left to right, so the client is resolved before the stateful source.
    return newInstance(clientProvider.get(), implProvider.get());
  }

  public static UpsellingGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl) {
    return new UpsellingGraphQlDataSourceImpl(client, impl);
  }
}
