/*
 * Builds the fast details view model from a channel identifier given at call time plus five
 * dependencies taken from providers. create fetches a value from each provider and passes them,
 * together with the identifier, to newInstance, which calls the constructor in its parameter
 * order. Because the identifier comes from the caller and not from the graph, this class
 * implements no provider interface. Callers reach it through the assisted factory implementation.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.watch.livetv.GetFastChannelDetailsUseCase;
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase;
import de.elletec.plus.ui.mobile.watch.livetv.common.LiveTvPlaybackHelper;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LiveTvFastDetailsViewModel_Factory {
    private Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider;
    private Provider<GetFastChannelDetailsUseCase> fastChannelDetailsUseCaseProvider;
    private Provider<GetLiveTvFastFeatureAvailabilityUseCase> featureAvailabilityUseCaseProvider;
    private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;
    private Provider<LiveTvPlaybackHelper> playbackHelperProvider;

    /**
     * Parameter order here is not the field declaration order. Each value is assigned by name, so
     * only the order in which create later passes values matters.
     */
    public LiveTvFastDetailsViewModel_Factory(Provider<GetFastChannelDetailsUseCase> fastChannelDetailsUseCaseProvider, Provider<SendErrorLogUseCase> errorLogUseCaseProvider, Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider, Provider<LiveTvPlaybackHelper> playbackHelperProvider, Provider<GetLiveTvFastFeatureAvailabilityUseCase> featureAvailabilityUseCaseProvider) {
        this.fastChannelDetailsUseCaseProvider = fastChannelDetailsUseCaseProvider;
        this.errorLogUseCaseProvider = errorLogUseCaseProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.playbackHelperProvider = playbackHelperProvider;
        this.featureAvailabilityUseCaseProvider = featureAvailabilityUseCaseProvider;
    }

    /**
     * Static, so the constructor can be called without a factory instance. The argument order must
     * match the view model constructor exactly, with the identifier first.
     */
    public static LiveTvFastDetailsViewModel newInstance(String fastChannelRrn, GetFastChannelDetailsUseCase getFastChannelDetailsUseCase, SendErrorLogUseCase sendErrorLogUseCase, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, LiveTvPlaybackHelper liveTvPlaybackHelper, GetLiveTvFastFeatureAvailabilityUseCase getLiveTvFastFeatureAvailabilityUseCase) {
        return new LiveTvFastDetailsViewModel(fastChannelRrn, getFastChannelDetailsUseCase, sendErrorLogUseCase, trackAnalyticsEventUseCase, liveTvPlaybackHelper, getLiveTvFastFeatureAvailabilityUseCase);
    }

    public LiveTvFastDetailsViewModel create(String fastChannelRrn) {
        // Each provider's get() runs on every call, so whether two view models share a dependency
        // depends on that binding's scope, not on this factory.
        return newInstance(fastChannelRrn, this.fastChannelDetailsUseCaseProvider.get(), this.errorLogUseCaseProvider.get(), this.analyticsUseCaseProvider.get(), this.playbackHelperProvider.get(), this.featureAvailabilityUseCaseProvider.get());
    }
}
