/*
 * Dagger factory that builds an AudiobooksGraphQlDataSourceImpl with the same two dependencies as
 * the listen-progress factory: the RtlApolloClient-qualified ApolloClient and a
 * StatefulGraphQlDataSource. get() resolves the client first and then the source, and hands both
 * to newInstance(), which calls the constructor.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource;

/**
 * Singleton scope is recorded but not applied inside this class; every get() returns a new
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudiobooksGraphQlDataSourceImpl_Factory implements Factory<AudiobooksGraphQlDataSourceImpl> {
  private final Provider<ApolloClient> clientProvider;

  // Requested as the StatefulGraphQlDataSource interface, so whatever binding the graph has for
  // that interface is injected.
  private final Provider<StatefulGraphQlDataSource> sourceProvider;

  public AudiobooksGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSource> sourceProvider) {
    this.clientProvider = clientProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AudiobooksGraphQlDataSourceImpl get() {
    return newInstance(clientProvider.get(), sourceProvider.get());
  }

  public static AudiobooksGraphQlDataSourceImpl_Factory create(
      Provider<ApolloClient> clientProvider, Provider<StatefulGraphQlDataSource> sourceProvider) {
    return new AudiobooksGraphQlDataSourceImpl_Factory(clientProvider, sourceProvider);
  }

  // Forwards both arguments straight to the constructor without validating them.
  public static AudiobooksGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSource source) {
    return new AudiobooksGraphQlDataSourceImpl(client, source);
  }
}
