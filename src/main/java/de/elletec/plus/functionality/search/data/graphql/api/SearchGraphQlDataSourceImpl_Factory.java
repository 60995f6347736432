/*
 * Creates SearchGraphQlDataSourceImpl instances for Dagger from four providers: a GraphQL client,
 * a stateful data source, a podcast image size resolver and an excluded-watch-titles use case. The
 * annotations record javax.inject.Singleton scope and the RtlApolloClient qualifier, which Dagger
 * uses to choose which ApolloClient binding feeds clientProvider. create() wires the providers,
 * get() resolves them, and newInstance() calls the constructor.
 */
package de.elletec.plus.functionality.search.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class SearchGraphQlDataSourceImpl_Factory implements Factory<SearchGraphQlDataSourceImpl> {
  /**
   * Supplies the ApolloClient bound under the qualifier named in the class metadata, not an
   * unqualified client.
   */
  private Provider<ApolloClient> clientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> implProvider;

  private Provider<PodcastImageSizeResolver> resolverProvider;

  private Provider<GetExcludedWatchTitlesUseCase> excludedWatchTitlesUseCaseProvider;

  /**
   * Only stores the providers. No dependency is fetched until get() runs.
   */
  public SearchGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider,
      Provider<PodcastImageSizeResolver> resolverProvider,
      Provider<GetExcludedWatchTitlesUseCase> excludedWatchTitlesUseCaseProvider) {
    this.clientProvider = clientProvider;
    this.implProvider = implProvider;
    this.resolverProvider = resolverProvider;
    this.excludedWatchTitlesUseCaseProvider = excludedWatchTitlesUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static SearchGraphQlDataSourceImpl_Factory create(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> implProvider,
      Provider<PodcastImageSizeResolver> resolverProvider,
      Provider<GetExcludedWatchTitlesUseCase> excludedWatchTitlesUseCaseProvider) {
    return new SearchGraphQlDataSourceImpl_Factory(clientProvider, implProvider, resolverProvider, excludedWatchTitlesUseCaseProvider);
  }

  @Override
  public SearchGraphQlDataSourceImpl get() {
    // Resolves every provider and builds a new object on each call. The singleton scope is applied
    // by the component around this factory, not inside it.
    return newInstance(clientProvider.get(), implProvider.get(), resolverProvider.get(), excludedWatchTitlesUseCaseProvider.get());
  }

  public static SearchGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl, PodcastImageSizeResolver resolver,
      GetExcludedWatchTitlesUseCase excludedWatchTitlesUseCase) {
    return new SearchGraphQlDataSourceImpl(client, impl, resolver, excludedWatchTitlesUseCase);
  }
}
