/*
 * Builds LiveTvDetailsViewModel instances for the dependency graph. The factory keeps one provider
 * per constructor argument, twelve in all, and get draws a value from each provider before passing
 * them to newInstance, which calls the view model constructor. create is the static way to build
 * the factory itself, and newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.livetv.GetLiveTvCatchUpItemsUseCase;
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase;
import de.elletec.plus.functionality.watch.livetv.HasAccessToCatchUpItemUseCase;
import de.elletec.plus.functionality.watch.livetv.HasAccessToStationUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;
import de.elletec.plus.ui.mobile.watch.livetv.common.LiveTvPlaybackHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveTvDetailsViewModel_Factory implements Factory<LiveTvDetailsViewModel> {
    /**
     * Fields are declared in alphabetical order by type, while the constructor, create, get and
     * newInstance all use the view model constructor's order, so match dependencies by name, not
     * position, when adding or removing one.
     */
    private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;
    private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;
    private Provider<GetLiveTvCatchUpItemsUseCase> getLiveTvCatchUpItemsUseCaseProvider;
    private Provider<GetLiveTvStationsUseCase> getLiveTvStationsUseCaseProvider;
    private Provider<HasAccessToCatchUpItemUseCase> hasAccessToCatchUpItemUseCaseProvider;
    private Provider<HasAccessToStationUseCase> hasAccessToStationUseCaseProvider;
    private Provider<LiveTvPlaybackHelper> liveTvPlaybackHelperProvider;
    private Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;
    private Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;
    /**
     * Like every other field, this holds a provider rather than a value, so the handle a new view
     * model receives is whatever this provider returns at the moment get runs.
     */
    private Provider<SavedStateHandle> savedStateHandleProvider;
    private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;
    private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

    /**
     * Only stores the providers; nothing is resolved here, so building the factory creates no
     * dependency, and a provider that fails only fails later when get calls it.
     */
    public LiveTvDetailsViewModel_Factory(Provider<GetLiveTvStationsUseCase> getLiveTvStationsUseCaseProvider, Provider<GetLiveTvCatchUpItemsUseCase> getLiveTvCatchUpItemsUseCaseProvider, Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider, Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider, Provider<HasAccessToCatchUpItemUseCase> hasAccessToCatchUpItemUseCaseProvider, Provider<HasAccessToStationUseCase> hasAccessToStationUseCaseProvider, Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider, Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider, Provider<LiveTvPlaybackHelper> liveTvPlaybackHelperProvider, Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider) {
        this.getLiveTvStationsUseCaseProvider = getLiveTvStationsUseCaseProvider;
        this.getLiveTvCatchUpItemsUseCaseProvider = getLiveTvCatchUpItemsUseCaseProvider;
        this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
        this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
        this.hasAccessToCatchUpItemUseCaseProvider = hasAccessToCatchUpItemUseCaseProvider;
        this.hasAccessToStationUseCaseProvider = hasAccessToStationUseCaseProvider;
        this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
        this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
        this.liveTvPlaybackHelperProvider = liveTvPlaybackHelperProvider;
        this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    }

    public static LiveTvDetailsViewModel_Factory create(Provider<GetLiveTvStationsUseCase> getLiveTvStationsUseCaseProvider, Provider<GetLiveTvCatchUpItemsUseCase> getLiveTvCatchUpItemsUseCaseProvider, Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider, Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider, Provider<HasAccessToCatchUpItemUseCase> hasAccessToCatchUpItemUseCaseProvider, Provider<HasAccessToStationUseCase> hasAccessToStationUseCaseProvider, Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider, Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider, Provider<LiveTvPlaybackHelper> liveTvPlaybackHelperProvider, Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider) {
        // Forwards the twelve providers in exactly the order the constructor declares them.
        return new LiveTvDetailsViewModel_Factory(getLiveTvStationsUseCaseProvider, getLiveTvCatchUpItemsUseCaseProvider, getAuthStateUseCaseProvider, trackAnalyticsEventUseCaseProvider, hasAccessToCatchUpItemUseCaseProvider, hasAccessToStationUseCaseProvider, getFeatureToggleUseCaseProvider, sendErrorLogUseCaseProvider, savedStateHandleProvider, onTrackableTeaserEventListenerProvider, liveTvPlaybackHelperProvider, fullScreenContentErrorHandlerProvider);
    }

    @Override // javax.inject.Provider
    public LiveTvDetailsViewModel get() {
        // Each call asks every provider anew and returns a new view model; whether two view models
        // share a dependency depends on how that provider is bound. Providers are read left to
        // right, so if, for example, the stations provider throws, no view model is made and the
        // later providers are never asked.
        return newInstance(this.getLiveTvStationsUseCaseProvider.get(), this.getLiveTvCatchUpItemsUseCaseProvider.get(), this.getAuthStateUseCaseProvider.get(), this.trackAnalyticsEventUseCaseProvider.get(), this.hasAccessToCatchUpItemUseCaseProvider.get(), this.hasAccessToStationUseCaseProvider.get(), this.getFeatureToggleUseCaseProvider.get(), this.sendErrorLogUseCaseProvider.get(), this.savedStateHandleProvider.get(), this.onTrackableTeaserEventListenerProvider.get(), this.liveTvPlaybackHelperProvider.get(), this.fullScreenContentErrorHandlerProvider.get());
    }

    /**
     * Public and static, so the view model can be built from dependencies already in hand; each
     * argument is passed through unchanged in the same position.
     */
    public static LiveTvDetailsViewModel newInstance(GetLiveTvStationsUseCase getLiveTvStationsUseCase, GetLiveTvCatchUpItemsUseCase getLiveTvCatchUpItemsUseCase, GetAuthStateUseCase getAuthStateUseCase, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, HasAccessToCatchUpItemUseCase hasAccessToCatchUpItemUseCase, HasAccessToStationUseCase hasAccessToStationUseCase, GetFeatureToggleUseCase getFeatureToggleUseCase, SendErrorLogUseCase sendErrorLogUseCase, SavedStateHandle savedStateHandle, OnTrackableTeaserEventListener onTrackableTeaserEventListener, LiveTvPlaybackHelper liveTvPlaybackHelper, FullScreenContentErrorHandler fullScreenContentErrorHandler) {
        return new LiveTvDetailsViewModel(getLiveTvStationsUseCase, getLiveTvCatchUpItemsUseCase, getAuthStateUseCase, trackAnalyticsEventUseCase, hasAccessToCatchUpItemUseCase, hasAccessToStationUseCase, getFeatureToggleUseCase, sendErrorLogUseCase, savedStateHandle, onTrackableTeaserEventListener, liveTvPlaybackHelper, fullScreenContentErrorHandler);
    }
}
