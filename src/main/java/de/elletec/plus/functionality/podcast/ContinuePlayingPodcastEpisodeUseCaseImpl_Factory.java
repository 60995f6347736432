/*
 * Dagger factory that builds ContinuePlayingPodcastEpisodeUseCaseImpl from three dependencies: the
 * base play-episode use case, episode data lookup and play/pause toggling. It takes the
 * BasePlayPodcastEpisodeUseCase type rather than a concrete class, so the component's bindings
 * decide which implementation it receives. get() resolves the three providers and forwards them to
 * newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContinuePlayingPodcastEpisodeUseCaseImpl_Factory implements Factory<ContinuePlayingPodcastEpisodeUseCaseImpl> {
  /**
   * Typed to the use case abstraction, so it yields whatever the component binds to
   * BasePlayPodcastEpisodeUseCase.
   */
  private final Provider<BasePlayPodcastEpisodeUseCase> basePlayPodcastEpisodeUseCaseProvider;

  private final Provider<GetPodcastEpisodeDataUseCase> getPodcastEpisodeDataUseCaseProvider;

  private final Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider;

  public ContinuePlayingPodcastEpisodeUseCaseImpl_Factory(
      Provider<BasePlayPodcastEpisodeUseCase> basePlayPodcastEpisodeUseCaseProvider,
      Provider<GetPodcastEpisodeDataUseCase> getPodcastEpisodeDataUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider) {
    this.basePlayPodcastEpisodeUseCaseProvider = basePlayPodcastEpisodeUseCaseProvider;
    this.getPodcastEpisodeDataUseCaseProvider = getPodcastEpisodeDataUseCaseProvider;
    this.togglePlayPauseMediaPlayerUseCaseProvider = togglePlayPauseMediaPlayerUseCaseProvider;
  }

  @Override
  public ContinuePlayingPodcastEpisodeUseCaseImpl get() {
    // Each call resolves all three providers again and constructs a new use case; no instance is
    // kept between calls.
    return newInstance(basePlayPodcastEpisodeUseCaseProvider.get(), getPodcastEpisodeDataUseCaseProvider.get(), togglePlayPauseMediaPlayerUseCaseProvider.get());
  }

  /**
   * Arguments are forwarded positionally, so their order must follow the constructor's parameter
   * order.
   */
  public static ContinuePlayingPodcastEpisodeUseCaseImpl newInstance(
      BasePlayPodcastEpisodeUseCase basePlayPodcastEpisodeUseCase,
      GetPodcastEpisodeDataUseCase getPodcastEpisodeDataUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase) {
    return new ContinuePlayingPodcastEpisodeUseCaseImpl(basePlayPodcastEpisodeUseCase, getPodcastEpisodeDataUseCase, togglePlayPauseMediaPlayerUseCase);
  }
}
