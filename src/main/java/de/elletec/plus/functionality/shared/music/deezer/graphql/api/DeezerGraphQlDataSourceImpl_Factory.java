/*
 * Builds DeezerGraphQlDataSourceImpl instances for dependency injection. It takes an Apollo
 * client, a stateful GraphQL data source and a Deezer auth-token request handler from three
 * providers and passes them, in that order, to the constructor. The scope metadata marks the
 * result as a singleton, so the component is expected to keep one instance rather than call get on
 * every injection.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.request.DeezerAuthTokenRequestHandler;

/**
 * The qualifier metadata records that the Apollo client dependency is the
 * DeezerApolloClient-qualified one, so a client must be bound under that qualifier for this
 * factory to be satisfied.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.music.deezer.graphql.api.di.DeezerApolloClient")
@DaggerGenerated
public final class DeezerGraphQlDataSourceImpl_Factory implements Factory<DeezerGraphQlDataSourceImpl> {
  private Provider<ApolloClient> apolloClientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider;

  private Provider<DeezerAuthTokenRequestHandler> authTokenRequestHandlerProvider;

  public DeezerGraphQlDataSourceImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider,
      Provider<DeezerAuthTokenRequestHandler> authTokenRequestHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.statefulDataSourceProvider = statefulDataSourceProvider;
    this.authTokenRequestHandlerProvider = authTokenRequestHandlerProvider;
  }

  @Override
  public DeezerGraphQlDataSourceImpl get() {
    // Each call asks every provider again; whether they return shared or fresh objects depends on
    // how those bindings are scoped.
    return newInstance(apolloClientProvider.get(), statefulDataSourceProvider.get(), authTokenRequestHandlerProvider.get());
  }

  public static DeezerGraphQlDataSourceImpl newInstance(ApolloClient apolloClient,
      StatefulGraphQlDataSourceImpl statefulDataSource,
      DeezerAuthTokenRequestHandler authTokenRequestHandler) {
    return new DeezerGraphQlDataSourceImpl(apolloClient, statefulDataSource, authTokenRequestHandler);
  }
}
