/*
 * Builds MusicAlbumDetailsViewModel instances from two values known only at the call site, the
 * album id and the explicit-playback-blocked flag, plus twenty-six injected dependencies held as
 * providers. The constructor only stores the providers and resolves none of them. Each get call
 * resolves every provider once and passes the results, behind the two call-site values, to
 * newInstance. newInstance is a plain static pass-through to the ViewModel constructor. The
 * assisted factory implementation in this package builds its ViewModels through get.
 */
package de.elletec.plus.ui.common.music.albumdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.music.AddAlbumToFavoritesUseCase;
import de.elletec.plus.functionality.music.GetAlbumTracksUseCase;
import de.elletec.plus.functionality.music.GetAlbumUseCase;
import de.elletec.plus.functionality.music.GetFavoriteUpdatesUseCase;
import de.elletec.plus.functionality.music.GetIsMusicBlacklistedUseCase;
import de.elletec.plus.functionality.music.RemoveAlbumFromFavoritesUseCase;
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase;
import de.elletec.plus.functionality.music.offline.DeleteOfflineAlbumUseCase;
import de.elletec.plus.functionality.music.offline.DownloadAlbumWithTracksUseCase;
import de.elletec.plus.functionality.music.offline.GetAlbumOfflineStateUseCase;
import de.elletec.plus.functionality.music.offline.GetDeviceRestrictionErrorUseCase;
import de.elletec.plus.functionality.music.offline.GetOfflineAlbumByIdUseCase;
import de.elletec.plus.functionality.music.offline.GetOfflineExceptionUseCase;
import de.elletec.plus.functionality.music.offline.GetOfflineTracksByIdsUseCase;
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase;
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate;
import de.elletec.plus.ui.common.music.favorites.AddToFavoritesEventHandlerMusicProvider;

/**
 * The empty ScopeMetadata and QualifierMetadata tell Dagger the binding has no scope and no
 * qualifier. The class implements no Factory interface because its get needs call-site arguments,
 * which Provider.get cannot accept.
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
public final class MusicAlbumDetailsViewModel_Factory {
  // Stored unresolved; get dereferences this provider and every other one once per call. Two
  // ViewModels built here share a dependency only if its provider returns the same object twice.
  private Provider<GetAlbumUseCase> getAlbumUseCaseProvider;

  private Provider<GetAlbumTracksUseCase> getAlbumTracksUseCaseProvider;

  private Provider<GetOfflineAlbumByIdUseCase> getOfflineAlbumByIdUseCaseProvider;

  private Provider<GetOfflineTracksByIdsUseCase> getOfflineTracksByIdsUseCaseProvider;

  private Provider<GetTracksIdsWithOfflineStateUseCase> getTracksIdsWithOfflineStateUseCaseProvider;

  private Provider<GetAlbumOfflineStateUseCase> getAlbumOfflineStateUseCaseProvider;

  private Provider<GetOfflineExceptionUseCase> getOfflineExceptionUseCaseProvider;

  private Provider<GetDeviceRestrictionErrorUseCase> getDeviceRestrictionErrorUseCaseProvider;

  private Provider<GetCurrentPlayingTrackIdUseCase> getCurrentPlayingTrackIdUseCaseProvider;

  private Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  private Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider;

  private Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider;

  private Provider<DownloadAlbumWithTracksUseCase> downloadAlbumWithTracksUseCaseProvider;

  private Provider<DeleteOfflineAlbumUseCase> deleteOfflineAlbumUseCaseProvider;

  private Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider;

  private Provider<GetFavoriteUpdatesUseCase> getFavoriteUpdatesUseCaseProvider;

  private Provider<AddAlbumToFavoritesUseCase> addAlbumToFavoritesUseCaseProvider;

  private Provider<RemoveAlbumFromFavoritesUseCase> removeAlbumFromFavoritesUseCaseProvider;

  private Provider<GetIsMusicBlacklistedUseCase> getIsMusicBlacklistedUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private Provider<MusicAuthDelegate> musicAuthDelegateProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<AddToFavoritesEventHandlerMusicProvider> addToFavoritesEventHandlerMusicProvider;

  // Last of the twenty-six providers and also the last argument of newInstance and of the
  // ViewModel constructor. A new dependency must take the same slot in the fields, the
  // constructor, get and newInstance, or the lists fall out of step.
  private Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider;

  // Parameters arrive in field order. No provider is checked for null, so a null provider fails
  // only later, with a NullPointerException, when get dereferences it.
  public MusicAlbumDetailsViewModel_Factory(
      Provider<GetAlbumUseCase> getAlbumUseCaseProvider,
      Provider<GetAlbumTracksUseCase> getAlbumTracksUseCaseProvider,
      Provider<GetOfflineAlbumByIdUseCase> getOfflineAlbumByIdUseCaseProvider,
      Provider<GetOfflineTracksByIdsUseCase> getOfflineTracksByIdsUseCaseProvider,
      Provider<GetTracksIdsWithOfflineStateUseCase> getTracksIdsWithOfflineStateUseCaseProvider,
      Provider<GetAlbumOfflineStateUseCase> getAlbumOfflineStateUseCaseProvider,
      Provider<GetOfflineExceptionUseCase> getOfflineExceptionUseCaseProvider,
      Provider<GetDeviceRestrictionErrorUseCase> getDeviceRestrictionErrorUseCaseProvider,
      Provider<GetCurrentPlayingTrackIdUseCase> getCurrentPlayingTrackIdUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<TogglePlayPauseMediaPlayerUseCase> togglePlayPauseMediaPlayerUseCaseProvider,
      Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider,
      Provider<DownloadAlbumWithTracksUseCase> downloadAlbumWithTracksUseCaseProvider,
      Provider<DeleteOfflineAlbumUseCase> deleteOfflineAlbumUseCaseProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<TrackFavoredUseCase> trackFavoredUseCaseProvider,
      Provider<GetFavoriteUpdatesUseCase> getFavoriteUpdatesUseCaseProvider,
      Provider<AddAlbumToFavoritesUseCase> addAlbumToFavoritesUseCaseProvider,
      Provider<RemoveAlbumFromFavoritesUseCase> removeAlbumFromFavoritesUseCaseProvider,
      Provider<GetIsMusicBlacklistedUseCase> getIsMusicBlacklistedUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<MusicAuthDelegate> musicAuthDelegateProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<AddToFavoritesEventHandlerMusicProvider> addToFavoritesEventHandlerMusicProvider,
      Provider<DeezerTokenStateHelper> deezerTokenStateHelperProvider) {
    // Assignment order has no effect on behaviour; only the argument order in get and newInstance
    // has to match the ViewModel constructor.
    this.getAlbumUseCaseProvider = getAlbumUseCaseProvider;
    this.getAlbumTracksUseCaseProvider = getAlbumTracksUseCaseProvider;
    this.getOfflineAlbumByIdUseCaseProvider = getOfflineAlbumByIdUseCaseProvider;
    this.getOfflineTracksByIdsUseCaseProvider = getOfflineTracksByIdsUseCaseProvider;
    this.getTracksIdsWithOfflineStateUseCaseProvider = getTracksIdsWithOfflineStateUseCaseProvider;
    this.getAlbumOfflineStateUseCaseProvider = getAlbumOfflineStateUseCaseProvider;
    this.getOfflineExceptionUseCaseProvider = getOfflineExceptionUseCaseProvider;
    this.getDeviceRestrictionErrorUseCaseProvider = getDeviceRestrictionErrorUseCaseProvider;
    this.getCurrentPlayingTrackIdUseCaseProvider = getCurrentPlayingTrackIdUseCaseProvider;
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
    this.togglePlayPauseMediaPlayerUseCaseProvider = togglePlayPauseMediaPlayerUseCaseProvider;
    this.getMediaPlayerStateUseCaseProvider = getMediaPlayerStateUseCaseProvider;
    this.downloadAlbumWithTracksUseCaseProvider = downloadAlbumWithTracksUseCaseProvider;
    this.deleteOfflineAlbumUseCaseProvider = deleteOfflineAlbumUseCaseProvider;
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.trackFavoredUseCaseProvider = trackFavoredUseCaseProvider;
    this.getFavoriteUpdatesUseCaseProvider = getFavoriteUpdatesUseCaseProvider;
    this.addAlbumToFavoritesUseCaseProvider = addAlbumToFavoritesUseCaseProvider;
    this.removeAlbumFromFavoritesUseCaseProvider = removeAlbumFromFavoritesUseCaseProvider;
    this.getIsMusicBlacklistedUseCaseProvider = getIsMusicBlacklistedUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.musicAuthDelegateProvider = musicAuthDelegateProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.addToFavoritesEventHandlerMusicProvider = addToFavoritesEventHandlerMusicProvider;
    this.deezerTokenStateHelperProvider = deezerTokenStateHelperProvider;
  }

  // Builds one new ViewModel per call. Trace: get("a1", true) resolves the providers left to
  // right, from getAlbumUseCaseProvider through deezerTokenStateHelperProvider, then calls
  // newInstance("a1", true, ...those 26 values), which is 28 arguments in all. If any provider
  // throws, the exception propagates and no ViewModel is built, but the providers earlier in the
  // list have already been called. A null albumId is passed on unchanged.
  public MusicAlbumDetailsViewModel get(String albumId, boolean isExplicitPlaybackBlocked) {
    // Every dependency type is distinct, and the two leading values are a String and a boolean.
    // Swapping any two arguments here or in newInstance therefore fails to compile instead of
    // wiring the wrong dependency.
    return newInstance(albumId, isExplicitPlaybackBlocked, getAlbumUseCaseProvider.get(), getAlbumTracksUseCaseProvider.get(), getOfflineAlbumByIdUseCaseProvider.get(), getOfflineTracksByIdsUseCaseProvider.get(), getTracksIdsWithOfflineStateUseCaseProvider.get(), getAlbumOfflineStateUseCaseProvider.get(), getOfflineExceptionUseCaseProvider.get(), getDeviceRestrictionErrorUseCaseProvider.get(), getCurrentPlayingTrackIdUseCaseProvider.get(), getCurrentPlayingMediaInfoUseCaseProvider.get(), togglePlayPauseMediaPlayerUseCaseProvider.get(), getMediaPlayerStateUseCaseProvider.get(), downloadAlbumWithTracksUseCaseProvider.get(), deleteOfflineAlbumUseCaseProvider.get(), startPlayableUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), trackFavoredUseCaseProvider.get(), getFavoriteUpdatesUseCaseProvider.get(), addAlbumToFavoritesUseCaseProvider.get(), removeAlbumFromFavoritesUseCaseProvider.get(), getIsMusicBlacklistedUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), musicAuthDelegateProvider.get(), sendErrorLogUseCaseProvider.get(), addToFavoritesEventHandlerMusicProvider.get(), deezerTokenStateHelperProvider.get());
  }

  // Static and free of providers, so a caller that already holds concrete dependencies can build
  // the ViewModel directly. Its parameter order must stay aligned with both get and the
  // MusicAlbumDetailsViewModel constructor.
  public static MusicAlbumDetailsViewModel newInstance(String albumId,
      boolean isExplicitPlaybackBlocked, GetAlbumUseCase getAlbumUseCase,
      GetAlbumTracksUseCase getAlbumTracksUseCase,
      GetOfflineAlbumByIdUseCase getOfflineAlbumByIdUseCase,
      GetOfflineTracksByIdsUseCase getOfflineTracksByIdsUseCase,
      GetTracksIdsWithOfflineStateUseCase getTracksIdsWithOfflineStateUseCase,
      GetAlbumOfflineStateUseCase getAlbumOfflineStateUseCase,
      GetOfflineExceptionUseCase getOfflineExceptionUseCase,
      GetDeviceRestrictionErrorUseCase getDeviceRestrictionErrorUseCase,
      GetCurrentPlayingTrackIdUseCase getCurrentPlayingTrackIdUseCase,
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase,
      TogglePlayPauseMediaPlayerUseCase togglePlayPauseMediaPlayerUseCase,
      GetMediaPlayerStateUseCase getMediaPlayerStateUseCase,
      DownloadAlbumWithTracksUseCase downloadAlbumWithTracksUseCase,
      DeleteOfflineAlbumUseCase deleteOfflineAlbumUseCase, StartPlayableUseCase startPlayableUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, TrackFavoredUseCase trackFavoredUseCase,
      GetFavoriteUpdatesUseCase getFavoriteUpdatesUseCase,
      AddAlbumToFavoritesUseCase addAlbumToFavoritesUseCase,
      RemoveAlbumFromFavoritesUseCase removeAlbumFromFavoritesUseCase,
      GetIsMusicBlacklistedUseCase getIsMusicBlacklistedUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase, MusicAuthDelegate musicAuthDelegate,
      SendErrorLogUseCase sendErrorLogUseCase,
      AddToFavoritesEventHandlerMusicProvider addToFavoritesEventHandlerMusicProvider,
      DeezerTokenStateHelper deezerTokenStateHelper) {
    // All 28 values go to the constructor positionally and unchanged; none is validated or
    // transformed on the way.
    return new MusicAlbumDetailsViewModel(albumId, isExplicitPlaybackBlocked, getAlbumUseCase, getAlbumTracksUseCase, getOfflineAlbumByIdUseCase, getOfflineTracksByIdsUseCase, getTracksIdsWithOfflineStateUseCase, getAlbumOfflineStateUseCase, getOfflineExceptionUseCase, getDeviceRestrictionErrorUseCase, getCurrentPlayingTrackIdUseCase, getCurrentPlayingMediaInfoUseCase, togglePlayPauseMediaPlayerUseCase, getMediaPlayerStateUseCase, downloadAlbumWithTracksUseCase, deleteOfflineAlbumUseCase, startPlayableUseCase, trackAnalyticsEventUseCase, trackFavoredUseCase, getFavoriteUpdatesUseCase, addAlbumToFavoritesUseCase, removeAlbumFromFavoritesUseCase, getIsMusicBlacklistedUseCase, getConnectivityStateUseCase, musicAuthDelegate, sendErrorLogUseCase, addToFavoritesEventHandlerMusicProvider, deezerTokenStateHelper);
  }
}
