/*
 * Builds AudiobookPlayerViewModelImpl from nineteen use cases covering metadata, player state and
 * progress, connectivity, sleep timer, feature toggles, playback speed, errors and transport
 * commands. get draws one value from each provider and hands them all to the static newInstance,
 * which calls the view model constructor. newInstance can also be called directly when the caller
 * already holds every use case. Apart from the providers no state is kept, so each get call yields
 * a new view model.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.player.usecase.GetDeezerAudiobookPlayerMetaDataUseCase;
import de.elletec.plus.functionality.audiobooks.player.usecase.GetPrhAudiobookPlayerMetaDataUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerErrorUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.PreviousTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SeekBackwardUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SeekForwardUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SeekToPositionUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase;
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookPlayerViewModelImpl_Factory implements Factory<AudiobookPlayerViewModelImpl> {
  /**
   * Providers for the two metadata use cases; the view model receives both, and neither is chosen
   * here.
   */
  private Provider<GetPrhAudiobookPlayerMetaDataUseCase> prhMetaDataUseCaseProvider;

  private Provider<GetDeezerAudiobookPlayerMetaDataUseCase> deezerMetaDataUseCaseProvider;

  /**
   * These three supply the read side of the player: its state, the current media info and the
   * progress.
   */
  private Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider;

  private Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider;

  private Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider;

  /**
   * Connectivity and feature toggle providers are read sixth and ninth in get, matching their
   * positions in newInstance.
   */
  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  /**
   * Sleep timer providers; the selected duration provider, declared last, is also passed last.
   */
  private Provider<GetIsSleepTimerActiveUseCase> sleepTimerActiveUseCaseProvider;

  private Provider<GetIsSleepTimerTurnedOnByUserUseCase> sleepTimerTurnedOnByUserUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  /**
   * Speed and error providers are passed tenth and eleventh.
   */
  private Provider<GetPlaybackSpeedUseCase> playbackSpeedUseCaseProvider;

  private Provider<GetMediaPlayerErrorUseCase> mediaPlayerErrorUseCaseProvider;

  /**
   * Command providers for track skipping, seeking and play or pause, read in get in the order they
   * are declared.
   */
  private Provider<NextTrackMediaPlayerUseCase> nextTrackUseCaseProvider;

  private Provider<PreviousTrackMediaPlayerUseCase> previousTrackUseCaseProvider;

  private Provider<SeekToPositionUseCase> seekToPositionUseCaseProvider;

  private Provider<SeekForwardUseCase> seekForwardUseCaseProvider;

  private Provider<SeekBackwardUseCase> seekBackwardUseCaseProvider;

  private Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseUseCaseProvider;

  private Provider<FullscreenPlayerVisibilityUseCase> fullscreenPlayerVisibilityUseCaseProvider;

  private Provider<GetSelectedSleepTimerDurationUseCase> selectedSleepTimerDurationUseCaseProvider;

  @Override
  public AudiobookPlayerViewModelImpl get() {
    // Each provider is asked exactly once per call, in the same order as newInstance's parameters.
    // Every parameter has its own type, so a misplaced argument would not compile.
    return newInstance(prhMetaDataUseCaseProvider.get(), deezerMetaDataUseCaseProvider.get(), mediaPlayerStateUseCaseProvider.get(), currentPlayingMediaInfoUseCaseProvider.get(), mediaPlayerProgressUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), sleepTimerActiveUseCaseProvider.get(), sleepTimerTurnedOnByUserUseCaseProvider.get(), featureToggleUseCaseProvider.get(), playbackSpeedUseCaseProvider.get(), mediaPlayerErrorUseCaseProvider.get(), nextTrackUseCaseProvider.get(), previousTrackUseCaseProvider.get(), seekToPositionUseCaseProvider.get(), seekForwardUseCaseProvider.get(), seekBackwardUseCaseProvider.get(), togglePlayPauseUseCaseProvider.get(), fullscreenPlayerVisibilityUseCaseProvider.get(), selectedSleepTimerDurationUseCaseProvider.get());
  }

  /**
   * Static, so a caller can build the view model without a factory instance. All nineteen
   * arguments go to the constructor in declaration order, unchanged and without null checks.
   */
  public static AudiobookPlayerViewModelImpl newInstance(
      GetPrhAudiobookPlayerMetaDataUseCase prhMetaDataUseCase,
      GetDeezerAudiobookPlayerMetaDataUseCase deezerMetaDataUseCase,
      GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetMediaPlayerProgressUseCase mediaPlayerProgressUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      GetIsSleepTimerActiveUseCase sleepTimerActiveUseCase,
      GetIsSleepTimerTurnedOnByUserUseCase sleepTimerTurnedOnByUserUseCase,
      GetFeatureToggleUseCase featureToggleUseCase, GetPlaybackSpeedUseCase playbackSpeedUseCase,
      GetMediaPlayerErrorUseCase mediaPlayerErrorUseCase,
      NextTrackMediaPlayerUseCase nextTrackUseCase,
      PreviousTrackMediaPlayerUseCase previousTrackUseCase,
      SeekToPositionUseCase seekToPositionUseCase, SeekForwardUseCase seekForwardUseCase,
      SeekBackwardUseCase seekBackwardUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseUseCase,
      FullscreenPlayerVisibilityUseCase fullscreenPlayerVisibilityUseCase,
      GetSelectedSleepTimerDurationUseCase selectedSleepTimerDurationUseCase) {
    return new AudiobookPlayerViewModelImpl(prhMetaDataUseCase, deezerMetaDataUseCase, mediaPlayerStateUseCase, currentPlayingMediaInfoUseCase, mediaPlayerProgressUseCase, connectivityStateUseCase, sleepTimerActiveUseCase, sleepTimerTurnedOnByUserUseCase, featureToggleUseCase, playbackSpeedUseCase, mediaPlayerErrorUseCase, nextTrackUseCase, previousTrackUseCase, seekToPositionUseCase, seekForwardUseCase, seekBackwardUseCase, togglePlayPauseUseCase, fullscreenPlayerVisibilityUseCase, selectedSleepTimerDurationUseCase);
  }
}
