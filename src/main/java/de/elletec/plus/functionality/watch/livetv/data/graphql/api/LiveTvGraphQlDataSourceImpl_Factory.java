/*
 * Dagger factory that builds a LiveTvGraphQlDataSourceImpl from an ApolloClient and a
 * StatefulGraphQlDataSource. The constructor and create() only store the two providers. get()
 * resolves both providers on each call and hands the results to newInstance, the one place the
 * implementation's constructor is called. No instance is kept here, so each get() builds a new
 * data source.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource;

/**
 * The metadata records the Singleton scope and the RtlApolloClient qualifier, which marks which
 * ApolloClient binding feeds clientProvider; get() itself does not apply the scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class LiveTvGraphQlDataSourceImpl_Factory implements Factory<LiveTvGraphQlDataSourceImpl> {
  private Provider<ApolloClient> clientProvider;

  private Provider<StatefulGraphQlDataSource> sourceProvider;

  public LiveTvGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSource> sourceProvider) {
    this.clientProvider = clientProvider;
    this.sourceProvider = sourceProvider;
  }

  public static LiveTvGraphQlDataSourceImpl_Factory create(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSource> sourceProvider) {
    return new LiveTvGraphQlDataSourceImpl_Factory(clientProvider, sourceProvider);
  }

  @Override
  public LiveTvGraphQlDataSourceImpl get() {
    // Both providers are resolved on every call, the client first, and in the same order as the
    // constructor parameters.
    return newInstance(clientProvider.get(), sourceProvider.get());
  }

  public static LiveTvGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSource source) {
    return new LiveTvGraphQlDataSourceImpl(client, source);
  }
}
