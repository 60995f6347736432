/*
 * Builds MiniAudioPlayerViewModel for Dagger from twenty use case providers. The constructor or
 * create stores them; get asks each provider once, in a fixed order, and passes the results to
 * newInstance, which calls the view model constructor. Nothing is cached, so every get yields a
 * new view model, while whether its use cases are shared depends on the providers. The fields, the
 * parameter lists of the constructor, create and newInstance, and the final constructor call all
 * follow one sequence. Because all twenty types differ, a mismatched order fails to compile
 * instead of sending a use case to the wrong parameter.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.GetMusicImagePathUseCase;
import de.elletec.plus.functionality.music.mediaplayer.SubscribeOnPlayerLimitationUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerIsPlayingAdsUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetSkipControlsStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.PreviousTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SeekBackwardUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SeekForwardUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase;
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.GetDeezerMiniAudioPlayerMetaDataUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniAudioPlayerViewModel_Factory implements Factory<MiniAudioPlayerViewModel> {
  /**
   * Argument 1 of the view model; like every provider here it is stored without a null check and
   * first used in get, where a null provider fails with NullPointerException.
   */
  private Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider;

  /**
   * Argument 2; it is queried right after the state provider because Java evaluates arguments from
   * left to right.
   */
  private Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider;

  /**
   * Argument 3 of 20.
   */
  private Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider;

  /**
   * Argument 4, queried once per get like the rest.
   */
  private Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineUseCaseProvider;

  /**
   * Argument 5; the next-track and previous-track actions come much later, as arguments 14 and 15.
   */
  private Provider<GetSkipControlsStateUseCase> skipControlsStateUseCaseProvider;

  /**
   * Argument 6; it sits between the skip controls state and the feature toggle providers in every
   * parameter list.
   */
  private Provider<SubscribeOnPlayerLimitationUseCase> subscribeOnPlayerLimitationUseCaseProvider;

  /**
   * Argument 7.
   */
  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  /**
   * Argument 8; its type comes from this module's usecase package, unlike the other nineteen
   * dependencies.
   */
  private Provider<GetDeezerMiniAudioPlayerMetaDataUseCase> deezerMetaDataUseCaseProvider;

  /**
   * Argument 9; the sleep timer providers sit at positions 9, 10 and 19, not together, so keep
   * each one in place when editing the lists.
   */
  private Provider<GetIsSleepTimerActiveUseCase> sleepTimerActiveUseCaseProvider;

  /**
   * Argument 10, directly after the sleep timer active provider.
   */
  private Provider<GetIsSleepTimerTurnedOnByUserUseCase> sleepTimerTurnedOnByUserUseCaseProvider;

  /**
   * Argument 11.
   */
  private Provider<GetPlaybackSpeedUseCase> playbackSpeedUseCaseProvider;

  /**
   * Argument 12; together with argument 6 it is one of two dependencies from the music package
   * rather than the player package.
   */
  private Provider<GetMusicImagePathUseCase> musicImagePathUseCaseProvider;

  /**
   * Argument 13; arguments 13 through 18 are the playback actions, from play/pause to stop.
   */
  private Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseUseCaseProvider;

  /**
   * Argument 14.
   */
  private Provider<NextTrackMediaPlayerUseCase> nextTrackUseCaseProvider;

  /**
   * Argument 15.
   */
  private Provider<PreviousTrackMediaPlayerUseCase> previousTrackUseCaseProvider;

  /**
   * Argument 16; backward comes before forward here and in every list.
   */
  private Provider<SeekBackwardUseCase> seekBackwardUseCaseProvider;

  /**
   * Argument 17.
   */
  private Provider<SeekForwardUseCase> seekForwardUseCaseProvider;

  /**
   * Argument 18, the last of the playback actions.
   */
  private Provider<StopMediaPlayerUseCase> stopUseCaseProvider;

  /**
   * Argument 19; this third sleep timer dependency is separated from the other two at positions 9
   * and 10.
   */
  private Provider<GetSelectedSleepTimerDurationUseCase> selectedSleepTimerDurationUseCaseProvider;

  /**
   * Argument 20, the last one passed to the view model constructor.
   */
  private Provider<GetMediaPlayerIsPlayingAdsUseCase> playingAdsUseCaseProvider;

  /**
   * Public, so Dagger can construct the factory directly; create does the same through a static
   * call. Both keep the providers without querying them, so no use case is built until get runs.
   */
  public MiniAudioPlayerViewModel_Factory(
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider,
      Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider,
      Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineUseCaseProvider,
      Provider<GetSkipControlsStateUseCase> skipControlsStateUseCaseProvider,
      Provider<SubscribeOnPlayerLimitationUseCase> subscribeOnPlayerLimitationUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetDeezerMiniAudioPlayerMetaDataUseCase> deezerMetaDataUseCaseProvider,
      Provider<GetIsSleepTimerActiveUseCase> sleepTimerActiveUseCaseProvider,
      Provider<GetIsSleepTimerTurnedOnByUserUseCase> sleepTimerTurnedOnByUserUseCaseProvider,
      Provider<GetPlaybackSpeedUseCase> playbackSpeedUseCaseProvider,
      Provider<GetMusicImagePathUseCase> musicImagePathUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseUseCaseProvider,
      Provider<NextTrackMediaPlayerUseCase> nextTrackUseCaseProvider,
      Provider<PreviousTrackMediaPlayerUseCase> previousTrackUseCaseProvider,
      Provider<SeekBackwardUseCase> seekBackwardUseCaseProvider,
      Provider<SeekForwardUseCase> seekForwardUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopUseCaseProvider,
      Provider<GetSelectedSleepTimerDurationUseCase> selectedSleepTimerDurationUseCaseProvider,
      Provider<GetMediaPlayerIsPlayingAdsUseCase> playingAdsUseCaseProvider) {
    this.mediaPlayerStateUseCaseProvider = mediaPlayerStateUseCaseProvider;
    this.currentPlayingMediaInfoUseCaseProvider = currentPlayingMediaInfoUseCaseProvider;
    this.mediaPlayerProgressUseCaseProvider = mediaPlayerProgressUseCaseProvider;
    this.currentlyUsedMediaPlayerEngineUseCaseProvider = currentlyUsedMediaPlayerEngineUseCaseProvider;
    this.skipControlsStateUseCaseProvider = skipControlsStateUseCaseProvider;
    this.subscribeOnPlayerLimitationUseCaseProvider = subscribeOnPlayerLimitationUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.deezerMetaDataUseCaseProvider = deezerMetaDataUseCaseProvider;
    this.sleepTimerActiveUseCaseProvider = sleepTimerActiveUseCaseProvider;
    this.sleepTimerTurnedOnByUserUseCaseProvider = sleepTimerTurnedOnByUserUseCaseProvider;
    this.playbackSpeedUseCaseProvider = playbackSpeedUseCaseProvider;
    this.musicImagePathUseCaseProvider = musicImagePathUseCaseProvider;
    this.togglePlayPauseUseCaseProvider = togglePlayPauseUseCaseProvider;
    this.nextTrackUseCaseProvider = nextTrackUseCaseProvider;
    this.previousTrackUseCaseProvider = previousTrackUseCaseProvider;
    this.seekBackwardUseCaseProvider = seekBackwardUseCaseProvider;
    this.seekForwardUseCaseProvider = seekForwardUseCaseProvider;
    this.stopUseCaseProvider = stopUseCaseProvider;
    this.selectedSleepTimerDurationUseCaseProvider = selectedSleepTimerDurationUseCaseProvider;
    this.playingAdsUseCaseProvider = playingAdsUseCaseProvider;
  }

  /**
   * Each call queries all twenty providers in field order and builds a new view model. If a
   * provider throws, the call ends before the constructor runs and the use cases already fetched
   * are dropped.
   */
  @Override
  public MiniAudioPlayerViewModel get() {
    return newInstance(mediaPlayerStateUseCaseProvider.get(), currentPlayingMediaInfoUseCaseProvider.get(), mediaPlayerProgressUseCaseProvider.get(), currentlyUsedMediaPlayerEngineUseCaseProvider.get(), skipControlsStateUseCaseProvider.get(), subscribeOnPlayerLimitationUseCaseProvider.get(), featureToggleUseCaseProvider.get(), deezerMetaDataUseCaseProvider.get(), sleepTimerActiveUseCaseProvider.get(), sleepTimerTurnedOnByUserUseCaseProvider.get(), playbackSpeedUseCaseProvider.get(), musicImagePathUseCaseProvider.get(), togglePlayPauseUseCaseProvider.get(), nextTrackUseCaseProvider.get(), previousTrackUseCaseProvider.get(), seekBackwardUseCaseProvider.get(), seekForwardUseCaseProvider.get(), stopUseCaseProvider.get(), selectedSleepTimerDurationUseCaseProvider.get(), playingAdsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twenty providers in the same order.
   */
  public static MiniAudioPlayerViewModel_Factory create(
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider,
      Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider,
      Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> currentlyUsedMediaPlayerEngineUseCaseProvider,
      Provider<GetSkipControlsStateUseCase> skipControlsStateUseCaseProvider,
      Provider<SubscribeOnPlayerLimitationUseCase> subscribeOnPlayerLimitationUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetDeezerMiniAudioPlayerMetaDataUseCase> deezerMetaDataUseCaseProvider,
      Provider<GetIsSleepTimerActiveUseCase> sleepTimerActiveUseCaseProvider,
      Provider<GetIsSleepTimerTurnedOnByUserUseCase> sleepTimerTurnedOnByUserUseCaseProvider,
      Provider<GetPlaybackSpeedUseCase> playbackSpeedUseCaseProvider,
      Provider<GetMusicImagePathUseCase> musicImagePathUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseUseCaseProvider,
      Provider<NextTrackMediaPlayerUseCase> nextTrackUseCaseProvider,
      Provider<PreviousTrackMediaPlayerUseCase> previousTrackUseCaseProvider,
      Provider<SeekBackwardUseCase> seekBackwardUseCaseProvider,
      Provider<SeekForwardUseCase> seekForwardUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopUseCaseProvider,
      Provider<GetSelectedSleepTimerDurationUseCase> selectedSleepTimerDurationUseCaseProvider,
      Provider<GetMediaPlayerIsPlayingAdsUseCase> playingAdsUseCaseProvider) {
    return new MiniAudioPlayerViewModel_Factory(mediaPlayerStateUseCaseProvider, currentPlayingMediaInfoUseCaseProvider, mediaPlayerProgressUseCaseProvider, currentlyUsedMediaPlayerEngineUseCaseProvider, skipControlsStateUseCaseProvider, subscribeOnPlayerLimitationUseCaseProvider, featureToggleUseCaseProvider, deezerMetaDataUseCaseProvider, sleepTimerActiveUseCaseProvider, sleepTimerTurnedOnByUserUseCaseProvider, playbackSpeedUseCaseProvider, musicImagePathUseCaseProvider, togglePlayPauseUseCaseProvider, nextTrackUseCaseProvider, previousTrackUseCaseProvider, seekBackwardUseCaseProvider, seekForwardUseCaseProvider, stopUseCaseProvider, selectedSleepTimerDurationUseCaseProvider, playingAdsUseCaseProvider);
  }

  /**
   * Takes use cases that are already built, so a caller holding the instances can create the view
   * model without providers; get goes through here too, so both paths share one constructor call.
   */
  public static MiniAudioPlayerViewModel newInstance(
      GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetMediaPlayerProgressUseCase mediaPlayerProgressUseCase,
      GetCurrentlyUsedMediaPlayerEngineUseCase currentlyUsedMediaPlayerEngineUseCase,
      GetSkipControlsStateUseCase skipControlsStateUseCase,
      SubscribeOnPlayerLimitationUseCase subscribeOnPlayerLimitationUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      GetDeezerMiniAudioPlayerMetaDataUseCase deezerMetaDataUseCase,
      GetIsSleepTimerActiveUseCase sleepTimerActiveUseCase,
      GetIsSleepTimerTurnedOnByUserUseCase sleepTimerTurnedOnByUserUseCase,
      GetPlaybackSpeedUseCase playbackSpeedUseCase, GetMusicImagePathUseCase musicImagePathUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseUseCase,
      NextTrackMediaPlayerUseCase nextTrackUseCase,
      PreviousTrackMediaPlayerUseCase previousTrackUseCase,
      SeekBackwardUseCase seekBackwardUseCase, SeekForwardUseCase seekForwardUseCase,
      StopMediaPlayerUseCase stopUseCase,
      GetSelectedSleepTimerDurationUseCase selectedSleepTimerDurationUseCase,
      GetMediaPlayerIsPlayingAdsUseCase playingAdsUseCase) {
    // This constructor call fixes the order that every other list in this class repeats.
    return new MiniAudioPlayerViewModel(mediaPlayerStateUseCase, currentPlayingMediaInfoUseCase, mediaPlayerProgressUseCase, currentlyUsedMediaPlayerEngineUseCase, skipControlsStateUseCase, subscribeOnPlayerLimitationUseCase, featureToggleUseCase, deezerMetaDataUseCase, sleepTimerActiveUseCase, sleepTimerTurnedOnByUserUseCase, playbackSpeedUseCase, musicImagePathUseCase, togglePlayPauseUseCase, nextTrackUseCase, previousTrackUseCase, seekBackwardUseCase, seekForwardUseCase, stopUseCase, selectedSleepTimerDurationUseCase, playingAdsUseCase);
  }
}
