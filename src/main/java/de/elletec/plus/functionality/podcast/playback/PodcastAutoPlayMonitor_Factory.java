/*
 * Builds PodcastAutoPlayMonitor objects for Dagger from seven dependencies: the next playable
 * episode lookup, the player state, the current engine, the current media info, the queue sync,
 * the next-track action and a coroutine dispatcher. The constructor or the static create stores
 * one provider for each dependency. get then resolves every provider and hands the results to
 * newInstance, which calls the monitor's constructor.
 */
package de.elletec.plus.functionality.podcast.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SyncAddToQueueUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetNextPodcastEpisodePlayableUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The javax.inject.Singleton scope is only recorded here as metadata for Dagger. get itself builds
 * a new monitor on every call, so keeping one shared instance depends on whatever wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PodcastAutoPlayMonitor_Factory implements Factory<PodcastAutoPlayMonitor> {
  /**
   * Each provider field is read only inside get, so its value is fetched once per monitor built
   * and not when the factory is created.
   */
  private Provider<GetNextPodcastEpisodePlayableUseCase> nextPodcastEpisodePlayableProvider;

  private Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider;

  private Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineProvider;

  private Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoProvider;

  private Provider<SyncAddToQueueUseCase> syncAddToQueueProvider;

  private Provider<NextTrackMediaPlayerUseCase> nextTrackMediaPlayerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs. The
   * parameters must line up with the field assignments below, because several are handed on in
   * order.
   */
  public PodcastAutoPlayMonitor_Factory(
      Provider<GetNextPodcastEpisodePlayableUseCase> nextPodcastEpisodePlayableProvider,
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider,
      Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoProvider,
      Provider<SyncAddToQueueUseCase> syncAddToQueueProvider,
      Provider<NextTrackMediaPlayerUseCase> nextTrackMediaPlayerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.nextPodcastEpisodePlayableProvider = nextPodcastEpisodePlayableProvider;
    this.mediaPlayerStateProvider = mediaPlayerStateProvider;
    this.currentlyUsedMediaPlayerEngineProvider = currentlyUsedMediaPlayerEngineProvider;
    this.currentPlayingMediaInfoProvider = currentPlayingMediaInfoProvider;
    this.syncAddToQueueProvider = syncAddToQueueProvider;
    this.nextTrackMediaPlayerProvider = nextTrackMediaPlayerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same arguments; it adds no checks
   * and no caching.
   */
  public static PodcastAutoPlayMonitor_Factory create(
      Provider<GetNextPodcastEpisodePlayableUseCase> nextPodcastEpisodePlayableProvider,
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider,
      Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoProvider,
      Provider<SyncAddToQueueUseCase> syncAddToQueueProvider,
      Provider<NextTrackMediaPlayerUseCase> nextTrackMediaPlayerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PodcastAutoPlayMonitor_Factory(nextPodcastEpisodePlayableProvider, mediaPlayerStateProvider, currentlyUsedMediaPlayerEngineProvider, currentPlayingMediaInfoProvider, syncAddToQueueProvider, nextTrackMediaPlayerProvider, dispatcherProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in the order listed, from
   * the episode lookup to the dispatcher. If one of them throws, the later providers are not
   * called and no monitor is created.
   */
  @Override
  public PodcastAutoPlayMonitor get() {
    return newInstance(nextPodcastEpisodePlayableProvider.get(), mediaPlayerStateProvider.get(), currentlyUsedMediaPlayerEngineProvider.get(), currentPlayingMediaInfoProvider.get(), syncAddToQueueProvider.get(), nextTrackMediaPlayerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Public and static, so a monitor can also be built from objects that are already resolved, with
   * no provider involved. The parameters pass straight into the constructor in the same order.
   */
  public static PodcastAutoPlayMonitor newInstance(
      GetNextPodcastEpisodePlayableUseCase nextPodcastEpisodePlayableUseCase,
      GetMediaPlayerStateUseCase mediaPlayerState,
      GetCurrentlyUsedMediaPlayerEngineUseCase currentlyUsedMediaPlayerEngineUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      SyncAddToQueueUseCase syncAddToQueueUseCase, NextTrackMediaPlayerUseCase nextTrackMediaPlayer,
      CoroutineDispatcher dispatcher) {
    return new PodcastAutoPlayMonitor(nextPodcastEpisodePlayableUseCase, mediaPlayerState, currentlyUsedMediaPlayerEngineUseCase, currentPlayingMediaInfoUseCase, syncAddToQueueUseCase, nextTrackMediaPlayer, dispatcher);
  }
}
