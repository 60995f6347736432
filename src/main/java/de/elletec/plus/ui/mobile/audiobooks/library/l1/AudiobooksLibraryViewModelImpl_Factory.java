/*
 * Creates AudiobooksLibraryViewModelImpl for dependency injection. The constructor, or the static
 * create method that forwards to it, stores fourteen providers, one per view model dependency.
 * Each call to get() asks every provider for a value and passes the results to newInstance, which
 * calls the view model constructor with the same fourteen arguments in the same order. The scope
 * metadata names no scope, so the binding is unscoped and each get() yields a new view model.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.favorites.usecase.GetLatestFavoritedAudiobooksUseCase;
import de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobooksContinueListeningTeaserRowUseCase;
import de.elletec.plus.interactor.usecases.audiobooks.GetRedeemedAudiobookUseCase;
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase;
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobooksTeaserWidgetListMapper;
import de.elletec.plus.ui.mobile.audiobooks.library.common.GetAudiobooksDownloadedRowUseCase;
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobookDownloadedWidgetListFilter;

/**
 * Empty scope metadata means no cached instance; every request for the view model runs get()
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksLibraryViewModelImpl_Factory implements Factory<AudiobooksLibraryViewModelImpl> {
    /**
     * Each provider field is set once in the constructor and read only in get(); no other code in
     * this class assigns them.
     */
    private Provider<AudiobookDownloadedWidgetListFilter> filterProvider;

    private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

    private Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider;

    private Provider<GetLatestFavoritedAudiobooksUseCase> favoritedUseCaseProvider;

    /**
     * Supplies the use case for the continue-listening teaser row; the favorites and
     * downloaded-row providers around it feed the other library rows the view model receives.
     */
    private Provider<GetAudiobooksContinueListeningTeaserRowUseCase> continueListeningUseCaseProvider;

    private Provider<GetAudiobooksDownloadedRowUseCase> downloadedRowUseCaseProvider;

    private Provider<GetRedeemedAudiobookUseCase> redeemedUseCaseProvider;

    /**
     * Connectivity and playability use cases reach the view model as ordinary constructor
     * arguments, not through setters, so they exist from construction onward.
     */
    private Provider<GetConnectivityStateUseCase> connectivityUseCaseProvider;

    private Provider<GetAudiobookPlayabilityUseCase> playabilityUseCaseProvider;

    private Provider<StartAudiobookUseCase> startUseCaseProvider;

    private Provider<AudiobooksTeaserWidgetListMapper> mapperProvider;

    /**
     * Supplies the trackable teaser listener that is passed to the view model alongside the
     * analytics and error-log use cases.
     */
    private Provider<OnTrackableTeaserEventListener> listenerProvider;

    private Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider;

    private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;

    /**
     * Parameter order is the order newInstance and the view model constructor expect. All fourteen
     * types differ, so a swapped pair fails to compile, but adding a dependency means changing
     * this constructor, create, get and newInstance together.
     */
    public AudiobooksLibraryViewModelImpl_Factory(
            Provider<AudiobookDownloadedWidgetListFilter> filterProvider,
            Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
            Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider,
            Provider<GetLatestFavoritedAudiobooksUseCase> favoritedUseCaseProvider,
            Provider<GetAudiobooksContinueListeningTeaserRowUseCase> continueListeningUseCaseProvider,
            Provider<GetAudiobooksDownloadedRowUseCase> downloadedRowUseCaseProvider,
            Provider<GetRedeemedAudiobookUseCase> redeemedUseCaseProvider,
            Provider<GetConnectivityStateUseCase> connectivityUseCaseProvider,
            Provider<GetAudiobookPlayabilityUseCase> playabilityUseCaseProvider,
            Provider<StartAudiobookUseCase> startUseCaseProvider,
            Provider<AudiobooksTeaserWidgetListMapper> mapperProvider,
            Provider<OnTrackableTeaserEventListener> listenerProvider,
            Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider,
            Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
        // Plain assignments with no null checks: a null provider is stored as given and only fails
        // with a NullPointerException once get() calls it.
        this.filterProvider = filterProvider;
        this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
        this.permissionsUseCaseProvider = permissionsUseCaseProvider;
        this.favoritedUseCaseProvider = favoritedUseCaseProvider;
        this.continueListeningUseCaseProvider = continueListeningUseCaseProvider;
        this.downloadedRowUseCaseProvider = downloadedRowUseCaseProvider;
        this.redeemedUseCaseProvider = redeemedUseCaseProvider;
        this.connectivityUseCaseProvider = connectivityUseCaseProvider;
        this.playabilityUseCaseProvider = playabilityUseCaseProvider;
        this.startUseCaseProvider = startUseCaseProvider;
        this.mapperProvider = mapperProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.errorLogUseCaseProvider = errorLogUseCaseProvider;
    }

    /**
     * Calls every provider on each invocation, so whether a dependency is shared or new depends on
     * how that provider is bound, not on this factory.
     */
    @Override
    public AudiobooksLibraryViewModelImpl get() {
        // Arguments are evaluated left to right, so providers are asked in declaration order; if
        // one throws, the providers after it are not called and no view model is built.
        return newInstance(filterProvider.get(), featureToggleUseCaseProvider.get(), permissionsUseCaseProvider.get(), favoritedUseCaseProvider.get(), continueListeningUseCaseProvider.get(), downloadedRowUseCaseProvider.get(), redeemedUseCaseProvider.get(), connectivityUseCaseProvider.get(), playabilityUseCaseProvider.get(), startUseCaseProvider.get(), mapperProvider.get(), listenerProvider.get(), analyticsUseCaseProvider.get(), errorLogUseCaseProvider.get());
    }

    /**
     * Static entry point that only forwards to the constructor and adds no checks of its own.
     */
    public static AudiobooksLibraryViewModelImpl_Factory create(
            Provider<AudiobookDownloadedWidgetListFilter> filterProvider,
            Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
            Provider<GetAudiobooksProfilePermissionsUseCase> permissionsUseCaseProvider,
            Provider<GetLatestFavoritedAudiobooksUseCase> favoritedUseCaseProvider,
            Provider<GetAudiobooksContinueListeningTeaserRowUseCase> continueListeningUseCaseProvider,
            Provider<GetAudiobooksDownloadedRowUseCase> downloadedRowUseCaseProvider,
            Provider<GetRedeemedAudiobookUseCase> redeemedUseCaseProvider,
            Provider<GetConnectivityStateUseCase> connectivityUseCaseProvider,
            Provider<GetAudiobookPlayabilityUseCase> playabilityUseCaseProvider,
            Provider<StartAudiobookUseCase> startUseCaseProvider,
            Provider<AudiobooksTeaserWidgetListMapper> mapperProvider,
            Provider<OnTrackableTeaserEventListener> listenerProvider,
            Provider<TrackAnalyticsEventUseCase> analyticsUseCaseProvider,
            Provider<SendErrorLogUseCase> errorLogUseCaseProvider) {
        // Same fourteen providers in the same order as the constructor's parameters.
        return new AudiobooksLibraryViewModelImpl_Factory(filterProvider, featureToggleUseCaseProvider, permissionsUseCaseProvider, favoritedUseCaseProvider, continueListeningUseCaseProvider, downloadedRowUseCaseProvider, redeemedUseCaseProvider, connectivityUseCaseProvider, playabilityUseCaseProvider, startUseCaseProvider, mapperProvider, listenerProvider, analyticsUseCaseProvider, errorLogUseCaseProvider);
    }

    /**
     * Builds a view model from dependencies already in hand, skipping the providers; get() also
     * funnels through here, so a change to the view model constructor needs editing in this call
     * and this signature.
     */
    public static AudiobooksLibraryViewModelImpl newInstance(
            AudiobookDownloadedWidgetListFilter filter, GetFeatureToggleUseCase featureToggleUseCase,
            GetAudiobooksProfilePermissionsUseCase permissionsUseCase,
            GetLatestFavoritedAudiobooksUseCase favoritedUseCase,
            GetAudiobooksContinueListeningTeaserRowUseCase continueListeningUseCase,
            GetAudiobooksDownloadedRowUseCase downloadedRowUseCase,
            GetRedeemedAudiobookUseCase redeemedUseCase,
            GetConnectivityStateUseCase connectivityUseCase,
            GetAudiobookPlayabilityUseCase playabilityUseCase,
            StartAudiobookUseCase startUseCase, AudiobooksTeaserWidgetListMapper mapper,
            OnTrackableTeaserEventListener listener, TrackAnalyticsEventUseCase analyticsUseCase,
            SendErrorLogUseCase errorLogUseCase) {
        // Argument order must match the AudiobooksLibraryViewModelImpl constructor exactly.
        return new AudiobooksLibraryViewModelImpl(filter, featureToggleUseCase, permissionsUseCase, favoritedUseCase, continueListeningUseCase, downloadedRowUseCase, redeemedUseCase, connectivityUseCase, playabilityUseCase, startUseCase, mapper, listener, analyticsUseCase, errorLogUseCase);
    }
}
