/*
 * Constructs CancelDownloadPodcastEpisodeUseCase from three repositories: the shared download
 * queue, the podcast metadata and the podcast download storage. The constructor and create keep
 * one provider per repository. get resolves them and calls newInstance, which passes them to the
 * use case constructor in the same order. Because newInstance is public and static, a caller
 * holding the three repositories can build the use case without any providers.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;

/**
 * No scope is recorded, so the binding is unscoped and get builds a fresh use case on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelDownloadPodcastEpisodeUseCase_Factory implements Factory<CancelDownloadPodcastEpisodeUseCase> {
  /**
   * Queue repository from the shared download package, unlike the two podcast-specific
   * repositories below.
   */
  private Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider;

  private Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider;

  public CancelDownloadPodcastEpisodeUseCase_Factory(
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider,
      Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider) {
    this.downloadQueueRepositoryProvider = downloadQueueRepositoryProvider;
    this.podcastMetadataRepositoryProvider = podcastMetadataRepositoryProvider;
    this.podcastDownloadRepositoryProvider = podcastDownloadRepositoryProvider;
  }

  public static CancelDownloadPodcastEpisodeUseCase_Factory create(
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider,
      Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider) {
    return new CancelDownloadPodcastEpisodeUseCase_Factory(downloadQueueRepositoryProvider, podcastMetadataRepositoryProvider, podcastDownloadRepositoryProvider);
  }

  @Override
  public CancelDownloadPodcastEpisodeUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in the order queue,
    // metadata, download.
    return newInstance(downloadQueueRepositoryProvider.get(), podcastMetadataRepositoryProvider.get(), podcastDownloadRepositoryProvider.get());
  }

  public static CancelDownloadPodcastEpisodeUseCase newInstance(
      DownloadQueueRepository downloadQueueRepository,
      PodcastMetadataRepository podcastMetadataRepository,
      PodcastDownloadRepository podcastDownloadRepository) {
    return new CancelDownloadPodcastEpisodeUseCase(downloadQueueRepository, podcastMetadataRepository, podcastDownloadRepository);
  }
}
