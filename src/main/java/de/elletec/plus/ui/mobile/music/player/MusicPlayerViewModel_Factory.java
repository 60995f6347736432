/*
 * Builds MusicPlayerViewModel for Dagger from 27 use-case providers. The constructor only stores
 * the providers; get() asks each one for an object and hands the results positionally to
 * newInstance, which passes them unchanged to the view model's constructor. The four parameter
 * lists (this constructor, get, newInstance and the view model's constructor) must stay in one
 * order; because all 27 types differ, a mismatch fails to compile instead of silently mis-wiring a
 * dependency.
 */
package de.elletec.plus.ui.mobile.music.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase;
import de.elletec.plus.functionality.music.RefreshRadioStationUseCase;
import de.elletec.plus.functionality.music.mediaplayer.AddTrackToFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.GetMusicQueueLengthUseCase;
import de.elletec.plus.functionality.music.mediaplayer.RemoveTrackFromFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase;
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase;
import de.elletec.plus.functionality.music.utils.GetMusicPlayerToolbarTitleUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentRepeatModeUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentShuffleModeUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetSkipControlsStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.PreviousTrackMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SeekToPositionUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.player.mediaplayer.ToggleRepeatModeUseCase;
import de.elletec.plus.functionality.player.mediaplayer.ToggleShuffleModeUseCase;
import de.elletec.plus.functionality.player.radioadslots.GetRadioStationUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase;

/**
 * Empty qualifier and scope metadata record an unqualified, unscoped binding, so nothing is cached
 * at this level; how long one view model lives is decided by the ViewModelStore that holds it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MusicPlayerViewModel_Factory implements Factory<MusicPlayerViewModel> {
  /**
   * Each field keeps a provider rather than a use case, so no dependency is resolved until get()
   * runs, and every get() call queries all 27 providers again.
   */
  private final Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider;

  private final Provider<GetTracksIdsWithOfflineStateUseCase> tracksIdsWithOfflineStateUseCaseProvider;

  private final Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider;

  private final Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider;

  private final Provider<GetCurrentShuffleModeUseCase> currentShuffleModeUseCaseProvider;

  private final Provider<GetCurrentRepeatModeUseCase> currentRepeatModeUseCaseProvider;

  private final Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCaseProvider;

  private final Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCaseProvider;

  private final Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider;

  private final Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private final Provider<GetSkipControlsStateUseCase> skipControlsStateUseCaseProvider;

  private final Provider<GetMusicImagePathUseCase> musicImagePathUseCaseProvider;

  private final Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider;

  private final Provider<NextTrackMediaPlayerUseCase> nextTrackMediaPlayerUseCaseProvider;

  private final Provider<PreviousTrackMediaPlayerUseCase> previousTrackMediaPlayerUseCaseProvider;

  private final Provider<ToggleShuffleModeUseCase> toggleShuffleModeUseCaseProvider;

  private final Provider<ToggleRepeatModeUseCase> toggleRepeatModeUseCaseProvider;

  private final Provider<SeekToPositionUseCase> seekToPositionUseCaseProvider;

  private final Provider<GetRadioStationUseCase> radioStationUseCaseProvider;

  private final Provider<RefreshRadioStationUseCase> refreshRadioStationUseCaseProvider;

  private final Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private final Provider<GetSelectedSleepTimerDurationUseCase> selectedSleepTimerDurationUseCaseProvider;

  private final Provider<GetIsSleepTimerActiveUseCase> isSleepTimerActiveUseCaseProvider;

  private final Provider<GetIsSleepTimerTurnedOnByUserUseCase> isSleepTimerTurnedOnByUserUseCaseProvider;

  private final Provider<GetMusicPlayerToolbarTitleUseCase> toolbarTitleUseCaseProvider;

  private final Provider<GetMusicQueueLengthUseCase> queueLengthUseCaseProvider;

  /**
   * Last in every list: in get() its provider is queried after the other 26, so it is reached only
   * if they all return normally.
   */
  private final Provider<SendErrorLogUseCase> errorLogUseCaseProvider;

  /**
   * Nothing is called or validated here, so building the factory cannot fail because a use case is
   * unavailable; any such problem surfaces on the first get().
   */
  public MusicPlayerViewModel_Factory(
      Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider,
      Provider<GetTracksIdsWithOfflineStateUseCase> tracksIdsWithOfflineStateUseCaseProvider,
      Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoUseCaseProvider,
      Provider<GetCurrentShuffleModeUseCase> currentShuffleModeUseCaseProvider,
      Provider<GetCurrentRepeatModeUseCase> currentRepeatModeUseCaseProvider,
      Provider<AddTrackToFavoritesUseCase> addTrackToFavoritesUseCaseProvider,
      Provider<RemoveTrackFromFavoritesUseCase> removeTrackFromFavoritesUseCaseProvider,
      Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<GetSkipControlsStateUseCase> skipControlsStateUseCaseProvider,
      Provider<GetMusicImagePathUseCase> musicImagePathUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<NextTrackMediaPlayerUseCase> nextTrackMediaPlayerUseCaseProvider,
      Provider<PreviousTrackMediaPlayerUseCase> previousTrackMediaPlayerUseCaseProvider,
      Provider<ToggleShuffleModeUseCase> toggleShuffleModeUseCaseProvider,
      Provider<ToggleRepeatModeUseCase> toggleRepeatModeUseCaseProvider,
      Provider<SeekToPositionUseCase> seekToPositionUseCaseProvider,
      Provider<GetRadioStationUseCase> radioStationUseCaseProvider,
      Provider<RefreshRadioStationUseCase> refreshRadioStationUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetSelectedSleepTimerDurationUseCase> selectedSleepTimerDurationUseCaseProvider,
      Provider<GetIsSleepTimerActiveUseCase> isSleepTimerActiveUseCaseProvider,
      Provider<GetIsSleepTimerTurnedOnByUserUseCase> isSleepTimerTurnedOnByUserUseCaseProvider,
      Provider<GetMusicPlayerToolbarTitleUseCase> toolbarTitleUseCaseProvider,
      Provider<GetMusicQueueLengthUseCase> queueLengthUseCaseProvider,
      Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
    // All fields are final and set exactly once here, so the factory never changes after
    // construction and get() can be called any number of times.
    this.getMediaPlayerStateUseCaseProvider = getMediaPlayerStateUseCaseProvider;
    this.tracksIdsWithOfflineStateUseCaseProvider = tracksIdsWithOfflineStateUseCaseProvider;
    this.mediaPlayerProgressUseCaseProvider = mediaPlayerProgressUseCaseProvider;
    this.currentPlayingMediaInfoUseCaseProvider = currentPlayingMediaInfoUseCaseProvider;
    this.currentShuffleModeUseCaseProvider = currentShuffleModeUseCaseProvider;
    this.currentRepeatModeUseCaseProvider = currentRepeatModeUseCaseProvider;
    this.addTrackToFavoritesUseCaseProvider = addTrackToFavoritesUseCaseProvider;
    this.removeTrackFromFavoritesUseCaseProvider = removeTrackFromFavoritesUseCaseProvider;
    this.trackFavoredUseCaseProvider = trackFavoredUseCaseProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.skipControlsStateUseCaseProvider = skipControlsStateUseCaseProvider;
    this.musicImagePathUseCaseProvider = musicImagePathUseCaseProvider;
    this.togglePlayPauseMediaPlayerUseCaseProvider = togglePlayPauseMediaPlayerUseCaseProvider;
    this.nextTrackMediaPlayerUseCaseProvider = nextTrackMediaPlayerUseCaseProvider;
    this.previousTrackMediaPlayerUseCaseProvider = previousTrackMediaPlayerUseCaseProvider;
    this.toggleShuffleModeUseCaseProvider = toggleShuffleModeUseCaseProvider;
    this.toggleRepeatModeUseCaseProvider = toggleRepeatModeUseCaseProvider;
    this.seekToPositionUseCaseProvider = seekToPositionUseCaseProvider;
    this.radioStationUseCaseProvider = radioStationUseCaseProvider;
    this.refreshRadioStationUseCaseProvider = refreshRadioStationUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.selectedSleepTimerDurationUseCaseProvider = selectedSleepTimerDurationUseCaseProvider;
    this.isSleepTimerActiveUseCaseProvider = isSleepTimerActiveUseCaseProvider;
    this.isSleepTimerTurnedOnByUserUseCaseProvider = isSleepTimerTurnedOnByUserUseCaseProvider;
    this.toolbarTitleUseCaseProvider = toolbarTitleUseCaseProvider;
    this.queueLengthUseCaseProvider = queueLengthUseCaseProvider;
    this.errorLogUseCaseProvider = errorLogUseCaseProvider;
  }

  @Override
  public MusicPlayerViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are not queried and no view model is created. Whether a provider
    // hands back a fresh or a shared use case depends on its own binding, not on this class.
    return newInstance(getMediaPlayerStateUseCaseProvider.get(), tracksIdsWithOfflineStateUseCaseProvider.get(), mediaPlayerProgressUseCaseProvider.get(), currentPlayingMediaInfoUseCaseProvider.get(), currentShuffleModeUseCaseProvider.get(), currentRepeatModeUseCaseProvider.get(), addTrackToFavoritesUseCaseProvider.get(), removeTrackFromFavoritesUseCaseProvider.get(), trackFavoredUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), skipControlsStateUseCaseProvider.get(), musicImagePathUseCaseProvider.get(), togglePlayPauseMediaPlayerUseCaseProvider.get(), nextTrackMediaPlayerUseCaseProvider.get(), previousTrackMediaPlayerUseCaseProvider.get(), toggleShuffleModeUseCaseProvider.get(), toggleRepeatModeUseCaseProvider.get(), seekToPositionUseCaseProvider.get(), radioStationUseCaseProvider.get(), refreshRadioStationUseCaseProvider.get(), featureToggleUseCaseProvider.get(), selectedSleepTimerDurationUseCaseProvider.get(), isSleepTimerActiveUseCaseProvider.get(), isSleepTimerTurnedOnByUserUseCaseProvider.get(), toolbarTitleUseCaseProvider.get(), queueLengthUseCaseProvider.get(), errorLogUseCaseProvider.get());
  }

  /**
   * Static, so a view model can be built from ready instances with no providers involved; this is
   * the only call site of MusicPlayerViewModel's constructor in this class.
   */
  public static MusicPlayerViewModel newInstance(GetMediaPlayerStateUseCase getMediaPlayerStateUseCase,
      GetTracksIdsWithOfflineStateUseCase tracksIdsWithOfflineStateUseCase,
      GetMediaPlayerProgressUseCase mediaPlayerProgressUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetCurrentShuffleModeUseCase currentShuffleModeUseCase,
      GetCurrentRepeatModeUseCase currentRepeatModeUseCase,
      AddTrackToFavoritesUseCase addTrackToFavoritesUseCase,
      RemoveTrackFromFavoritesUseCase removeTrackFromFavoritesUseCase,
      TrackFavoredUseCase trackFavoredUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      GetSkipControlsStateUseCase skipControlsStateUseCase,
      GetMusicImagePathUseCase musicImagePathUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase,
      NextTrackMediaPlayerUseCase nextTrackMediaPlayerUseCase,
      PreviousTrackMediaPlayerUseCase previousTrackMediaPlayerUseCase,
      ToggleShuffleModeUseCase toggleShuffleModeUseCase,
      ToggleRepeatModeUseCase toggleRepeatModeUseCase,
      SeekToPositionUseCase seekToPositionUseCase, GetRadioStationUseCase radioStationUseCase,
      RefreshRadioStationUseCase refreshRadioStationUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      GetSelectedSleepTimerDurationUseCase selectedSleepTimerDurationUseCase,
      GetIsSleepTimerActiveUseCase isSleepTimerActiveUseCase,
      GetIsSleepTimerTurnedOnByUserUseCase isSleepTimerTurnedOnByUserUseCase,
      GetMusicPlayerToolbarTitleUseCase toolbarTitleUseCase,
      GetMusicQueueLengthUseCase queueLengthUseCase, SendErrorLogUseCase errorLogUseCase) {
    // Arguments keep their positions; for example the 18th, seekToPositionUseCase, is also the
    // 18th argument here.
    return new MusicPlayerViewModel(getMediaPlayerStateUseCase, tracksIdsWithOfflineStateUseCase, mediaPlayerProgressUseCase, currentPlayingMediaInfoUseCase, currentShuffleModeUseCase, currentRepeatModeUseCase, addTrackToFavoritesUseCase, removeTrackFromFavoritesUseCase, trackFavoredUseCase, connectivityStateUseCase, skipControlsStateUseCase, musicImagePathUseCase, togglePlayPauseMediaPlayerUseCase, nextTrackMediaPlayerUseCase, previousTrackMediaPlayerUseCase, toggleShuffleModeUseCase, toggleRepeatModeUseCase, seekToPositionUseCase, radioStationUseCase, refreshRadioStationUseCase, featureToggleUseCase, selectedSleepTimerDurationUseCase, isSleepTimerActiveUseCase, isSleepTimerTurnedOnByUserUseCase, toolbarTitleUseCase, queueLengthUseCase, errorLogUseCase);
  }
}
