/*
 * Dagger factory for the podcast episode progress monitor. It holds one provider for each of the
 * monitor's two dependencies. On each get, it takes one value from each provider and passes both
 * to the constructor. The static create builds the factory from providers, while newInstance
 * builds a monitor straight from ready values, so both paths end in the same constructor call.
 */
package de.elletec.plus.ui.mobile.podcasts.player.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl;

/**
 * The monitor's factory, as Dagger's processor writes it for its @Inject constructor (the decompile lacks it).
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodeProgressMonitor_Factory implements Factory<PodcastEpisodeProgressMonitor> {
  /**
   * The factory keeps providers rather than values, so each get asks the provider again. Whether
   * that yields a shared or a new instance depends on the provider's binding.
   */
  private final Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  private final Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider;

  public PodcastEpisodeProgressMonitor_Factory(
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider) {
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
    this.getPodcastEpisodeProgressUseCaseProvider = getPodcastEpisodeProgressUseCaseProvider;
  }

  @Override
  public PodcastEpisodeProgressMonitor get() {
    // The arguments follow the constructor's order: current media info first, then episode
    // progress.
    return newInstance(getCurrentPlayingMediaInfoUseCaseProvider.get(), getPodcastEpisodeProgressUseCaseProvider.get());
  }

  public static PodcastEpisodeProgressMonitor_Factory create(
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider) {
    return new PodcastEpisodeProgressMonitor_Factory(getCurrentPlayingMediaInfoUseCaseProvider, getPodcastEpisodeProgressUseCaseProvider);
  }

  public static PodcastEpisodeProgressMonitor newInstance(
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase,
      GetPodcastEpisodeProgressUseCaseImpl getPodcastEpisodeProgressUseCase) {
    return new PodcastEpisodeProgressMonitor(getCurrentPlayingMediaInfoUseCase, getPodcastEpisodeProgressUseCase);
  }
}
