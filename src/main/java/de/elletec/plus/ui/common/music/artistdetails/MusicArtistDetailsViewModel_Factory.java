/*
 * Builds MusicArtistDetailsViewModel instances from three call-site values (the artist id, a
 * TV-device flag and an explicit-playback-blocked flag) plus thirty-three injected dependencies
 * held as providers. The static create method and the public constructor both just store the
 * providers. Each get call resolves every provider once and passes the results, behind the three
 * call-site values, to newInstance, which forwards everything to the ViewModel constructor. The
 * assisted factory implementation in this package calls get, reordering its two flags to match
 * get's parameters. Environment is declared as the last field but comes first in every dependency
 * argument list.
 */
package de.elletec.plus.ui.common.music.artistdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase;
import de.elletec.plus.functionality.music.AddArtistToFavoritesUseCase;
import de.elletec.plus.functionality.music.GetAlbumsByArtistPreviewUseCase;
import de.elletec.plus.functionality.music.GetArtistRelatedArtistsUseCase;
import de.elletec.plus.functionality.music.GetArtistUseCase;
import de.elletec.plus.functionality.music.GetFavoriteUpdatesUseCase;
import de.elletec.plus.functionality.music.GetIsMusicBlacklistedUseCase;
import de.elletec.plus.functionality.music.GetMusicDiscoverPageUseCase;
import de.elletec.plus.functionality.music.GetOwnedPlaylistsBatchUseCase;
import de.elletec.plus.functionality.music.GetRecentlyPlayedUseCase;
import de.elletec.plus.functionality.music.GetRecommendationsUseCase;
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistsUseCase;
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase;
import de.elletec.plus.functionality.music.RemoveArtistFromFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowMoodsTracksUseCase;
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowTracksUseCase;
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase;
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase;
import de.elletec.plus.functionality.music.usecase.flow.GetRtlDeezerFlowConfigsUseCase;
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate;
import de.elletec.plus.ui.common.music.favorites.AddToFavoritesEventHandlerMusicProvider;

/**
 * The empty ScopeMetadata and QualifierMetadata tell Dagger the binding is unscoped and
 * unqualified. The class implements no Factory because get needs arguments that Provider.get
 * cannot carry.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MusicArtistDetailsViewModel_Factory {
  // Stored unresolved; get dereferences this provider and every other one once per call. A new
  // ViewModel therefore shares an instance with an earlier one only if the provider returns the
  // same object again.
  private Provider<GetArtistUseCase> getArtistUseCaseProvider;

  private Provider<GetArtistRelatedArtistsUseCase> getArtistRelatedArtistsUseCaseProvider;

  private Provider<GetMusicDiscoverPageUseCase> getMusicDiscoverPageUseCaseProvider;

  private Provider<GetIsMusicBlacklistedUseCase> getIsMusicBlacklistedUseCaseProvider;

  private Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  private Provider<GetOwnedPlaylistsBatchUseCase> getOwnedPlaylistsBatchUseCaseProvider;

  private Provider<GetRecentlyPlayedUseCase> getRecentlyPlayedUseCaseProvider;

  private Provider<GetSmartTrackPlaylistsUseCase> getSmartTrackPlaylistsUseCaseProvider;

  private Provider<GetFlowMoodsUseCase> getFlowMoodsUseCaseProvider;

  private Provider<GetRtlDeezerFlowConfigsUseCase> getRtlDeezerFlowConfigsUseCaseProvider;

  private Provider<GetAlbumsByArtistPreviewUseCase> getAlbumsByArtistPreviewUseCaseProvider;

  private Provider<GetFavoriteUpdatesUseCase> getFavoriteUpdatesUseCaseProvider;

  private Provider<AddArtistToFavoritesUseCase> addArtistToFavoritesUseCaseProvider;

  private Provider<RemoveArtistFromFavoritesUseCase> removeArtistFromFavoritesUseCaseProvider;

  // Five consecutive providers, from here through the media player state provider, come from the
  // player mediaplayer package. They are passed to newInstance in this same consecutive order.
  private Provider<GetCurrentPlayingTrackIdUseCase> getCurrentPlayingTrackIdUseCaseProvider;

  private Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  private Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  private Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider;

  private Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider;

  private Provider<StartUserFlowTracksUseCase> startUserFlowTracksUseCaseProvider;

  private Provider<StartUserFlowMoodsTracksUseCase> startUserFlowMoodsTracksUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider;

  private Provider<GetTuneMyMusicUseCase> getTuneMyMusicUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private Provider<MusicAuthDelegate> musicAuthDelegateProvider;

  private Provider<StartMusicRadioUseCase> startMusicRadioUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<GetDarkModeSettingUseCase> getDarkModeSettingUseCaseProvider;

  private Provider<AddToFavoritesEventHandlerMusicProvider> addToFavoritesEventHandlerMusicProvider;

  // Last dependency in every argument list. A new dependency added after it must be appended in
  // the same slot in the constructor, create, get and newInstance, or the lists drift out of step.
  private Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider;

  // Declared last, yet the constructor assigns it first, and get passes it first among the
  // dependencies, right after the three call-site values. Field order has no effect; only argument
  // order does.
  private Provider<Environment> environmentProvider;

  // Takes the providers in the same order as create and as the dependency list of newInstance,
  // with Environment first. No provider is checked for null, so a null one fails only with a
  // NullPointerException when get dereferences it.
  public MusicArtistDetailsViewModel_Factory(
      Provider<Environment> environmentProvider,
      Provider<GetArtistUseCase> getArtistUseCaseProvider,
      Provider<GetArtistRelatedArtistsUseCase> getArtistRelatedArtistsUseCaseProvider,
      Provider<GetMusicDiscoverPageUseCase> getMusicDiscoverPageUseCaseProvider,
      Provider<GetIsMusicBlacklistedUseCase> getIsMusicBlacklistedUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<GetOwnedPlaylistsBatchUseCase> getOwnedPlaylistsBatchUseCaseProvider,
      Provider<GetRecentlyPlayedUseCase> getRecentlyPlayedUseCaseProvider,
      Provider<GetSmartTrackPlaylistsUseCase> getSmartTrackPlaylistsUseCaseProvider,
      Provider<GetFlowMoodsUseCase> getFlowMoodsUseCaseProvider,
      Provider<GetRtlDeezerFlowConfigsUseCase> getRtlDeezerFlowConfigsUseCaseProvider,
      Provider<GetAlbumsByArtistPreviewUseCase> getAlbumsByArtistPreviewUseCaseProvider,
      Provider<GetFavoriteUpdatesUseCase> getFavoriteUpdatesUseCaseProvider,
      Provider<AddArtistToFavoritesUseCase> addArtistToFavoritesUseCaseProvider,
      Provider<RemoveArtistFromFavoritesUseCase> removeArtistFromFavoritesUseCaseProvider,
      Provider<GetCurrentPlayingTrackIdUseCase> getCurrentPlayingTrackIdUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider,
      Provider<StartUserFlowTracksUseCase> startUserFlowTracksUseCaseProvider,
      Provider<StartUserFlowMoodsTracksUseCase> startUserFlowMoodsTracksUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider,
      Provider<GetTuneMyMusicUseCase> getTuneMyMusicUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<MusicAuthDelegate> musicAuthDelegateProvider,
      Provider<StartMusicRadioUseCase> startMusicRadioUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetDarkModeSettingUseCase> getDarkModeSettingUseCaseProvider,
      Provider<AddToFavoritesEventHandlerMusicProvider> addToFavoritesEventHandlerMusicProvider,
      Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider) {
    // Assignment order is irrelevant to behaviour; only argument order in get and newInstance must
    // line up with the ViewModel constructor.
    this.environmentProvider = environmentProvider;
    this.getArtistUseCaseProvider = getArtistUseCaseProvider;
    this.getArtistRelatedArtistsUseCaseProvider = getArtistRelatedArtistsUseCaseProvider;
    this.getMusicDiscoverPageUseCaseProvider = getMusicDiscoverPageUseCaseProvider;
    this.getIsMusicBlacklistedUseCaseProvider = getIsMusicBlacklistedUseCaseProvider;
    this.getRecommendationsUseCaseProvider = getRecommendationsUseCaseProvider;
    this.getOwnedPlaylistsBatchUseCaseProvider = getOwnedPlaylistsBatchUseCaseProvider;
    this.getRecentlyPlayedUseCaseProvider = getRecentlyPlayedUseCaseProvider;
    this.getSmartTrackPlaylistsUseCaseProvider = getSmartTrackPlaylistsUseCaseProvider;
    this.getFlowMoodsUseCaseProvider = getFlowMoodsUseCaseProvider;
    this.getRtlDeezerFlowConfigsUseCaseProvider = getRtlDeezerFlowConfigsUseCaseProvider;
    this.getAlbumsByArtistPreviewUseCaseProvider = getAlbumsByArtistPreviewUseCaseProvider;
    this.getFavoriteUpdatesUseCaseProvider = getFavoriteUpdatesUseCaseProvider;
    this.addArtistToFavoritesUseCaseProvider = addArtistToFavoritesUseCaseProvider;
    this.removeArtistFromFavoritesUseCaseProvider = removeArtistFromFavoritesUseCaseProvider;
    this.getCurrentPlayingTrackIdUseCaseProvider = getCurrentPlayingTrackIdUseCaseProvider;
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
    this.togglePlayPauseMediaPlayerUseCaseProvider = togglePlayPauseMediaPlayerUseCaseProvider;
    this.getMediaPlayerStateUseCaseProvider = getMediaPlayerStateUseCaseProvider;
    this.startUserFlowTracksUseCaseProvider = startUserFlowTracksUseCaseProvider;
    this.startUserFlowMoodsTracksUseCaseProvider = startUserFlowMoodsTracksUseCaseProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.trackFavoredUseCaseProvider = trackFavoredUseCaseProvider;
    this.getTuneMyMusicUseCaseProvider = getTuneMyMusicUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.musicAuthDelegateProvider = musicAuthDelegateProvider;
    this.startMusicRadioUseCaseProvider = startMusicRadioUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.getDarkModeSettingUseCaseProvider = getDarkModeSettingUseCaseProvider;
    this.addToFavoritesEventHandlerMusicProvider = addToFavoritesEventHandlerMusicProvider;
    this.deezerTokenStateHelperProvider = deezerTokenStateHelperProvider;
  }

  // Builds one new ViewModel per call. Trace from the assisted factory: create("x", true, false)
  // calls get("x", false, true), so isTvDevice is false and isExplicitPlaybackBlocked is true. get
  // then resolves the 33 providers left to right, Environment first and the token state helper
  // last, and calls newInstance with 36 arguments. If a provider throws, the exception propagates
  // and no ViewModel is made, but the earlier providers have already been called. A null artistId
  // is passed on unchanged.
  public MusicArtistDetailsViewModel get(String artistId, boolean isTvDevice,
      boolean isExplicitPlaybackBlocked) {
    // isTvDevice and isExplicitPlaybackBlocked are both boolean, so the compiler cannot catch
    // those two being swapped here or in newInstance. Every dependency type is distinct, so any
    // other swap fails to compile.
    return newInstance(artistId, isTvDevice, isExplicitPlaybackBlocked, environmentProvider.get(), getArtistUseCaseProvider.get(), getArtistRelatedArtistsUseCaseProvider.get(), getMusicDiscoverPageUseCaseProvider.get(), getIsMusicBlacklistedUseCaseProvider.get(), getRecommendationsUseCaseProvider.get(), getOwnedPlaylistsBatchUseCaseProvider.get(), getRecentlyPlayedUseCaseProvider.get(), getSmartTrackPlaylistsUseCaseProvider.get(), getFlowMoodsUseCaseProvider.get(), getRtlDeezerFlowConfigsUseCaseProvider.get(), getAlbumsByArtistPreviewUseCaseProvider.get(), getFavoriteUpdatesUseCaseProvider.get(), addArtistToFavoritesUseCaseProvider.get(), removeArtistFromFavoritesUseCaseProvider.get(), getCurrentPlayingTrackIdUseCaseProvider.get(), getCurrentPlayingMediaInfoUseCaseProvider.get(), startPlayableUseCaseProvider.get(), togglePlayPauseMediaPlayerUseCaseProvider.get(), getMediaPlayerStateUseCaseProvider.get(), startUserFlowTracksUseCaseProvider.get(), startUserFlowMoodsTracksUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), trackAnalyticsEventUseCaseProvider.get(), trackFavoredUseCaseProvider.get(), getTuneMyMusicUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), musicAuthDelegateProvider.get(), startMusicRadioUseCaseProvider.get(), sendErrorLogUseCaseProvider.get(), getDarkModeSettingUseCaseProvider.get(), addToFavoritesEventHandlerMusicProvider.get(), deezerTokenStateHelperProvider.get());
  }

  // Static alternative to the constructor, taking the same 33 providers in the same order and
  // adding nothing beyond the new call, so either entry point builds an equivalent factory.
  public static MusicArtistDetailsViewModel_Factory create(
      Provider<Environment> environmentProvider,
      Provider<GetArtistUseCase> getArtistUseCaseProvider,
      Provider<GetArtistRelatedArtistsUseCase> getArtistRelatedArtistsUseCaseProvider,
      Provider<GetMusicDiscoverPageUseCase> getMusicDiscoverPageUseCaseProvider,
      Provider<GetIsMusicBlacklistedUseCase> getIsMusicBlacklistedUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<GetOwnedPlaylistsBatchUseCase> getOwnedPlaylistsBatchUseCaseProvider,
      Provider<GetRecentlyPlayedUseCase> getRecentlyPlayedUseCaseProvider,
      Provider<GetSmartTrackPlaylistsUseCase> getSmartTrackPlaylistsUseCaseProvider,
      Provider<GetFlowMoodsUseCase> getFlowMoodsUseCaseProvider,
      Provider<GetRtlDeezerFlowConfigsUseCase> getRtlDeezerFlowConfigsUseCaseProvider,
      Provider<GetAlbumsByArtistPreviewUseCase> getAlbumsByArtistPreviewUseCaseProvider,
      Provider<GetFavoriteUpdatesUseCase> getFavoriteUpdatesUseCaseProvider,
      Provider<AddArtistToFavoritesUseCase> addArtistToFavoritesUseCaseProvider,
      Provider<RemoveArtistFromFavoritesUseCase> removeArtistFromFavoritesUseCaseProvider,
      Provider<GetCurrentPlayingTrackIdUseCase> getCurrentPlayingTrackIdUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider,
      Provider<StartUserFlowTracksUseCase> startUserFlowTracksUseCaseProvider,
      Provider<StartUserFlowMoodsTracksUseCase> startUserFlowMoodsTracksUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider,
      Provider<GetTuneMyMusicUseCase> getTuneMyMusicUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<MusicAuthDelegate> musicAuthDelegateProvider,
      Provider<StartMusicRadioUseCase> startMusicRadioUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetDarkModeSettingUseCase> getDarkModeSettingUseCaseProvider,
      Provider<AddToFavoritesEventHandlerMusicProvider> addToFavoritesEventHandlerMusicProvider,
      Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider) {
    // Passes the providers through unchanged and unresolved; nothing is called on them until get
    // runs.
    return new MusicArtistDetailsViewModel_Factory(environmentProvider, getArtistUseCaseProvider, getArtistRelatedArtistsUseCaseProvider, getMusicDiscoverPageUseCaseProvider, getIsMusicBlacklistedUseCaseProvider, getRecommendationsUseCaseProvider, getOwnedPlaylistsBatchUseCaseProvider, getRecentlyPlayedUseCaseProvider, getSmartTrackPlaylistsUseCaseProvider, getFlowMoodsUseCaseProvider, getRtlDeezerFlowConfigsUseCaseProvider, getAlbumsByArtistPreviewUseCaseProvider, getFavoriteUpdatesUseCaseProvider, addArtistToFavoritesUseCaseProvider, removeArtistFromFavoritesUseCaseProvider, getCurrentPlayingTrackIdUseCaseProvider, getCurrentPlayingMediaInfoUseCaseProvider, startPlayableUseCaseProvider, togglePlayPauseMediaPlayerUseCaseProvider, getMediaPlayerStateUseCaseProvider, startUserFlowTracksUseCaseProvider, startUserFlowMoodsTracksUseCaseProvider, onTrackableTeaserEventListenerProvider, trackAnalyticsEventUseCaseProvider, trackFavoredUseCaseProvider, getTuneMyMusicUseCaseProvider, getConnectivityStateUseCaseProvider, musicAuthDelegateProvider, startMusicRadioUseCaseProvider, sendErrorLogUseCaseProvider, getDarkModeSettingUseCaseProvider, addToFavoritesEventHandlerMusicProvider, deezerTokenStateHelperProvider);
  }

  // Free of providers, so a caller already holding concrete dependencies can build the ViewModel
  // directly. The first three parameters are the call-site values. Environment follows, then the
  // remaining 32 dependencies in field order.
  public static MusicArtistDetailsViewModel newInstance(String artistId, boolean isTvDevice,
      boolean isExplicitPlaybackBlocked, Environment environment,
      GetArtistUseCase getArtistUseCase, GetArtistRelatedArtistsUseCase getArtistRelatedArtistsUseCase,
      GetMusicDiscoverPageUseCase getMusicDiscoverPageUseCase,
      GetIsMusicBlacklistedUseCase getIsMusicBlacklistedUseCase,
      GetRecommendationsUseCase getRecommendationsUseCase,
      GetOwnedPlaylistsBatchUseCase getOwnedPlaylistsBatchUseCase,
      GetRecentlyPlayedUseCase getRecentlyPlayedUseCase,
      GetSmartTrackPlaylistsUseCase getSmartTrackPlaylistsUseCase,
      GetFlowMoodsUseCase getFlowMoodsUseCase, GetRtlDeezerFlowConfigsUseCase getRtlDeezerFlowConfigsUseCase,
      GetAlbumsByArtistPreviewUseCase getAlbumsByArtistPreviewUseCase,
      GetFavoriteUpdatesUseCase getFavoriteUpdatesUseCase,
      AddArtistToFavoritesUseCase addArtistToFavoritesUseCase,
      RemoveArtistFromFavoritesUseCase removeArtistFromFavoritesUseCase,
      GetCurrentPlayingTrackIdUseCase getCurrentPlayingTrackIdUseCase,
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase,
      StartPlayableUseCase startPlayableUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase,
      GetMediaPlayerStateUseCase getMediaPlayerStateUseCase,
      StartUserFlowTracksUseCase startUserFlowTracksUseCase,
      StartUserFlowMoodsTracksUseCase startUserFlowMoodsTracksUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, TrackFavoredUseCase trackFavoredUseCase,
      GetTuneMyMusicUseCase getTuneMyMusicUseCase, GetConnectivityStateUseCase getConnectivityStateUseCase,
      MusicAuthDelegate musicAuthDelegate, StartMusicRadioUseCase startMusicRadioUseCase,
      SendErrorLogUseCase sendErrorLogUseCase, GetDarkModeSettingUseCase getDarkModeSettingUseCase,
      AddToFavoritesEventHandlerMusicProvider addToFavoritesEventHandlerMusicProvider,
      DeezerTokenStateHelper deezerTokenStateHelper) {
    // All 36 values go to the ViewModel constructor positionally and unchanged; none is validated
    // on the way.
    return new MusicArtistDetailsViewModel(artistId, isTvDevice, isExplicitPlaybackBlocked, environment, getArtistUseCase, getArtistRelatedArtistsUseCase, getMusicDiscoverPageUseCase, getIsMusicBlacklistedUseCase, getRecommendationsUseCase, getOwnedPlaylistsBatchUseCase, getRecentlyPlayedUseCase, getSmartTrackPlaylistsUseCase, getFlowMoodsUseCase, getRtlDeezerFlowConfigsUseCase, getAlbumsByArtistPreviewUseCase, getFavoriteUpdatesUseCase, addArtistToFavoritesUseCase, removeArtistFromFavoritesUseCase, getCurrentPlayingTrackIdUseCase, getCurrentPlayingMediaInfoUseCase, startPlayableUseCase, togglePlayPauseMediaPlayerUseCase, getMediaPlayerStateUseCase, startUserFlowTracksUseCase, startUserFlowMoodsTracksUseCase, onTrackableTeaserEventListener, trackAnalyticsEventUseCase, trackFavoredUseCase, getTuneMyMusicUseCase, getConnectivityStateUseCase, musicAuthDelegate, startMusicRadioUseCase, sendErrorLogUseCase, getDarkModeSettingUseCase, addToFavoritesEventHandlerMusicProvider, deezerTokenStateHelper);
  }
}
