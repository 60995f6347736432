/*
 * Dagger factory that builds an AudiobookListenProgressDataSourceImpl from an ApolloClient and a
 * StatefulGraphQlDataSource. The stateful source is requested as the interface here, unlike the
 * advertising factory, which asks for the concrete StatefulGraphQlDataSourceImpl. create() stores
 * the providers. get() resolves the client and then the source, and passes both to the constructor
 * through newInstance().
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
 * Metadata records a Singleton scope and the RtlApolloClient qualifier, but get() builds a new
 * object on every call.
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
public final class AudiobookListenProgressDataSourceImpl_Factory implements Factory<AudiobookListenProgressDataSourceImpl> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<StatefulGraphQlDataSource> sourceProvider;

  public AudiobookListenProgressDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSource> sourceProvider) {
    this.clientProvider = clientProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AudiobookListenProgressDataSourceImpl get() {
    // The client is resolved before the source; both are fetched again on each call.
    return newInstance(clientProvider.get(), sourceProvider.get());
  }

  public static AudiobookListenProgressDataSourceImpl_Factory create(
      Provider<ApolloClient> clientProvider, Provider<StatefulGraphQlDataSource> sourceProvider) {
    return new AudiobookListenProgressDataSourceImpl_Factory(clientProvider, sourceProvider);
  }

  // Calls the constructor with the arguments as given; no null checks are made here.
  public static AudiobookListenProgressDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSource source) {
    return new AudiobookListenProgressDataSourceImpl(client, source);
  }
}
