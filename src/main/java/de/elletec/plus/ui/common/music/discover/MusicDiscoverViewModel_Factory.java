/*
 * Builds a MusicDiscoverViewModel from two values supplied by the caller, the universal link and
 * the TV-device flag, plus twenty dependencies held as providers. get takes one value from each
 * provider per call and hands all twenty-two to newInstance, which forwards them unchanged to the
 * view model's constructor. Because get needs the caller's two values, this class implements no
 * Factory interface and is used through get directly.
 */
package de.elletec.plus.ui.common.music.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase;
import de.elletec.plus.functionality.music.GetMusicDiscoverPageUseCase;
import de.elletec.plus.functionality.music.GetOwnedPlaylistsBatchUseCase;
import de.elletec.plus.functionality.music.GetRecentlyPlayedUseCase;
import de.elletec.plus.functionality.music.GetRecommendationsUseCase;
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistsUseCase;
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase;
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowMoodsTracksUseCase;
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowTracksUseCase;
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase;
import de.elletec.plus.functionality.music.usecase.flow.GetRtlDeezerFlowConfigsUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

/**
 * Both metadata annotations are empty, so no dependency is qualified and the view model has no
 * scope, and each get builds a new view model.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MusicDiscoverViewModel_Factory {
  /**
   * There is one provider for each injected constructor parameter, listed in the constructor's
   * order, and none of them is read until get runs.
   */
  private Provider<Environment> environmentProvider;

  private Provider<GetMusicDiscoverPageUseCase> getMusicDiscoverPageUseCaseProvider;

  private Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  /**
   * The type is the batch use case, but the field and its argument keep the name
   * getOwnedPlaylistsUseCase, whereas the favorites factory uses the plain
   * GetOwnedPlaylistsUseCase under that same name.
   */
  private Provider<GetOwnedPlaylistsBatchUseCase> getOwnedPlaylistsUseCaseProvider;

  private Provider<GetRecentlyPlayedUseCase> getRecentlyPlayedUseCaseProvider;

  private Provider<GetSmartTrackPlaylistsUseCase> getSmartTrackPlaylistsUseCaseProvider;

  private Provider<GetFlowMoodsUseCase> getFlowMoodsUseCaseProvider;

  private Provider<GetRtlDeezerFlowConfigsUseCase> getRtlDeezerFlowConfigsUseCaseProvider;

  private Provider<StartUserFlowTracksUseCase> startUserFlowTracksUseCaseProvider;

  private Provider<StartUserFlowMoodsTracksUseCase> startUserFlowMoodsTracksUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<GetTuneMyMusicUseCase> getTuneMyMusicUseCaseProvider;

  private Provider<MusicAuthDelegate> musicAuthDelegateProvider;

  private Provider<GetCurrentlyUsedMediaPlayerEngineUseCase> getCurrentlyUsedMediaPlayerEngineUseCaseProvider;

  private Provider<StartMusicRadioUseCase> startMusicRadioUseCaseProvider;

  private Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<GetDarkModeSettingUseCase> getDarkModeSettingUseCaseProvider;

  /**
   * The argument order must match the MusicDiscoverViewModel constructor: the two assisted
   * arguments first, then the injected ones.
   */
  public static MusicDiscoverViewModel newInstance(String universalLink, boolean isTvDevice,
      Environment environment, GetMusicDiscoverPageUseCase getMusicDiscoverPageUseCase,
      GetRecommendationsUseCase getRecommendationsUseCase,
      GetOwnedPlaylistsBatchUseCase getOwnedPlaylistsUseCase,
      GetRecentlyPlayedUseCase getRecentlyPlayedUseCase,
      GetSmartTrackPlaylistsUseCase getSmartTrackPlaylistsUseCase,
      GetFlowMoodsUseCase getFlowMoodsUseCase,
      GetRtlDeezerFlowConfigsUseCase getRtlDeezerFlowConfigsUseCase,
      StartUserFlowTracksUseCase startUserFlowTracksUseCase,
      StartUserFlowMoodsTracksUseCase startUserFlowMoodsTracksUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      GetConnectivityStateUseCase connectivityStateUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      GetTuneMyMusicUseCase getTuneMyMusicUseCase, MusicAuthDelegate musicAuthDelegate,
      GetCurrentlyUsedMediaPlayerEngineUseCase getCurrentlyUsedMediaPlayerEngineUseCase,
      StartMusicRadioUseCase startMusicRadioUseCase, BottomNavigationUtils bottomNavigationUtils,
      SendErrorLogUseCase sendErrorLogUseCase,
      GetDarkModeSettingUseCase getDarkModeSettingUseCase) {
    // Every one of the twenty-two parameters has a distinct type, String and boolean included, so
    // putting an argument in the wrong place fails to compile instead of silently filling the
    // wrong constructor parameter.
    return new MusicDiscoverViewModel(universalLink, isTvDevice, environment, getMusicDiscoverPageUseCase, getRecommendationsUseCase, getOwnedPlaylistsUseCase, getRecentlyPlayedUseCase, getSmartTrackPlaylistsUseCase, getFlowMoodsUseCase, getRtlDeezerFlowConfigsUseCase, startUserFlowTracksUseCase, startUserFlowMoodsTracksUseCase, onTrackableTeaserEventListener, connectivityStateUseCase, trackAnalyticsEventUseCase, getTuneMyMusicUseCase, musicAuthDelegate, getCurrentlyUsedMediaPlayerEngineUseCase, startMusicRadioUseCase, bottomNavigationUtils, sendErrorLogUseCase, getDarkModeSettingUseCase);
  }

  /**
   * universalLink and isTvDevice come straight from the caller and are not checked here, so a null
   * link reaches the view model unchanged.
   */
  public MusicDiscoverViewModel get(String universalLink, boolean isTvDevice) {
    // The providers are read left to right in the constructor's order, once per call. Two view
    // models built by two calls therefore each get whatever the providers return at that moment,
    // and whether that is the same object depends on each provider's own scope.
    return newInstance(universalLink, isTvDevice, environmentProvider.get(), getMusicDiscoverPageUseCaseProvider.get(), getRecommendationsUseCaseProvider.get(), getOwnedPlaylistsUseCaseProvider.get(), getRecentlyPlayedUseCaseProvider.get(), getSmartTrackPlaylistsUseCaseProvider.get(), getFlowMoodsUseCaseProvider.get(), getRtlDeezerFlowConfigsUseCaseProvider.get(), startUserFlowTracksUseCaseProvider.get(), startUserFlowMoodsTracksUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), connectivityStateUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), getTuneMyMusicUseCaseProvider.get(), musicAuthDelegateProvider.get(), getCurrentlyUsedMediaPlayerEngineUseCaseProvider.get(), startMusicRadioUseCaseProvider.get(), bottomNavigationUtilsProvider.get(), sendErrorLogUseCaseProvider.get(), getDarkModeSettingUseCaseProvider.get());
  }
}
