/*
 * Creates AudiobookDiscoverViewModelImpl from fourteen dependencies. create stores fourteen raw
 * providers, and get reads one value from each, casts it to its constructor type and passes all
 * fourteen to newInstance, which calls the constructor. Everything is positional, so field,
 * parameter and argument order must match across create, the constructor, get and newInstance. No
 * scope is recorded and nothing here keeps the view model, so each get call builds a new one.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobooksDiscoverFeedUseCase;
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookDiscoverViewModelImpl_Factory implements Factory<AudiobookDiscoverViewModelImpl> {
    /**
     * Raw providers, one per constructor argument; they are assigned only in the constructor, and
     * the casts in get fix the types they must yield.
     */
    private Provider discoverFeedUseCaseProvider;

    /**
     * Supplies the OnTrackableTeaserEventListener passed as the second constructor argument.
     */
    private Provider listenerProvider;

    private Provider analyticsUseCaseProvider;

    private Provider featureToggleUseCaseProvider;

    private Provider profilePermissionsUseCaseProvider;

    private Provider playabilityUseCaseProvider;

    private Provider startAudiobookUseCaseProvider;

    private Provider paginatedRowsUseCaseProvider;

    /**
     * Must yield a MutablePaginationData; each get takes a value from it, and whether that value
     * is shared with other objects depends on the provider, not on this class.
     */
    private Provider paginationDataProvider;

    private Provider shouldRefreshUseCaseProvider;

    private Provider errorLogUseCaseProvider;

    private Provider connectivityUseCaseProvider;

    /**
     * The SavedStateHandle is read from a provider like the other dependencies; this factory does
     * not build one.
     */
    private Provider savedStateHandleProvider;

    private Provider errorHandlerProvider;

    /**
     * Private; create is the only way to get an instance.
     */
    private AudiobookDiscoverViewModelImpl_Factory(Provider discoverFeedUseCaseProvider, Provider listenerProvider,
            Provider analyticsUseCaseProvider, Provider featureToggleUseCaseProvider,
            Provider profilePermissionsUseCaseProvider, Provider playabilityUseCaseProvider,
            Provider startAudiobookUseCaseProvider, Provider paginatedRowsUseCaseProvider,
            Provider paginationDataProvider, Provider shouldRefreshUseCaseProvider, Provider errorLogUseCaseProvider,
            Provider connectivityUseCaseProvider, Provider savedStateHandleProvider, Provider errorHandlerProvider) {
        // Each parameter goes to the field of the same name; because all of them are raw Provider,
        // a transposition here still compiles.
        this.discoverFeedUseCaseProvider = discoverFeedUseCaseProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
        this.profilePermissionsUseCaseProvider = profilePermissionsUseCaseProvider;
        this.playabilityUseCaseProvider = playabilityUseCaseProvider;
        this.startAudiobookUseCaseProvider = startAudiobookUseCaseProvider;
        this.paginatedRowsUseCaseProvider = paginatedRowsUseCaseProvider;
        this.paginationDataProvider = paginationDataProvider;
        this.shouldRefreshUseCaseProvider = shouldRefreshUseCaseProvider;
        this.errorLogUseCaseProvider = errorLogUseCaseProvider;
        this.connectivityUseCaseProvider = connectivityUseCaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Forwards its arguments unchanged. Swapping two of them, for example analyticsUseCaseProvider
     * and featureToggleUseCaseProvider, still compiles, but get then fails with ClassCastException
     * at the third cast, where a GetFeatureToggleUseCase is cast to TrackAnalyticsEventUseCase,
     * assuming the two types are unrelated.
     */
    public static AudiobookDiscoverViewModelImpl_Factory create(Provider discoverFeedUseCaseProvider,
            Provider listenerProvider, Provider analyticsUseCaseProvider, Provider featureToggleUseCaseProvider,
            Provider profilePermissionsUseCaseProvider, Provider playabilityUseCaseProvider,
            Provider startAudiobookUseCaseProvider, Provider paginatedRowsUseCaseProvider,
            Provider paginationDataProvider, Provider shouldRefreshUseCaseProvider, Provider errorLogUseCaseProvider,
            Provider connectivityUseCaseProvider, Provider savedStateHandleProvider, Provider errorHandlerProvider) {
        return new AudiobookDiscoverViewModelImpl_Factory(discoverFeedUseCaseProvider, listenerProvider, analyticsUseCaseProvider, featureToggleUseCaseProvider, profilePermissionsUseCaseProvider, playabilityUseCaseProvider, startAudiobookUseCaseProvider, paginatedRowsUseCaseProvider, paginationDataProvider, shouldRefreshUseCaseProvider, errorLogUseCaseProvider, connectivityUseCaseProvider, savedStateHandleProvider, errorHandlerProvider);
    }

    @Override
    public AudiobookDiscoverViewModelImpl get() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order,
        // discoverFeedUseCaseProvider first and errorHandlerProvider last; if any provider or cast
        // throws, the later providers are never asked and no view model is built.
        return newInstance((GetAudiobooksDiscoverFeedUseCase) discoverFeedUseCaseProvider.get(), (OnTrackableTeaserEventListener) listenerProvider.get(), (TrackAnalyticsEventUseCase) analyticsUseCaseProvider.get(), (GetFeatureToggleUseCase) featureToggleUseCaseProvider.get(), (GetAudiobooksProfilePermissionsUseCase) profilePermissionsUseCaseProvider.get(), (GetAudiobookPlayabilityUseCase) playabilityUseCaseProvider.get(), (StartAudiobookUseCase) startAudiobookUseCaseProvider.get(), (AccumulatePaginatedRowsUseCase) paginatedRowsUseCaseProvider.get(), (MutablePaginationData) paginationDataProvider.get(), (ShouldRefreshUseCase) shouldRefreshUseCaseProvider.get(), (SendErrorLogUseCase) errorLogUseCaseProvider.get(), (GetConnectivityStateUseCase) connectivityUseCaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (FullScreenContentErrorHandler) errorHandlerProvider.get());
    }

    /**
     * Static entry that takes already-resolved dependencies, so a caller holding them can build
     * the view model without any provider.
     */
    public static AudiobookDiscoverViewModelImpl newInstance(
            de.elletec.plus.interactor.usecases.audiobooks.GetAudiobooksDiscoverFeedUseCase discoverFeedUseCase,
            de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener listener,
            de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase analyticsUseCase,
            de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase featureToggleUseCase,
            de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase profilePermissionsUseCase,
            de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase playabilityUseCase,
            de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase startAudiobookUseCase,
            AccumulatePaginatedRowsUseCase paginatedRowsUseCase, MutablePaginationData paginationData,
            ShouldRefreshUseCase shouldRefreshUseCase, SendErrorLogUseCase errorLogUseCase,
            GetConnectivityStateUseCase connectivityUseCase, SavedStateHandle savedStateHandle,
            de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler errorHandler) {
        // Passes the fourteen values straight through in the same order; nothing is checked here,
        // so nulls reach the constructor as given.
        return new AudiobookDiscoverViewModelImpl(discoverFeedUseCase, listener, analyticsUseCase, featureToggleUseCase, profilePermissionsUseCase, playabilityUseCase, startAudiobookUseCase, paginatedRowsUseCase, paginationData, shouldRefreshUseCase, errorLogUseCase, connectivityUseCase, savedStateHandle, errorHandler);
    }
}
