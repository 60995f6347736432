/*
 * Assembles TrackMediaPlayerHandler for Dagger from fourteen dependencies: media player info,
 * state, progress, exact progress, repeat mode and engine use cases, download-status checks for
 * podcast episodes, music, audiobooks and video, the analytics event use case, the audiobook
 * chapter mapper, a coroutine dispatcher and a consumption ticker. The constructor stores one
 * provider per dependency; get() draws a value from every provider and forwards the fourteen
 * values to newInstance, which calls the handler constructor in the same positional order. No
 * handler is held here, so each get() creates a new one.
 */
package de.elletec.plus.functionality.tracking.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.usecase.IsAudiobookDownloadedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerExactProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerRepeatModeUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase;
import de.elletec.plus.functionality.shared.music.download.abstractions.GetMusicDownloadedFlagUseCase;
import de.elletec.plus.functionality.shared.watch.download.IsVideoDownloadedUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton scope is recorded as metadata for the component; the factory itself does not cache the
 * handler it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackMediaPlayerHandler_Factory implements Factory<TrackMediaPlayerHandler> {
  // Providers are kept instead of resolved values, so every dependency is looked up only when
  // get() runs, not when the factory is created.
  private final Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider;

  private final Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider;

  // Supplies the chapter mapper, whose own construction needs the two RRN mappers.
  private final Provider<AudiobookChapterMapper> audiobookChapterMapperProvider;

  private final Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineUseCaseProvider;

  // Four download-status providers, one each for podcast episodes, music, audiobooks and video,
  // are passed through to the handler separately.
  private final Provider<GetPodcastEpisodeDownloadStatesUseCase> podcastEpisodeDownloadStatesUseCaseProvider;

  private final Provider<GetMusicDownloadedFlagUseCase> musicDownloadedFlagUseCaseProvider;

  private final Provider<IsAudiobookDownloadedUseCase> audiobookDownloadedUseCaseProvider;

  private final Provider<IsVideoDownloadedUseCase> videoDownloadedUseCaseProvider;

  private final Provider<GetMediaPlayerRepeatModeUseCase> mediaPlayerRepeatModeUseCaseProvider;

  private final Provider<GetMediaPlayerExactProgressUseCase> mediaPlayerExactProgressUseCaseProvider;

  // The dispatcher comes from the graph like any other dependency, so its binding decides which
  // CoroutineDispatcher the handler receives.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // MediaConsumptionTicker carries no scope, so unless this provider caches, each handler built
  // here receives a newly constructed ticker.
  private final Provider<MediaConsumptionTicker> mediaConsumptionTickerProvider;

  // Each argument is assigned to the field of the same name, so the order of parameters here does
  // not have to match the order used in get().
  public TrackMediaPlayerHandler_Factory(
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider,
      Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider,
      Provider<AudiobookChapterMapper> audiobookChapterMapperProvider,
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineUseCaseProvider,
      Provider<GetPodcastEpisodeDownloadStatesUseCase> podcastEpisodeDownloadStatesUseCaseProvider,
      Provider<GetMusicDownloadedFlagUseCase> musicDownloadedFlagUseCaseProvider,
      Provider<IsAudiobookDownloadedUseCase> audiobookDownloadedUseCaseProvider,
      Provider<IsVideoDownloadedUseCase> videoDownloadedUseCaseProvider,
      Provider<GetMediaPlayerRepeatModeUseCase> mediaPlayerRepeatModeUseCaseProvider,
      Provider<GetMediaPlayerExactProgressUseCase> mediaPlayerExactProgressUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MediaConsumptionTicker> mediaConsumptionTickerProvider) {
    this.currentPlayingMediaInfoUseCaseProvider = currentPlayingMediaInfoUseCaseProvider;
    this.mediaPlayerProgressUseCaseProvider = mediaPlayerProgressUseCaseProvider;
    this.audiobookChapterMapperProvider = audiobookChapterMapperProvider;
    this.mediaPlayerStateUseCaseProvider = mediaPlayerStateUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.currentlyUsedMediaPlayerEngineUseCaseProvider = currentlyUsedMediaPlayerEngineUseCaseProvider;
    this.podcastEpisodeDownloadStatesUseCaseProvider = podcastEpisodeDownloadStatesUseCaseProvider;
    this.musicDownloadedFlagUseCaseProvider = musicDownloadedFlagUseCaseProvider;
    this.audiobookDownloadedUseCaseProvider = audiobookDownloadedUseCaseProvider;
    this.videoDownloadedUseCaseProvider = videoDownloadedUseCaseProvider;
    this.mediaPlayerRepeatModeUseCaseProvider = mediaPlayerRepeatModeUseCaseProvider;
    this.mediaPlayerExactProgressUseCaseProvider = mediaPlayerExactProgressUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mediaConsumptionTickerProvider = mediaConsumptionTickerProvider;
  }

  @Override
  public TrackMediaPlayerHandler get() {
    // Each provider's get() runs once per handler, in parameter order; if any provider throws, the
    // exception propagates and newInstance is never reached, so no half-built handler exists.
    return newInstance(currentPlayingMediaInfoUseCaseProvider.get(), mediaPlayerProgressUseCaseProvider.get(), audiobookChapterMapperProvider.get(), mediaPlayerStateUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), currentlyUsedMediaPlayerEngineUseCaseProvider.get(), podcastEpisodeDownloadStatesUseCaseProvider.get(), musicDownloadedFlagUseCaseProvider.get(), audiobookDownloadedUseCaseProvider.get(), videoDownloadedUseCaseProvider.get(), mediaPlayerRepeatModeUseCaseProvider.get(), mediaPlayerExactProgressUseCaseProvider.get(), dispatcherProvider.get(), mediaConsumptionTickerProvider.get());
  }

  // Static entry point that builds the handler from already-resolved values; because all fourteen
  // parameter types are distinct, passing arguments in the wrong order fails to compile instead of
  // miswiring the handler.
  public static TrackMediaPlayerHandler newInstance(
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetMediaPlayerProgressUseCase mediaPlayerProgressUseCase,
      AudiobookChapterMapper audiobookChapterMapper,
      GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      GetCurrentlyUsedMediaPlayerEngineUseCase currentlyUsedMediaPlayerEngineUseCase,
      GetPodcastEpisodeDownloadStatesUseCase podcastEpisodeDownloadStatesUseCase,
      GetMusicDownloadedFlagUseCase musicDownloadedFlagUseCase,
      IsAudiobookDownloadedUseCase audiobookDownloadedUseCase,
      IsVideoDownloadedUseCase videoDownloadedUseCase,
      GetMediaPlayerRepeatModeUseCase mediaPlayerRepeatModeUseCase,
      GetMediaPlayerExactProgressUseCase mediaPlayerExactProgressUseCase,
      CoroutineDispatcher dispatcher, MediaConsumptionTicker mediaConsumptionTicker) {
    // Arguments go to the handler constructor positionally, in exactly the order received; adding
    // or removing a handler dependency means changing the field, the constructor, get() and this
    // call together.
    return new TrackMediaPlayerHandler(currentPlayingMediaInfoUseCase, mediaPlayerProgressUseCase, audiobookChapterMapper, mediaPlayerStateUseCase, trackAnalyticsEventUseCase, currentlyUsedMediaPlayerEngineUseCase, podcastEpisodeDownloadStatesUseCase, musicDownloadedFlagUseCase, audiobookDownloadedUseCase, videoDownloadedUseCase, mediaPlayerRepeatModeUseCase, mediaPlayerExactProgressUseCase, dispatcher, mediaConsumptionTicker);
  }
}
