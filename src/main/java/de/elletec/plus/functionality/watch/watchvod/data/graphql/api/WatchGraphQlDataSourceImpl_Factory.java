/*
 * Builds WatchGraphQlDataSourceImpl objects for Dagger from five providers. create stores the
 * providers, get asks each one for a value in constructor order and hands the results to
 * newInstance, and newInstance calls the constructor directly. Because newInstance is static and
 * takes plain arguments, it can also build an instance without any providers. Two of the
 * dependencies are ApolloClient instances, and only the qualifiers listed on the class tell them
 * apart.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver;

/**
 * Records the Singleton scope for this binding. get itself still creates a new object on every
 * call, so whether a single instance is reused depends on the code that holds this factory, not on
 * the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient", "de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di.RtlParentalControlApolloClient"})
@DaggerGenerated
public final class WatchGraphQlDataSourceImpl_Factory implements Factory<WatchGraphQlDataSourceImpl> {
  // This field and secondClientProvider both have type Provider<ApolloClient>, so the compiler
  // cannot catch the two being swapped in create or the constructor. Each one must be wired to the
  // binding for its own qualifier.
  private Provider<ApolloClient> clientProvider;

  private Provider<ApolloClient> secondClientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider;

  private Provider<GetExcludedWatchTitlesUseCase> excludedWatchTitlesUseCaseProvider;

  private Provider<PodcastImageSizeResolver> imageSizeResolverProvider;

  public WatchGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<ApolloClient> secondClientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider,
      Provider<GetExcludedWatchTitlesUseCase> excludedWatchTitlesUseCaseProvider,
      Provider<PodcastImageSizeResolver> imageSizeResolverProvider) {
    this.clientProvider = clientProvider;
    this.secondClientProvider = secondClientProvider;
    this.statefulDataSourceProvider = statefulDataSourceProvider;
    this.excludedWatchTitlesUseCaseProvider = excludedWatchTitlesUseCaseProvider;
    this.imageSizeResolverProvider = imageSizeResolverProvider;
  }

  public static WatchGraphQlDataSourceImpl_Factory create(Provider<ApolloClient> clientProvider,
      Provider<ApolloClient> secondClientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider,
      Provider<GetExcludedWatchTitlesUseCase> excludedWatchTitlesUseCaseProvider,
      Provider<PodcastImageSizeResolver> imageSizeResolverProvider) {
    return new WatchGraphQlDataSourceImpl_Factory(clientProvider, secondClientProvider, statefulDataSourceProvider, excludedWatchTitlesUseCaseProvider, imageSizeResolverProvider);
  }

  @Override
  public WatchGraphQlDataSourceImpl get() {
    // Every call resolves all five providers again, in constructor parameter order. A provider
    // that builds new objects therefore gives each new data source its own dependency.
    return newInstance(clientProvider.get(), secondClientProvider.get(), statefulDataSourceProvider.get(), excludedWatchTitlesUseCaseProvider.get(), imageSizeResolverProvider.get());
  }

  public static WatchGraphQlDataSourceImpl newInstance(ApolloClient client,
      ApolloClient secondClient, StatefulGraphQlDataSourceImpl statefulDataSource,
      GetExcludedWatchTitlesUseCase excludedWatchTitlesUseCase,
      PodcastImageSizeResolver imageSizeResolver) {
    return new WatchGraphQlDataSourceImpl(client, secondClient, statefulDataSource, excludedWatchTitlesUseCase, imageSizeResolver);
  }
}
