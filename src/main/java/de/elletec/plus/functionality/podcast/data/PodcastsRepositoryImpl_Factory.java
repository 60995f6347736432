/*
 * Supplies PodcastsRepositoryImpl instances, each wired with a remote GraphQL data source and a
 * local offline podcast data source. The constructor or create stores the two providers. get asks
 * each provider for a value and hands both to newInstance, which calls the repository constructor
 * in the same argument order.
 */
package de.elletec.plus.functionality.podcast.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource;
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PodcastsRepositoryImpl_Factory implements Factory<PodcastsRepositoryImpl> {
  /**
   * Source of the remote PodcastGraphQlDataSource, asked once on every get call.
   */
  private Provider<PodcastGraphQlDataSource> sourceProvider;

  private Provider<LocalPodcastOfflineDataSource> localSourceProvider;

  public PodcastsRepositoryImpl_Factory(Provider<PodcastGraphQlDataSource> sourceProvider,
      Provider<LocalPodcastOfflineDataSource> localSourceProvider) {
    this.sourceProvider = sourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public PodcastsRepositoryImpl get() {
    // Java evaluates arguments left to right, so on each call the remote source is resolved before
    // the local one, and no result is cached here.
    return newInstance(sourceProvider.get(), localSourceProvider.get());
  }

  public static PodcastsRepositoryImpl_Factory create(
      Provider<PodcastGraphQlDataSource> sourceProvider,
      Provider<LocalPodcastOfflineDataSource> localSourceProvider) {
    return new PodcastsRepositoryImpl_Factory(sourceProvider, localSourceProvider);
  }

  public static PodcastsRepositoryImpl newInstance(PodcastGraphQlDataSource source,
      LocalPodcastOfflineDataSource localSource) {
    return new PodcastsRepositoryImpl(source, localSource);
  }
}
