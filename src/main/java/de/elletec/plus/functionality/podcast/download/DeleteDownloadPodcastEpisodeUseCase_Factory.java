/*
 * Wires DeleteDownloadPodcastEpisodeUseCase to four collaborators: the podcast download and
 * metadata repositories, a use case that stops the media player, and a use case that reports
 * connectivity state. Each collaborator arrives through its own provider, saved by the constructor
 * or by create. get resolves all four in declaration order and hands them to newInstance, which
 * calls the use case constructor. The factory keeps no instance between calls, so the use case's
 * lifetime is decided outside this class.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;

/**
 * Scope and qualifier metadata are both empty: the binding is unscoped and none of the four
 * dependencies needs a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteDownloadPodcastEpisodeUseCase_Factory implements Factory<DeleteDownloadPodcastEpisodeUseCase> {
  private Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider;

  private Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider;

  /**
   * Dependency on player functionality, brought in from outside the podcast download package.
   */
  private Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider;

  /**
   * Connectivity use case, resolved like the others on every get.
   */
  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  public DeleteDownloadPodcastEpisodeUseCase_Factory(
      Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider,
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider) {
    this.podcastDownloadRepositoryProvider = podcastDownloadRepositoryProvider;
    this.podcastMetadataRepositoryProvider = podcastMetadataRepositoryProvider;
    this.stopMediaPlayerUseCaseProvider = stopMediaPlayerUseCaseProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
  }

  public static DeleteDownloadPodcastEpisodeUseCase_Factory create(
      Provider<PodcastDownloadRepository> podcastDownloadRepositoryProvider,
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider) {
    return new DeleteDownloadPodcastEpisodeUseCase_Factory(podcastDownloadRepositoryProvider, podcastMetadataRepositoryProvider, stopMediaPlayerUseCaseProvider, connectivityStateUseCaseProvider);
  }

  @Override
  public DeleteDownloadPodcastEpisodeUseCase get() {
    // Providers are called left to right, so the download repository is requested first and the
    // connectivity use case last. A failure in any provider aborts the call before the use case is
    // built.
    return newInstance(podcastDownloadRepositoryProvider.get(), podcastMetadataRepositoryProvider.get(), stopMediaPlayerUseCaseProvider.get(), connectivityStateUseCaseProvider.get());
  }

  public static DeleteDownloadPodcastEpisodeUseCase newInstance(
      PodcastDownloadRepository podcastDownloadRepository,
      PodcastMetadataRepository podcastMetadataRepository,
      StopMediaPlayerUseCase stopMediaPlayerUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase) {
    return new DeleteDownloadPodcastEpisodeUseCase(podcastDownloadRepository, podcastMetadataRepository, stopMediaPlayerUseCase, connectivityStateUseCase);
  }
}
