/*
 * Builds FormatDetailsViewModel instances from one caller-supplied Data value plus 28 injected
 * dependencies. Dagger fills the constructor with one provider per dependency. get(data) resolves
 * every provider and passes the results, together with data, to newInstance. newInstance calls the
 * view model constructor with the same 29 arguments in the same order. The class keeps no state
 * beyond the providers, and each get call constructs a new view model.
 */
package de.elletec.plus.ui.mobile.formatdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetEpisodeRrnUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetFormatRrnUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetSeasonIdUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetVideoRecommendationsUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CanDownloadMediaUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.StartVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetEpisodesWithMetadataUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatDetailsUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatEpisodesPageUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetMostRelevantFormatEpisodeUseCase;
import de.elletec.plus.functionality.watch.watchvod.multipurpose.GetDetailsPageEditorialMultipurposeUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormatDetailsViewModel_Factory {
  /**
   * Each of the 28 providers has a distinct type. A reordering mistake between the fields, get,
   * newInstance and the view model constructor therefore shows up as a compile error rather than
   * as a swapped dependency.
   */
  private final Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> mediaTierAccessUseCaseProvider;

  private final Provider<StartVideoDownloadUseCase> startVideoDownloadUseCaseProvider;

  private final Provider<GetEpisodesWithMetadataUseCase> episodesWithMetadataUseCaseProvider;

  private final Provider<GetFormatEpisodesPageUseCase> formatEpisodesPageUseCaseProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private final Provider<GetMediaProgressByParentUseCase> mediaProgressByParentUseCaseProvider;

  private final Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionUseCaseProvider;

  /**
   * Resolved like the use case providers, once per get call, and passed as the ninth dependency
   * after data.
   */
  private final Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<GetFormatDetailsUseCase> formatDetailsUseCaseProvider;

  private final Provider<GetVideoRecommendationsUseCase> videoRecommendationsUseCaseProvider;

  private final Provider<GetMostRelevantFormatEpisodeUseCase> mostRelevantFormatEpisodeUseCaseProvider;

  private final Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider;

  private final Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider;

  private final Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private final Provider<CanDownloadMediaUseCase> canDownloadMediaUseCaseProvider;

  private final Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider;

  private final Provider<SelectWatchPlayerNavigationTargetUseCase> selectWatchPlayerNavigationTargetUseCaseProvider;

  private final Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider;

  private final Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private final Provider<GetDetailsPageEditorialMultipurposeUseCase> detailsPageEditorialUseCaseProvider;

  private final Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  private final Provider<GetFormatRrnUseCase> formatRrnUseCaseProvider;

  private final Provider<GetEpisodeRrnUseCase> episodeRrnUseCaseProvider;

  private final Provider<GetSeasonIdUseCase> seasonIdUseCaseProvider;

  /**
   * Last provider, mapped to the final constructor parameter. Adding a dependency means extending
   * the field list, this constructor, get and newInstance together, in the same position.
   */
  private final Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider;

  /**
   * Stores the 28 providers without calling them, so building the factory creates no dependency.
   * The parameter order matches the fields and the get call.
   */
  public FormatDetailsViewModel_Factory(
      Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> mediaTierAccessUseCaseProvider,
      Provider<StartVideoDownloadUseCase> startVideoDownloadUseCaseProvider,
      Provider<GetEpisodesWithMetadataUseCase> episodesWithMetadataUseCaseProvider,
      Provider<GetFormatEpisodesPageUseCase> formatEpisodesPageUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetMediaProgressByParentUseCase> mediaProgressByParentUseCaseProvider,
      Provider<GetWatchAccessPermissionForContentDownloadUseCase> watchAccessPermissionUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetFormatDetailsUseCase> formatDetailsUseCaseProvider,
      Provider<GetVideoRecommendationsUseCase> videoRecommendationsUseCaseProvider,
      Provider<GetMostRelevantFormatEpisodeUseCase> mostRelevantFormatEpisodeUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> videoDownloadStateUseCaseProvider,
      Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<CanDownloadMediaUseCase> canDownloadMediaUseCaseProvider,
      Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider,
      Provider<SelectWatchPlayerNavigationTargetUseCase> selectWatchPlayerNavigationTargetUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetDetailsPageEditorialMultipurposeUseCase> detailsPageEditorialUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<GetFormatRrnUseCase> formatRrnUseCaseProvider,
      Provider<GetEpisodeRrnUseCase> episodeRrnUseCaseProvider,
      Provider<GetSeasonIdUseCase> seasonIdUseCaseProvider,
      Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider) {
    // Plain assignments with no null check. A null provider is only noticed when get calls it, as
    // a NullPointerException.
    this.playNavigationTargetUseCaseProvider = playNavigationTargetUseCaseProvider;
    this.mediaTierAccessUseCaseProvider = mediaTierAccessUseCaseProvider;
    this.startVideoDownloadUseCaseProvider = startVideoDownloadUseCaseProvider;
    this.episodesWithMetadataUseCaseProvider = episodesWithMetadataUseCaseProvider;
    this.formatEpisodesPageUseCaseProvider = formatEpisodesPageUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.mediaProgressByParentUseCaseProvider = mediaProgressByParentUseCaseProvider;
    this.watchAccessPermissionUseCaseProvider = watchAccessPermissionUseCaseProvider;
    this.trackableTeaserEventListenerProvider = trackableTeaserEventListenerProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.formatDetailsUseCaseProvider = formatDetailsUseCaseProvider;
    this.videoRecommendationsUseCaseProvider = videoRecommendationsUseCaseProvider;
    this.mostRelevantFormatEpisodeUseCaseProvider = mostRelevantFormatEpisodeUseCaseProvider;
    this.videoDownloadStateUseCaseProvider = videoDownloadStateUseCaseProvider;
    this.cancelVideoDownloadUseCaseProvider = cancelVideoDownloadUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.canDownloadMediaUseCaseProvider = canDownloadMediaUseCaseProvider;
    this.autoPlayEventsUseCaseProvider = autoPlayEventsUseCaseProvider;
    this.selectWatchPlayerNavigationTargetUseCaseProvider = selectWatchPlayerNavigationTargetUseCaseProvider;
    this.upsellDialogParamsHelperProvider = upsellDialogParamsHelperProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.detailsPageEditorialUseCaseProvider = detailsPageEditorialUseCaseProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.formatRrnUseCaseProvider = formatRrnUseCaseProvider;
    this.episodeRrnUseCaseProvider = episodeRrnUseCaseProvider;
    this.seasonIdUseCaseProvider = seasonIdUseCaseProvider;
    this.playerStartedEventsUseCaseProvider = playerStartedEventsUseCaseProvider;
  }

  /**
   * Resolves every provider left to right, since Java evaluates arguments in order, then delegates
   * to newInstance. Each call asks every provider again. Whether a dependency is new or shared
   * across view models depends on how its binding is scoped, not on this class. If any provider
   * throws, no view model is built and the providers after it are not called.
   */
  public FormatDetailsViewModel get(FormatDetailsViewModel.Factory.Data data) {
    // Example: with data D, the first argument after D comes from
    // playNavigationTargetUseCaseProvider and the last from playerStartedEventsUseCaseProvider.
    // That gives 1 + 28 = 29 arguments.
    return newInstance(data, playNavigationTargetUseCaseProvider.get(), mediaTierAccessUseCaseProvider.get(), startVideoDownloadUseCaseProvider.get(), episodesWithMetadataUseCaseProvider.get(), formatEpisodesPageUseCaseProvider.get(), authStateUseCaseProvider.get(), mediaProgressByParentUseCaseProvider.get(), watchAccessPermissionUseCaseProvider.get(), trackableTeaserEventListenerProvider.get(), trackAnalyticsEventUseCaseProvider.get(), formatDetailsUseCaseProvider.get(), videoRecommendationsUseCaseProvider.get(), mostRelevantFormatEpisodeUseCaseProvider.get(), videoDownloadStateUseCaseProvider.get(), cancelVideoDownloadUseCaseProvider.get(), featureToggleUseCaseProvider.get(), canDownloadMediaUseCaseProvider.get(), autoPlayEventsUseCaseProvider.get(), selectWatchPlayerNavigationTargetUseCaseProvider.get(), upsellDialogParamsHelperProvider.get(), connectivityStateUseCaseProvider.get(), sendErrorLogUseCaseProvider.get(), detailsPageEditorialUseCaseProvider.get(), fullScreenContentErrorHandlerProvider.get(), formatRrnUseCaseProvider.get(), episodeRrnUseCaseProvider.get(), seasonIdUseCaseProvider.get(), playerStartedEventsUseCaseProvider.get());
  }

  /**
   * Static, so code that already holds resolved values can build the view model without a factory
   * instance or any providers. It adds no checks of its own.
   */
  public static FormatDetailsViewModel newInstance(FormatDetailsViewModel.Factory.Data data,
      GetPlayNavigationTargetMobileUseCase playNavigationTargetUseCase,
      HasAccessToMediaTierUseCase mediaTierAccessUseCase,
      StartVideoDownloadUseCase startVideoDownloadUseCase,
      GetEpisodesWithMetadataUseCase episodesWithMetadataUseCase,
      GetFormatEpisodesPageUseCase formatEpisodesPageUseCase, GetAuthStateUseCase authStateUseCase,
      GetMediaProgressByParentUseCase mediaProgressByParentUseCase,
      GetWatchAccessPermissionForContentDownloadUseCase watchAccessPermissionUseCase,
      OnTrackableTeaserEventListener trackableTeaserEventListener,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      GetFormatDetailsUseCase formatDetailsUseCase,
      GetVideoRecommendationsUseCase videoRecommendationsUseCase,
      GetMostRelevantFormatEpisodeUseCase mostRelevantFormatEpisodeUseCase,
      GetVideoDownloadStateUseCase videoDownloadStateUseCase,
      CancelVideoDownloadUseCase cancelVideoDownloadUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      CanDownloadMediaUseCase canDownloadMediaUseCase, AutoPlayEventsUseCase autoPlayEventsUseCase,
      SelectWatchPlayerNavigationTargetUseCase selectWatchPlayerNavigationTargetUseCase,
      UpsellDialogParamsHelperWatch upsellDialogParamsHelper,
      GetConnectivityStateUseCase connectivityStateUseCase,
      SendErrorLogUseCase sendErrorLogUseCase,
      GetDetailsPageEditorialMultipurposeUseCase detailsPageEditorialUseCase,
      FullScreenContentErrorHandler fullScreenContentErrorHandler,
      GetFormatRrnUseCase formatRrnUseCase, GetEpisodeRrnUseCase episodeRrnUseCase,
      GetSeasonIdUseCase seasonIdUseCase, PlayerStartedEventsUseCase playerStartedEventsUseCase) {
    // Passes data first and the 28 dependencies in declaration order. Null arguments reach the
    // view model constructor unchanged.
    return new FormatDetailsViewModel(data, playNavigationTargetUseCase, mediaTierAccessUseCase, startVideoDownloadUseCase, episodesWithMetadataUseCase, formatEpisodesPageUseCase, authStateUseCase, mediaProgressByParentUseCase, watchAccessPermissionUseCase, trackableTeaserEventListener, trackAnalyticsEventUseCase, formatDetailsUseCase, videoRecommendationsUseCase, mostRelevantFormatEpisodeUseCase, videoDownloadStateUseCase, cancelVideoDownloadUseCase, featureToggleUseCase, canDownloadMediaUseCase, autoPlayEventsUseCase, selectWatchPlayerNavigationTargetUseCase, upsellDialogParamsHelper, connectivityStateUseCase, sendErrorLogUseCase, detailsPageEditorialUseCase, fullScreenContentErrorHandler, formatRrnUseCase, episodeRrnUseCase, seasonIdUseCase, playerStartedEventsUseCase);
  }
}
