/*
 * Builds GetAllDownloadedPodcastEpisodesUseCase from the podcast metadata repository, a use case
 * that returns the selected profile, the shared download queue repository and the podcast download
 * repository. get resolves the four providers in that order and forwards the results to
 * newInstance, which passes them unchanged to the constructor. Each call returns a fresh use case.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAllDownloadedPodcastEpisodesUseCase_Factory implements Factory<GetAllDownloadedPodcastEpisodesUseCase> {
  private Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider;

  /**
   * Source of the selected profile use case, the only dependency here that is not a repository.
   */
  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider;

  @Override
  public GetAllDownloadedPodcastEpisodesUseCase get() {
    // The argument order mirrors newInstance. The two download-related repositories have different
    // types, so swapping them would fail to compile rather than pass silently.
    return newInstance(podcastMetadataRepositoryProvider.get(), selectedProfileUseCaseProvider.get(), downloadQueueRepositoryProvider.get(), podcastDownloadRepositoryProvider.get());
  }

  public static GetAllDownloadedPodcastEpisodesUseCase newInstance(
      PodcastMetadataRepository podcastMetadataRepository,
      GetSelectedProfileUseCase selectedProfileUseCase,
      DownloadQueueRepository downloadQueueRepository,
      PodcastDownloadRepository podcastDownloadRepository) {
    return new GetAllDownloadedPodcastEpisodesUseCase(podcastMetadataRepository, selectedProfileUseCase, downloadQueueRepository, podcastDownloadRepository);
  }
}
