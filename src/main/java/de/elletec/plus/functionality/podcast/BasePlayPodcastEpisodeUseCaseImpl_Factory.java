/*
 * Builds BasePlayPodcastEpisodeUseCaseImpl objects for Dagger from nine dependencies: a coroutine
 * dispatcher and eight use cases for starting playables, episode data, episode progress, playback
 * speed, connectivity and media player state. The constructor only stores the nine providers. Each
 * get() call resolves every provider once and passes the results to newInstance in constructor
 * order. newInstance can also be called directly to wire the class by hand. Nothing is cached
 * here, so each get() returns a new object.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SetPlaybackSpeedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasePlayPodcastEpisodeUseCaseImpl_Factory implements Factory<BasePlayPodcastEpisodeUseCaseImpl> {
  /**
   * This provider is resolved on every get() and not at construction, so no dispatcher is obtained
   * until an instance is first requested.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  private final Provider<GetPodcastEpisodeDataUseCase> getPodcastEpisodeDataUseCaseProvider;

  private final Provider<GetPodcastEpisodeProgressUseCase> getPodcastEpisodeProgressUseCaseProvider;

  private final Provider<SetPlaybackSpeedUseCase> setPlaybackSpeedUseCaseProvider;

  private final Provider<GetPlaybackSpeedUseCase> getPlaybackSpeedUseCaseProvider;

  private final Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private final Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider;

  private final Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  public BasePlayPodcastEpisodeUseCaseImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<GetPodcastEpisodeDataUseCase> getPodcastEpisodeDataUseCaseProvider,
      Provider<GetPodcastEpisodeProgressUseCase> getPodcastEpisodeProgressUseCaseProvider,
      Provider<SetPlaybackSpeedUseCase> setPlaybackSpeedUseCaseProvider,
      Provider<GetPlaybackSpeedUseCase> getPlaybackSpeedUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider) {
    // The constructor stores the providers without calling them, so creating the factory creates
    // none of the nine dependencies.
    this.dispatcherProvider = dispatcherProvider;
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
    this.getPodcastEpisodeDataUseCaseProvider = getPodcastEpisodeDataUseCaseProvider;
    this.getPodcastEpisodeProgressUseCaseProvider = getPodcastEpisodeProgressUseCaseProvider;
    this.setPlaybackSpeedUseCaseProvider = setPlaybackSpeedUseCaseProvider;
    this.getPlaybackSpeedUseCaseProvider = getPlaybackSpeedUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.getMediaPlayerStateUseCaseProvider = getMediaPlayerStateUseCaseProvider;
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
  }

  @Override
  public BasePlayPodcastEpisodeUseCaseImpl get() {
    // Providers are called left to right, in the same order as the constructor parameters. Whether
    // each call returns a fresh or a shared object depends on that provider's own binding.
    return newInstance(dispatcherProvider.get(), startPlayableUseCaseProvider.get(), getPodcastEpisodeDataUseCaseProvider.get(), getPodcastEpisodeProgressUseCaseProvider.get(), setPlaybackSpeedUseCaseProvider.get(), getPlaybackSpeedUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), getMediaPlayerStateUseCaseProvider.get(), getCurrentPlayingMediaInfoUseCaseProvider.get());
  }

  /**
   * This static entry point skips the providers. The arguments are passed positionally, so their
   * order must stay the same as BasePlayPodcastEpisodeUseCaseImpl's constructor parameters.
   */
  public static BasePlayPodcastEpisodeUseCaseImpl newInstance(CoroutineDispatcher dispatcher,
      StartPlayableUseCase startPlayableUseCase,
      GetPodcastEpisodeDataUseCase getPodcastEpisodeDataUseCase,
      GetPodcastEpisodeProgressUseCase getPodcastEpisodeProgressUseCase,
      SetPlaybackSpeedUseCase setPlaybackSpeedUseCase,
      GetPlaybackSpeedUseCase getPlaybackSpeedUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      GetMediaPlayerStateUseCase getMediaPlayerStateUseCase,
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase) {
    return new BasePlayPodcastEpisodeUseCaseImpl(dispatcher, startPlayableUseCase, getPodcastEpisodeDataUseCase, getPodcastEpisodeProgressUseCase, setPlaybackSpeedUseCase, getPlaybackSpeedUseCase, getConnectivityStateUseCase, getMediaPlayerStateUseCase, getCurrentPlayingMediaInfoUseCase);
  }
}
