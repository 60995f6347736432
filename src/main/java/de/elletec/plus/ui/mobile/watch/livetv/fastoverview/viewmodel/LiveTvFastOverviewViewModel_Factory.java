/*
 * Builds the fast overview view model from seven dependencies, each held behind a provider. get
 * pulls a value from every provider and passes all seven to newInstance, which calls the
 * constructor in a fixed parameter order. Because the view model takes no caller-supplied value,
 * this class implements the plain provider interface, so the graph can create it without help.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.watch.livetv.GetFastOverviewUseCase;
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase;
import de.elletec.plus.functionality.watch.livetv.GetLivestreamAccessToFreeTvPermissionUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

import kotlinx.datetime.Clock;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LiveTvFastOverviewViewModel_Factory implements Factory<LiveTvFastOverviewViewModel> {
    private Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider;
    private Provider<Clock> clockProvider;
    private Provider<FullScreenContentErrorHandler> errorHandlerProvider;
    private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;
    private Provider<GetLiveTvFastFeatureAvailabilityUseCase> featureAvailabilityUseCaseProvider;
    private Provider<GetFastOverviewUseCase> fastOverviewUseCaseProvider;
    private Provider<GetLivestreamAccessToFreeTvPermissionUseCase> freeTvPermissionUseCaseProvider;

    /**
     * The constructor's parameter order is the order get passes values to newInstance. The field
     * declarations are sorted differently, which has no effect because each field is assigned by
     * name.
     */
    public LiveTvFastOverviewViewModel_Factory(Provider<GetFastOverviewUseCase> fastOverviewUseCaseProvider, Provider<SendErrorLogUseCase> errorLogUseCaseProvider, Provider<GetLivestreamAccessToFreeTvPermissionUseCase> freeTvPermissionUseCaseProvider, Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider, Provider<FullScreenContentErrorHandler> errorHandlerProvider, Provider<GetLiveTvFastFeatureAvailabilityUseCase> featureAvailabilityUseCaseProvider, Provider<Clock> clockProvider) {
        this.fastOverviewUseCaseProvider = fastOverviewUseCaseProvider;
        this.errorLogUseCaseProvider = errorLogUseCaseProvider;
        this.freeTvPermissionUseCaseProvider = freeTvPermissionUseCaseProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.featureAvailabilityUseCaseProvider = featureAvailabilityUseCaseProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static, so the view model can be built without a factory instance. The arguments go to the
     * constructor unchanged and in the same order.
     */
    public static LiveTvFastOverviewViewModel newInstance(GetFastOverviewUseCase getFastOverviewUseCase, SendErrorLogUseCase sendErrorLogUseCase, GetLivestreamAccessToFreeTvPermissionUseCase getLivestreamAccessToFreeTvPermissionUseCase, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, FullScreenContentErrorHandler fullScreenContentErrorHandler, GetLiveTvFastFeatureAvailabilityUseCase getLiveTvFastFeatureAvailabilityUseCase, Clock clock) {
        return new LiveTvFastOverviewViewModel(getFastOverviewUseCase, sendErrorLogUseCase, getLivestreamAccessToFreeTvPermissionUseCase, trackAnalyticsEventUseCase, fullScreenContentErrorHandler, getLiveTvFastFeatureAvailabilityUseCase, clock);
    }

    @Override
    public LiveTvFastOverviewViewModel get() {
        // Calls every provider's get() on each request, so each view model receives whatever each
        // binding's scope yields: a shared instance or a fresh one.
        return newInstance(this.fastOverviewUseCaseProvider.get(), this.errorLogUseCaseProvider.get(), this.freeTvPermissionUseCaseProvider.get(), this.analyticsUseCaseProvider.get(), this.errorHandlerProvider.get(), this.featureAvailabilityUseCaseProvider.get(), this.clockProvider.get());
    }
}
