/*
 * Creates OverviewViewModel for a given WatchOverviewType by pairing seven injected dependency
 * providers with the type passed at call time. create and the constructor only store providers;
 * get resolves each provider and hands the results, with the type, to newInstance, which calls the
 * view model constructor. One factory therefore serves every overview type.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.watchvod.discover.overview.GetWatchOverviewPagedUseCase;
import de.elletec.plus.functionality.watch.watchvod.discover.overview.GetWatchOverviewRowsUseCase;
import de.elletec.plus.functionality.watch.watchvod.discover.overview.ShouldUseGenresFiltersUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewViewModel_Factory {
    /**
     * Fields are written only by the constructor and read only by get; their declaration order is
     * unrelated to the argument order.
     */
    private Provider<TrackAnalyticsEventUseCase> analyticsEventUseCaseProvider;
    private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;
    /**
     * Holds FullScreenContentErrorHandler, the seventh argument to newInstance.
     */
    private Provider<FullScreenContentErrorHandler> errorsUseCaseProvider;
    private Provider<ShouldUseGenresFiltersUseCase> genresFiltersUseCaseProvider;
    private Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider;
    private Provider<GetWatchOverviewPagedUseCase> watchOverviewPagedUseCaseProvider;
    private Provider<GetWatchOverviewRowsUseCase> watchOverviewRowsUseCaseProvider;

    /**
     * Parameter order matches create and the order in which get resolves the providers. None is
     * null-checked, so a missing provider fails later, inside get.
     */
    public OverviewViewModel_Factory(Provider<GetWatchOverviewRowsUseCase> watchOverviewRowsUseCaseProvider, Provider<GetWatchOverviewPagedUseCase> watchOverviewPagedUseCaseProvider, Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider, Provider<ShouldUseGenresFiltersUseCase> genresFiltersUseCaseProvider, Provider<TrackAnalyticsEventUseCase> analyticsEventUseCaseProvider, Provider<FullScreenContentErrorHandler> errorsUseCaseProvider, Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
        this.watchOverviewRowsUseCaseProvider = watchOverviewRowsUseCaseProvider;
        this.watchOverviewPagedUseCaseProvider = watchOverviewPagedUseCaseProvider;
        this.teaserEventListenerProvider = teaserEventListenerProvider;
        this.genresFiltersUseCaseProvider = genresFiltersUseCaseProvider;
        this.analyticsEventUseCaseProvider = analyticsEventUseCaseProvider;
        this.errorsUseCaseProvider = errorsUseCaseProvider;
        this.errorLogUseCaseProvider = errorLogUseCaseProvider;
    }

    /**
     * Resolves the seven providers left to right on every call and places watchOverviewType fifth.
     * For example, get(type) calls the rows, paged, teaser listener and genres filter providers,
     * inserts type, then calls the analytics, error handler and error log providers. If a provider
     * throws, the rest are skipped and no view model results.
     */
    public OverviewViewModel get(WatchOverviewType watchOverviewType) {
        return newInstance(this.watchOverviewRowsUseCaseProvider.get(), this.watchOverviewPagedUseCaseProvider.get(), this.teaserEventListenerProvider.get(), this.genresFiltersUseCaseProvider.get(), watchOverviewType, this.analyticsEventUseCaseProvider.get(), this.errorsUseCaseProvider.get(), this.errorLogUseCaseProvider.get());
    }

    /**
     * Static alternative to the constructor with the same parameter order; it adds no checks or
     * caching.
     */
    public static OverviewViewModel_Factory create(Provider<GetWatchOverviewRowsUseCase> watchOverviewRowsUseCaseProvider, Provider<GetWatchOverviewPagedUseCase> watchOverviewPagedUseCaseProvider, Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider, Provider<ShouldUseGenresFiltersUseCase> genresFiltersUseCaseProvider, Provider<TrackAnalyticsEventUseCase> analyticsEventUseCaseProvider, Provider<FullScreenContentErrorHandler> errorsUseCaseProvider, Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
        return new OverviewViewModel_Factory(watchOverviewRowsUseCaseProvider, watchOverviewPagedUseCaseProvider, teaserEventListenerProvider, genresFiltersUseCaseProvider, analyticsEventUseCaseProvider, errorsUseCaseProvider, errorLogUseCaseProvider);
    }

    /**
     * Builds the view model from values already in hand, skipping all providers; the argument
     * order must stay in step with both get and the OverviewViewModel constructor.
     */
    public static OverviewViewModel newInstance(GetWatchOverviewRowsUseCase getWatchOverviewRowsUseCase, GetWatchOverviewPagedUseCase getWatchOverviewPagedUseCase, OnTrackableTeaserEventListener onTrackableTeaserEventListener, ShouldUseGenresFiltersUseCase shouldUseGenresFiltersUseCase, WatchOverviewType watchOverviewType, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, FullScreenContentErrorHandler fullScreenContentErrorHandler, SendErrorLogUseCase sendErrorLogUseCase) {
        OverviewViewModel overviewViewModel = new OverviewViewModel(getWatchOverviewRowsUseCase, getWatchOverviewPagedUseCase, onTrackableTeaserEventListener, shouldUseGenresFiltersUseCase, watchOverviewType, trackAnalyticsEventUseCase, fullScreenContentErrorHandler, sendErrorLogUseCase);
        return overviewViewModel;
    }
}
