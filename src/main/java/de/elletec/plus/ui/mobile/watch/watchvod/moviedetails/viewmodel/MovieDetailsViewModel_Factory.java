/*
 * Builds MovieDetailsViewModel instances for a given movie id by combining twenty-one dependency
 * providers with the id supplied at call time. The constructor stores the providers, get(movieId)
 * pulls one value from each provider and forwards everything to newInstance, and newInstance calls
 * the view model constructor directly. Because the id only arrives in get, one factory object
 * serves every movie, while each provider decides whether its dependency is shared or fresh per
 * call.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetMovieRrnUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetVideoRecommendationsUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CanDownloadMediaUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.downloads.StartVideoDownloadUseCase;
import de.elletec.plus.functionality.watch.watchvod.moviedetails.GetMovieDetailsUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MovieDetailsViewModel_Factory {
    /**
     * Fields are written only by the constructor and read only by get. Their declaration order
     * does not match the constructor or newInstance order; only the argument lists define how
     * values line up.
     */
    private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;
    private Provider<GetAuthStateUseCase> authStateUseCaseProvider;
    private Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider;
    private Provider<CanDownloadMediaUseCase> canDownloadMediaUseCaseProvider;
    /**
     * Supplies the TrackAnalyticsEventUseCase that newInstance receives as its eleventh argument.
     */
    private Provider<TrackAnalyticsEventUseCase> crashlyticsUseCaseProvider;
    private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;
    /**
     * Holds the FullScreenContentErrorHandler passed as the twentieth argument to newInstance.
     */
    private Provider<FullScreenContentErrorHandler> errorsUseCaseProvider;
    private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;
    private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;
    private Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider;
    private Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetUseCaseProvider;
    private Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider;
    /**
     * Holds GetWatchAccessPermissionForContentDownloadUseCase, the sixth argument.
     */
    private Provider<GetWatchAccessPermissionForContentDownloadUseCase> getWatchAccessPermissionUseCaseProvider;
    /**
     * Supplies newInstance's first argument, GetMovieDetailsUseCase.
     */
    private Provider<GetMovieDetailsUseCase> movieDetailsUseCaseProvider;
    /**
     * Supplies GetMovieRrnUseCase, the last of the twenty-two arguments.
     */
    private Provider<GetMovieRrnUseCase> movieRrnUseCaseProvider;
    /**
     * Supplies the OnTrackableTeaserEventListener placed fourteenth, directly before the movie id.
     */
    private Provider<OnTrackableTeaserEventListener> onWatchEventsListenerProvider;
    private Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider;
    private Provider<SelectWatchPlayerNavigationTargetUseCase> selectWatchPlayerNavigationTargetUseCaseProvider;
    private Provider<StartVideoDownloadUseCase> startVideoDownloadUseCaseProvider;
    /**
     * Supplies GetVideoRecommendationsUseCase, placed fourth after the media tier access check.
     */
    private Provider<GetVideoRecommendationsUseCase> videoRecommendationsUseCaseProvider;
    /**
     * Supplies UpsellDialogParamsHelperWatch, placed seventeenth, after the watch player
     * navigation selector.
     */
    private Provider<UpsellDialogParamsHelperWatch> watchOnDemandUpsellDialogParamsHelperProvider;

    /**
     * Takes the providers in the same order that newInstance takes the resolved values, minus the
     * movie id, so a caller wiring this by position must follow this list rather than the field
     * list. No provider is checked for null here; a null one fails only when get calls it.
     */
    public MovieDetailsViewModel_Factory(Provider<GetMovieDetailsUseCase> movieDetailsUseCaseProvider, Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider, Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider, Provider<GetVideoRecommendationsUseCase> videoRecommendationsUseCaseProvider, Provider<GetAuthStateUseCase> authStateUseCaseProvider, Provider<GetWatchAccessPermissionForContentDownloadUseCase> getWatchAccessPermissionUseCaseProvider, Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider, Provider<StartVideoDownloadUseCase> startVideoDownloadUseCaseProvider, Provider<CancelVideoDownloadUseCase> cancelVideoDownloadUseCaseProvider, Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider, Provider<TrackAnalyticsEventUseCase> crashlyticsUseCaseProvider, Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetUseCaseProvider, Provider<CanDownloadMediaUseCase> canDownloadMediaUseCaseProvider, Provider<OnTrackableTeaserEventListener> onWatchEventsListenerProvider, Provider<SelectWatchPlayerNavigationTargetUseCase> selectWatchPlayerNavigationTargetUseCaseProvider, Provider<UpsellDialogParamsHelperWatch> watchOnDemandUpsellDialogParamsHelperProvider, Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider, Provider<SendErrorLogUseCase> errorLogUseCaseProvider, Provider<FullScreenContentErrorHandler> errorsUseCaseProvider, Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider, Provider<GetMovieRrnUseCase> movieRrnUseCaseProvider) {
        // Each assignment copies one argument into its field. The providers are kept rather than
        // resolved here, so nothing is looked up until get runs.
        this.movieDetailsUseCaseProvider = movieDetailsUseCaseProvider;
        this.getMediaProgressUseCaseProvider = getMediaProgressUseCaseProvider;
        this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
        this.videoRecommendationsUseCaseProvider = videoRecommendationsUseCaseProvider;
        this.authStateUseCaseProvider = authStateUseCaseProvider;
        this.getWatchAccessPermissionUseCaseProvider = getWatchAccessPermissionUseCaseProvider;
        this.getVideoDownloadStateUseCaseProvider = getVideoDownloadStateUseCaseProvider;
        this.startVideoDownloadUseCaseProvider = startVideoDownloadUseCaseProvider;
        this.cancelVideoDownloadUseCaseProvider = cancelVideoDownloadUseCaseProvider;
        this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
        this.crashlyticsUseCaseProvider = crashlyticsUseCaseProvider;
        this.getPlayNavigationTargetUseCaseProvider = getPlayNavigationTargetUseCaseProvider;
        this.canDownloadMediaUseCaseProvider = canDownloadMediaUseCaseProvider;
        this.onWatchEventsListenerProvider = onWatchEventsListenerProvider;
        this.selectWatchPlayerNavigationTargetUseCaseProvider = selectWatchPlayerNavigationTargetUseCaseProvider;
        this.watchOnDemandUpsellDialogParamsHelperProvider = watchOnDemandUpsellDialogParamsHelperProvider;
        this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
        this.errorLogUseCaseProvider = errorLogUseCaseProvider;
        this.errorsUseCaseProvider = errorsUseCaseProvider;
        this.playerStartedEventsUseCaseProvider = playerStartedEventsUseCaseProvider;
        this.movieRrnUseCaseProvider = movieRrnUseCaseProvider;
    }

    /**
     * Resolves each provider once per call, left to right in Java's argument evaluation order, and
     * inserts movieId as the fifteenth of twenty-two arguments. For example, get("m1") calls
     * movieDetailsUseCaseProvider.get() first and onWatchEventsListenerProvider.get() fourteenth,
     * places "m1" next, and finishes with movieRrnUseCaseProvider.get(). If any provider throws,
     * the ones after it are not called and no view model is built. The id is passed through
     * unchecked, so a null or empty id reaches the view model as given.
     */
    public MovieDetailsViewModel get(String movieId) {
        return newInstance(this.movieDetailsUseCaseProvider.get(), this.getMediaProgressUseCaseProvider.get(), this.hasAccessToMediaTierUseCaseProvider.get(), this.videoRecommendationsUseCaseProvider.get(), this.authStateUseCaseProvider.get(), this.getWatchAccessPermissionUseCaseProvider.get(), this.getVideoDownloadStateUseCaseProvider.get(), this.startVideoDownloadUseCaseProvider.get(), this.cancelVideoDownloadUseCaseProvider.get(), this.featureToggleUseCaseProvider.get(), this.crashlyticsUseCaseProvider.get(), this.getPlayNavigationTargetUseCaseProvider.get(), this.canDownloadMediaUseCaseProvider.get(), this.onWatchEventsListenerProvider.get(), movieId, this.selectWatchPlayerNavigationTargetUseCaseProvider.get(), this.watchOnDemandUpsellDialogParamsHelperProvider.get(), this.getConnectivityStateUseCaseProvider.get(), this.errorLogUseCaseProvider.get(), this.errorsUseCaseProvider.get(), this.playerStartedEventsUseCaseProvider.get(), this.movieRrnUseCaseProvider.get());
    }

    /**
     * Constructs the view model straight from already resolved values without touching any
     * provider, so callers that hold the dependencies themselves can skip the factory object. The
     * parameter order must stay in step with get, which relies on it by position, with movieId
     * between the teaser event listener and the watch player navigation selector.
     */
    public static MovieDetailsViewModel newInstance(GetMovieDetailsUseCase getMovieDetailsUseCase, GetMediaProgressUseCase getMediaProgressUseCase, HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, GetVideoRecommendationsUseCase getVideoRecommendationsUseCase, GetAuthStateUseCase getAuthStateUseCase, GetWatchAccessPermissionForContentDownloadUseCase getWatchAccessPermissionForContentDownloadUseCase, GetVideoDownloadStateUseCase getVideoDownloadStateUseCase, StartVideoDownloadUseCase startVideoDownloadUseCase, CancelVideoDownloadUseCase cancelVideoDownloadUseCase, GetFeatureToggleUseCase getFeatureToggleUseCase, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, GetPlayNavigationTargetMobileUseCase getPlayNavigationTargetMobileUseCase, CanDownloadMediaUseCase canDownloadMediaUseCase, OnTrackableTeaserEventListener onTrackableTeaserEventListener, String movieId, SelectWatchPlayerNavigationTargetUseCase selectWatchPlayerNavigationTargetUseCase, UpsellDialogParamsHelperWatch upsellDialogParamsHelperWatch, GetConnectivityStateUseCase getConnectivityStateUseCase, SendErrorLogUseCase sendErrorLogUseCase, FullScreenContentErrorHandler fullScreenContentErrorHandler, PlayerStartedEventsUseCase playerStartedEventsUseCase, GetMovieRrnUseCase getMovieRrnUseCase) {
        // Forwards every argument unchanged and in the same position; no null checks happen on
        // this path.
        return new MovieDetailsViewModel(getMovieDetailsUseCase, getMediaProgressUseCase, hasAccessToMediaTierUseCase, getVideoRecommendationsUseCase, getAuthStateUseCase, getWatchAccessPermissionForContentDownloadUseCase, getVideoDownloadStateUseCase, startVideoDownloadUseCase, cancelVideoDownloadUseCase, getFeatureToggleUseCase, trackAnalyticsEventUseCase, getPlayNavigationTargetMobileUseCase, canDownloadMediaUseCase, onTrackableTeaserEventListener, movieId, selectWatchPlayerNavigationTargetUseCase, upsellDialogParamsHelperWatch, getConnectivityStateUseCase, sendErrorLogUseCase, fullScreenContentErrorHandler, playerStartedEventsUseCase, getMovieRrnUseCase);
    }
}
