/*
 * Builds PlayPausePodcastEpisodeUseCase objects as a Dagger factory from four collaborators: a
 * BasePlayPodcastEpisodeUseCase, a GetPodcastEpisodeDataUseCase, a
 * TogglePlayPauseMediaPlayerUseCase and a GetConnectivityStateUseCase. get() reads one untyped
 * provider per collaborator and passes the cast results to newInstance, which forwards them to the
 * constructor in the same order.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayPausePodcastEpisodeUseCase_Factory implements Factory<PlayPausePodcastEpisodeUseCase> {
  private Provider basePlayPodcastEpisodeUseCaseProvider;

  private Provider podcastEpisodeDataUseCaseProvider;

  private Provider togglePlayPauseMediaPlayerUseCaseProvider;

  private Provider connectivityStateUseCaseProvider;

  @Override
  public PlayPausePodcastEpisodeUseCase get() {
    // Providers are read left to right, the base play use case first and connectivity last. A
    // wrong type from any of them throws ClassCastException and stops construction before the
    // later providers are read.
    return newInstance((BasePlayPodcastEpisodeUseCase) basePlayPodcastEpisodeUseCaseProvider.get(), (GetPodcastEpisodeDataUseCase) podcastEpisodeDataUseCaseProvider.get(), (TogglePlayPauseMediaPlayerUseCase) togglePlayPauseMediaPlayerUseCaseProvider.get(), (GetConnectivityStateUseCase) connectivityStateUseCaseProvider.get());
  }

  /**
   * The four parameters have distinct types, so a wrong argument order is rejected at compile
   * time.
   */
  public static PlayPausePodcastEpisodeUseCase newInstance(
      BasePlayPodcastEpisodeUseCase basePlayPodcastEpisodeUseCase,
      GetPodcastEpisodeDataUseCase podcastEpisodeDataUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase) {
    return new PlayPausePodcastEpisodeUseCase(basePlayPodcastEpisodeUseCase, podcastEpisodeDataUseCase, togglePlayPauseMediaPlayerUseCase, connectivityStateUseCase);
  }
}
