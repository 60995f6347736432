/*
 * Creates DownloadPodcastEpisodeUseCase from the podcast metadata repository, the shared download
 * queue, the user profiles repository and a storage space check. get reads each of the four
 * providers in turn and hands the results to newInstance, which passes them by position to the use
 * case constructor. newInstance is static, so it can build the use case from objects a caller
 * already has.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPodcastEpisodeUseCase_Factory implements Factory<DownloadPodcastEpisodeUseCase> {
  private Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider;

  private Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private Provider<ProfilesRepository> profilesRepositoryProvider;

  /**
   * Provider of the storage space use case, which is the last argument to the constructor.
   */
  private Provider<IsStorageSpaceSufficientUseCase> storageSpaceSufficientUseCaseProvider;

  @Override
  public DownloadPodcastEpisodeUseCase get() {
    // Nothing is cached: each call asks all four providers again and returns a new use case.
    return newInstance(podcastMetadataRepositoryProvider.get(), downloadQueueRepositoryProvider.get(), profilesRepositoryProvider.get(), storageSpaceSufficientUseCaseProvider.get());
  }

  public static DownloadPodcastEpisodeUseCase newInstance(
      PodcastMetadataRepository podcastMetadataRepository,
      DownloadQueueRepository downloadQueueRepository, ProfilesRepository profilesRepository,
      IsStorageSpaceSufficientUseCase isStorageSpaceSufficientUseCase) {
    return new DownloadPodcastEpisodeUseCase(podcastMetadataRepository, downloadQueueRepository, profilesRepository, isStorageSpaceSufficientUseCase);
  }
}
