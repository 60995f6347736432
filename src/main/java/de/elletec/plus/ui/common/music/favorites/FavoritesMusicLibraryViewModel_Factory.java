/*
 * Builds a FavoritesMusicLibraryViewModel from one value supplied by the caller, the TV-device
 * flag, plus nineteen dependencies held as providers. get takes one value from each provider per
 * call and passes all twenty to newInstance, which forwards them unchanged to the view model's
 * constructor. Because get needs the flag, this class implements no Factory interface and is used
 * through get directly.
 */
package de.elletec.plus.ui.common.music.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.music.GetFavoriteAlbumsUseCase;
import de.elletec.plus.functionality.music.GetFavoriteArtistsUseCase;
import de.elletec.plus.functionality.music.GetFavoritePlaylistsUseCase;
import de.elletec.plus.functionality.music.GetFavoriteTracksPlaylistUseCase;
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase;
import de.elletec.plus.functionality.music.GetOwnedPlaylistsUseCase;
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase;
import de.elletec.plus.functionality.music.PrepareFirstLevelFavoritesUseCase;
import de.elletec.plus.functionality.music.SyncMusicWidgetDataUseCase;
import de.elletec.plus.functionality.music.offline.GetAlbumOfflineStateUseCase;
import de.elletec.plus.functionality.music.offline.GetAllOfflineAlbumsUseCase;
import de.elletec.plus.functionality.music.offline.GetAllOfflinePlaylistsUseCase;
import de.elletec.plus.functionality.music.offline.GetPlaylistOfflineStateUseCase;
import de.elletec.plus.functionality.player.deezerauth.CheckMusicUserGeoPermissionsUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate;

/**
 * Both metadata annotations are empty, so no dependency carries a qualifier and the view model is
 * unscoped, and every get returns a new view model.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FavoritesMusicLibraryViewModel_Factory {
  /**
   * There is one provider for each injected constructor parameter, in the constructor's order.
   * This field holds the plain GetOwnedPlaylistsUseCase, while the discover factory holds the
   * batch variant under the same field name.
   */
  private Provider<GetOwnedPlaylistsUseCase> getOwnedPlaylistsUseCaseProvider;

  private Provider<GetFavoriteTracksPlaylistUseCase> getFavoriteTracksPlaylistUseCaseProvider;

  private Provider<GetFavoriteAlbumsUseCase> getFavoriteAlbumsUseCaseProvider;

  private Provider<GetFavoriteArtistsUseCase> getFavoriteArtistsUseCaseProvider;

  private Provider<GetFavoritePlaylistsUseCase> getFavoritePlaylistsUseCaseProvider;

  private Provider<GetAllOfflineAlbumsUseCase> getAllOfflineAlbumsUseCaseProvider;

  private Provider<GetAllOfflinePlaylistsUseCase> getAllOfflinePlaylistsUseCaseProvider;

  private Provider<GetAlbumOfflineStateUseCase> getAlbumOfflineStateUseCaseProvider;

  private Provider<GetPlaylistOfflineStateUseCase> getPlaylistOfflineStateUseCaseProvider;

  private Provider<MusicAuthDelegate> musicAuthDelegateProvider;

  /**
   * The field is named trackableTeaserEventListenerProvider, but its type,
   * OnTrackableTeaserEventListener, is the same as onTrackableTeaserEventListenerProvider in the
   * discover factory.
   */
  private Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider;

  private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private Provider<CheckMusicUserGeoPermissionsUseCase> checkMusicUserGeoPermissionsUseCaseProvider;

  private Provider<GetMusicImagePathUseCase> getMusicImagePathUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<GetTuneMyMusicUseCase> getTuneMyMusicUseCaseProvider;

  private Provider<PrepareFirstLevelFavoritesUseCase> prepareFirstLevelFavoritesUseCaseProvider;

  private Provider<SyncMusicWidgetDataUseCase> syncMusicWidgetDataUseCaseProvider;

  /**
   * The argument order must match the FavoritesMusicLibraryViewModel constructor: the assisted
   * argument first, then the injected ones.
   */
  public static FavoritesMusicLibraryViewModel newInstance(boolean isTvDevice,
      GetOwnedPlaylistsUseCase getOwnedPlaylistsUseCase,
      GetFavoriteTracksPlaylistUseCase getFavoriteTracksPlaylistUseCase,
      GetFavoriteAlbumsUseCase getFavoriteAlbumsUseCase,
      GetFavoriteArtistsUseCase getFavoriteArtistsUseCase,
      GetFavoritePlaylistsUseCase getFavoritePlaylistsUseCase,
      GetAllOfflineAlbumsUseCase getAllOfflineAlbumsUseCase,
      GetAllOfflinePlaylistsUseCase getAllOfflinePlaylistsUseCase,
      GetAlbumOfflineStateUseCase getAlbumOfflineStateUseCase,
      GetPlaylistOfflineStateUseCase getPlaylistOfflineStateUseCase,
      MusicAuthDelegate musicAuthDelegate,
      OnTrackableTeaserEventListener trackableTeaserEventListener,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      CheckMusicUserGeoPermissionsUseCase checkMusicUserGeoPermissionsUseCase,
      GetMusicImagePathUseCase getMusicImagePathUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      GetTuneMyMusicUseCase getTuneMyMusicUseCase,
      PrepareFirstLevelFavoritesUseCase prepareFirstLevelFavoritesUseCase,
      SyncMusicWidgetDataUseCase syncMusicWidgetDataUseCase) {
    // All twenty parameters have distinct types, so an argument moved out of place fails to
    // compile instead of reaching the wrong constructor parameter.
    return new FavoritesMusicLibraryViewModel(isTvDevice, getOwnedPlaylistsUseCase, getFavoriteTracksPlaylistUseCase, getFavoriteAlbumsUseCase, getFavoriteArtistsUseCase, getFavoritePlaylistsUseCase, getAllOfflineAlbumsUseCase, getAllOfflinePlaylistsUseCase, getAlbumOfflineStateUseCase, getPlaylistOfflineStateUseCase, musicAuthDelegate, trackableTeaserEventListener, getFeatureToggleUseCase, checkMusicUserGeoPermissionsUseCase, getMusicImagePathUseCase, connectivityStateUseCase, trackAnalyticsEventUseCase, getTuneMyMusicUseCase, prepareFirstLevelFavoritesUseCase, syncMusicWidgetDataUseCase);
  }

  /**
   * isTvDevice is the only value the caller supplies, and it goes straight through as the first
   * argument.
   */
  public FavoritesMusicLibraryViewModel get(boolean isTvDevice) {
    // Each of the nineteen providers is read once per call, left to right in the constructor's
    // order, so every new view model receives freshly resolved values whose sharing depends on the
    // providers' own scopes.
    return newInstance(isTvDevice, getOwnedPlaylistsUseCaseProvider.get(), getFavoriteTracksPlaylistUseCaseProvider.get(), getFavoriteAlbumsUseCaseProvider.get(), getFavoriteArtistsUseCaseProvider.get(), getFavoritePlaylistsUseCaseProvider.get(), getAllOfflineAlbumsUseCaseProvider.get(), getAllOfflinePlaylistsUseCaseProvider.get(), getAlbumOfflineStateUseCaseProvider.get(), getPlaylistOfflineStateUseCaseProvider.get(), musicAuthDelegateProvider.get(), trackableTeaserEventListenerProvider.get(), getFeatureToggleUseCaseProvider.get(), checkMusicUserGeoPermissionsUseCaseProvider.get(), getMusicImagePathUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), getTuneMyMusicUseCaseProvider.get(), prepareFirstLevelFavoritesUseCaseProvider.get(), syncMusicWidgetDataUseCaseProvider.get());
  }
}
