/*
 * Creates PodcastGraphQlDataSourceImpl objects from four collaborators: an Apollo GraphQL client,
 * a StatefulGraphQlDataSourceImpl, a PodcastImageSizeResolver and a Logger. The constructor and
 * create store one provider per collaborator. get resolves all four and forwards them to
 * newInstance, which passes them straight to the constructor. Because newInstance is static,
 * callers can build the data source from values they already hold and skip the providers.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class PodcastGraphQlDataSourceImpl_Factory implements Factory<PodcastGraphQlDataSourceImpl> {
  private Provider<ApolloClient> clientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> implProvider;

  private Provider<PodcastImageSizeResolver> resolverProvider;

  private Provider<Logger> loggerProvider;

  public PodcastGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider,
      Provider<PodcastImageSizeResolver> resolverProvider, Provider<Logger> loggerProvider) {
    this.clientProvider = clientProvider;
    this.implProvider = implProvider;
    this.resolverProvider = resolverProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PodcastGraphQlDataSourceImpl_Factory create(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider,
      Provider<PodcastImageSizeResolver> resolverProvider, Provider<Logger> loggerProvider) {
    return new PodcastGraphQlDataSourceImpl_Factory(clientProvider, implProvider, resolverProvider, loggerProvider);
  }

  @Override
  public PodcastGraphQlDataSourceImpl get() {
    // The providers are queried left to right in constructor order, and each call yields a new
    // instance because nothing is stored between calls.
    return newInstance(clientProvider.get(), implProvider.get(), resolverProvider.get(), loggerProvider.get());
  }

  public static PodcastGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl, PodcastImageSizeResolver resolver, Logger logger) {
    return new PodcastGraphQlDataSourceImpl(client, impl, resolver, logger);
  }
}
