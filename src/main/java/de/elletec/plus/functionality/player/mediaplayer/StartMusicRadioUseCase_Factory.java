/*
 * Builds StartMusicRadioUseCase objects from seven providers: current media info, advertisement
 * start, feature toggles, connectivity state, playable start, advertising repository and cast
 * connection control. The providers come in through the public constructor or the static create
 * method and are stored in fields. They are resolved only when get() runs. Each get() call
 * resolves all seven and routes them through newInstance, which passes them by position to the use
 * case constructor.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;
import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartMusicRadioUseCase_Factory implements Factory<StartMusicRadioUseCase> {
  private Provider<GetCurrentPlayingMediaInfoUseCase> currentMediaInfoUseCaseProvider;

  /**
   * StartAdvertisementUseCase and StartPlayableUseCase also arrive through providers, so this
   * factory does not construct either of them itself.
   */
  private Provider<StartAdvertisementUseCase> advertisementUseCaseProvider;

  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<StartPlayableUseCase> playableUseCaseProvider;

  private Provider<AdvertisingRepository> advertisingRepositoryProvider;

  /**
   * Cast connection controller provider; the same controller type is also injected into
   * StartPlayableUseCase by that class's own factory.
   */
  private Provider<CastConnectionController> castControllerProvider;

  /**
   * Stores the seven providers without resolving any of them, so creating the factory creates none
   * of the dependencies.
   */
  public StartMusicRadioUseCase_Factory(
      Provider<GetCurrentPlayingMediaInfoUseCase> currentMediaInfoUseCaseProvider,
      Provider<StartAdvertisementUseCase> advertisementUseCaseProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<StartPlayableUseCase> playableUseCaseProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<CastConnectionController> castControllerProvider) {
    this.currentMediaInfoUseCaseProvider = currentMediaInfoUseCaseProvider;
    this.advertisementUseCaseProvider = advertisementUseCaseProvider;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.playableUseCaseProvider = playableUseCaseProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.castControllerProvider = castControllerProvider;
  }

  /**
   * Static wrapper around the constructor; it passes the providers through in the same order.
   */
  public static StartMusicRadioUseCase_Factory create(
      Provider<GetCurrentPlayingMediaInfoUseCase> currentMediaInfoUseCaseProvider,
      Provider<StartAdvertisementUseCase> advertisementUseCaseProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<StartPlayableUseCase> playableUseCaseProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<CastConnectionController> castControllerProvider) {
    return new StartMusicRadioUseCase_Factory(currentMediaInfoUseCaseProvider, advertisementUseCaseProvider, featureTogglesRepositoryProvider, connectivityStateUseCaseProvider, playableUseCaseProvider, advertisingRepositoryProvider, castControllerProvider);
  }

  @Override
  public StartMusicRadioUseCase get() {
    // Resolves every provider once per call, in field order, and passes the values by position;
    // because all seven parameter types differ, a misordered argument would fail to compile rather
    // than silently swap roles.
    return newInstance(currentMediaInfoUseCaseProvider.get(), advertisementUseCaseProvider.get(), featureTogglesRepositoryProvider.get(), connectivityStateUseCaseProvider.get(), playableUseCaseProvider.get(), advertisingRepositoryProvider.get(), castControllerProvider.get());
  }

  /**
   * Direct construction path for callers holding ready instances; it adds no logic beyond
   * forwarding the seven arguments to the use case constructor.
   */
  public static StartMusicRadioUseCase newInstance(
      GetCurrentPlayingMediaInfoUseCase currentMediaInfoUseCase,
      StartAdvertisementUseCase advertisementUseCase,
      FeatureTogglesRepository featureTogglesRepository,
      GetConnectivityStateUseCase connectivityStateUseCase,
      StartPlayableUseCase playableUseCase, AdvertisingRepository advertisingRepository,
      CastConnectionController castController) {
    return new StartMusicRadioUseCase(currentMediaInfoUseCase, advertisementUseCase, featureTogglesRepository, connectivityStateUseCase, playableUseCase, advertisingRepository, castController);
  }
}
