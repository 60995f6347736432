/*
 * Dagger factory for GetPodcastEpisodeProgressUseCaseImpl, which draws on six dependencies:
 * current playing media info, stored media progress, live media player progress, authentication
 * state, an offline media progress repository and a podcast metadata repository. The constructor
 * only stores the providers. get() resolves all six in that order and forwards them to
 * newInstance, which constructs a new use case each time.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;

/**
 * Unscoped and without qualifiers, so each parameter is filled by the binding of its type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeProgressUseCaseImpl_Factory implements Factory<GetPodcastEpisodeProgressUseCaseImpl> {
  private final Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  /**
   * This use case comes from the mediaprogress package, while the next provider's comes from
   * mediaplayer. Both are passed in side by side, and the use case itself decides how to combine
   * them.
   */
  private final Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider;

  private final Provider<GetMediaPlayerProgressUseCase> getMediaPlayerProgressUseCaseProvider;

  private final Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  /**
   * Repositories are injected directly here alongside use cases, so the progress use case reaches
   * offline progress and podcast metadata storage without an intermediate use case.
   */
  private final Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider;

  private final Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider;

  public GetPodcastEpisodeProgressUseCaseImpl_Factory(
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider,
      Provider<GetMediaPlayerProgressUseCase> getMediaPlayerProgressUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider,
      Provider<PodcastMetadataRepository> podcastMetadataRepositoryProvider) {
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
    this.getMediaProgressUseCaseProvider = getMediaProgressUseCaseProvider;
    this.getMediaPlayerProgressUseCaseProvider = getMediaPlayerProgressUseCaseProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.offlineMediaProgressRepositoryProvider = offlineMediaProgressRepositoryProvider;
    this.podcastMetadataRepositoryProvider = podcastMetadataRepositoryProvider;
  }

  @Override
  public GetPodcastEpisodeProgressUseCaseImpl get() {
    // Makes six provider lookups per call, in constructor order; the factory caches no result.
    return newInstance(getCurrentPlayingMediaInfoUseCaseProvider.get(), getMediaProgressUseCaseProvider.get(), getMediaPlayerProgressUseCaseProvider.get(), getAuthStateUseCaseProvider.get(), offlineMediaProgressRepositoryProvider.get(), podcastMetadataRepositoryProvider.get());
  }

  /**
   * Arguments are forwarded positionally, so their order must stay aligned with
   * GetPodcastEpisodeProgressUseCaseImpl's constructor. All six types differ, so a mismatch fails
   * to compile.
   */
  public static GetPodcastEpisodeProgressUseCaseImpl newInstance(
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase,
      GetMediaProgressUseCase getMediaProgressUseCase,
      GetMediaPlayerProgressUseCase getMediaPlayerProgressUseCase,
      GetAuthStateUseCase getAuthStateUseCase,
      OfflineMediaProgressRepository offlineMediaProgressRepository,
      PodcastMetadataRepository podcastMetadataRepository) {
    return new GetPodcastEpisodeProgressUseCaseImpl(getCurrentPlayingMediaInfoUseCase, getMediaProgressUseCase, getMediaPlayerProgressUseCase, getAuthStateUseCase, offlineMediaProgressRepository, podcastMetadataRepository);
  }
}
