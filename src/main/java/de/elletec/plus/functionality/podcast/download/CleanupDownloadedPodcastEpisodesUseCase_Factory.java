/*
 * Produces CleanupDownloadedPodcastEpisodesUseCase instances from a PodcastMetadataRepository and
 * a PodcastDownloadRepository. The constructor or create stores providers for both. get resolves
 * the metadata repository first, then the download repository, and passes the pair to newInstance.
 * Nothing is cached, so each get yields a separate use case holding whatever the providers return.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CleanupDownloadedPodcastEpisodesUseCase_Factory implements Factory<CleanupDownloadedPodcastEpisodesUseCase> {
  /**
   * Supplies the metadata repository, which is resolved on each get call before the download
   * repository.
   */
  private Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider;

  private Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider;

  public CleanupDownloadedPodcastEpisodesUseCase_Factory(
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider,
      Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider) {
    this.podcastMetadataRepositoryProvider = podcastMetadataRepositoryProvider;
    this.podcastDownloadRepositoryProvider = podcastDownloadRepositoryProvider;
  }

  public static CleanupDownloadedPodcastEpisodesUseCase_Factory create(
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider,
      Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider) {
    return new CleanupDownloadedPodcastEpisodesUseCase_Factory(podcastMetadataRepositoryProvider, podcastDownloadRepositoryProvider);
  }

  @Override
  public CleanupDownloadedPodcastEpisodesUseCase get() {
    return newInstance(podcastMetadataRepositoryProvider.get(), podcastDownloadRepositoryProvider.get());
  }

  public static CleanupDownloadedPodcastEpisodesUseCase newInstance(
      PodcastMetadataRepository podcastMetadataRepository,
      PodcastDownloadRepository podcastDownloadRepository) {
    // This is a direct constructor call, so callers that already hold both repositories can use
    // newInstance and skip the providers.
    return new CleanupDownloadedPodcastEpisodesUseCase(podcastMetadataRepository, podcastDownloadRepository);
  }
}
