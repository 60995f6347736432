/*
 * Dagger Factory that assembles a CastMediaPlayerImpl from twelve dependencies. These are a
 * logger, the cast connection controller, auth, profile and access-token use cases, analytics
 * tracking, advertising info, consent, two coroutine dispatchers and the expanded-controls
 * controller. The constructor only stores one provider per dependency. get() pulls a value from
 * each provider and forwards them to newInstance, the single place the constructor is called.
 * Although the metadata marks the type as Singleton, this class holds no instance, so every get()
 * builds a new player.
 */
package de.elletec.plus.functionality.player.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;
import de.elletec.plus.functionality.player.cast.abstractions.ExpandedControlsController;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"de.elletec.plus.utils.core.dispatchers.IoDispatcher", "de.elletec.plus.utils.core.dispatchers.MainDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastMediaPlayerImpl_Factory implements Factory<CastMediaPlayerImpl> {
  private final Provider<Logger> loggerProvider;

  // The player and the cast use cases in this package all receive a CastConnectionController.
  // CastModule_ProvideCastControllerFactory is one source that supplies
  // CastConnectionControllerImpl under that type.
  private final Provider<CastConnectionController> controllerProvider;

  private final Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<AdvertisingInfoRepository> advertisingInfoRepositoryProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  // This provider and secondDispatcherProvider share a type and are distinguished only by
  // position, here and in newInstance. The qualifier metadata names an IO and a main dispatcher,
  // so exchanging the two would compile yet pass each dispatcher where the other is expected.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineDispatcher> secondDispatcherProvider;

  private final Provider<ExpandedControlsController> expandedControlsControllerProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs. Each
  // parameter must land in the field of the same name, which the assignments below keep in order.
  public CastMediaPlayerImpl_Factory(Provider<Logger> loggerProvider,
      Provider<CastConnectionController> controllerProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<AdvertisingInfoRepository> advertisingInfoRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> secondDispatcherProvider,
      Provider<ExpandedControlsController> expandedControlsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.controllerProvider = controllerProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.getVerifiedAccessTokenUseCaseProvider = getVerifiedAccessTokenUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.advertisingInfoRepositoryProvider = advertisingInfoRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.secondDispatcherProvider = secondDispatcherProvider;
    this.expandedControlsControllerProvider = expandedControlsControllerProvider;
  }

  // Calls get() on all twelve providers each time this method runs, in argument order from left to
  // right. A provider that throws stops construction before the player exists.
  @Override
  public CastMediaPlayerImpl get() {
    return newInstance(loggerProvider.get(), controllerProvider.get(), getAuthStateUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), getVerifiedAccessTokenUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), advertisingInfoRepositoryProvider.get(), consentRepositoryProvider.get(), dispatcherProvider.get(), secondDispatcherProvider.get(), expandedControlsControllerProvider.get());
  }

  // Builds a player from ready values, without providers. The argument order mirrors the
  // CastMediaPlayerImpl constructor and must stay in step with it, since the two dispatchers
  // cannot be told apart by type.
  public static CastMediaPlayerImpl newInstance(Logger logger, CastConnectionController controller,
      GetAuthStateUseCase getAuthStateUseCase, IsUserLoggedInUseCase isUserLoggedInUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      GetVerifiedAccessTokenUseCase getVerifiedAccessTokenUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      AdvertisingInfoRepository advertisingInfoRepository, ConsentRepository consentRepository,
      CoroutineDispatcher dispatcher, CoroutineDispatcher secondDispatcher,
      ExpandedControlsController expandedControlsController) {
    return new CastMediaPlayerImpl(logger, controller, getAuthStateUseCase, isUserLoggedInUseCase, getSelectedProfileUseCase, getVerifiedAccessTokenUseCase, trackAnalyticsEventUseCase, advertisingInfoRepository, consentRepository, dispatcher, secondDispatcher, expandedControlsController);
  }
}
