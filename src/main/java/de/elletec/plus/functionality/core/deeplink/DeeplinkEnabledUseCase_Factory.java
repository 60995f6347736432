/*
 * Builds DeeplinkEnabledUseCase objects for Dagger from three providers: the deeplink URI
 * repository, the feature toggles repository and the music user geo-permission check. The
 * constructor and the static create only store the providers, and nothing is resolved until get
 * runs. Each get call resolves all three providers in declaration order and hands the values to
 * newInstance, which calls the use case constructor directly. The factory keeps no instance, so
 * every get returns a new use case, and any sharing has to come from the component that wraps it.
 */
package de.elletec.plus.functionality.core.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.deezerauth.CheckMusicUserGeoPermissionsUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkEnabledUseCase_Factory implements Factory<DeeplinkEnabledUseCase> {
  private Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider;

  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private Provider<CheckMusicUserGeoPermissionsUseCase> checkMusicUserGeoPermissionsUseCaseProvider;

  public DeeplinkEnabledUseCase_Factory(Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<CheckMusicUserGeoPermissionsUseCase> checkMusicUserGeoPermissionsUseCaseProvider) {
    this.deeplinkUriRepositoryProvider = deeplinkUriRepositoryProvider;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
    this.checkMusicUserGeoPermissionsUseCaseProvider = checkMusicUserGeoPermissionsUseCaseProvider;
  }

  public static DeeplinkEnabledUseCase_Factory create(
      Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
      Provider<CheckMusicUserGeoPermissionsUseCase> checkMusicUserGeoPermissionsUseCaseProvider) {
    // create does the same as calling the constructor with these providers, giving callers a
    // static way to build the factory.
    return new DeeplinkEnabledUseCase_Factory(deeplinkUriRepositoryProvider, featureTogglesRepositoryProvider, checkMusicUserGeoPermissionsUseCaseProvider);
  }

  @Override
  public DeeplinkEnabledUseCase get() {
    // Providers are resolved here, at call time, not when the factory is built, so a provider that
    // throws makes get throw and no use case is created.
    return newInstance(deeplinkUriRepositoryProvider.get(), featureTogglesRepositoryProvider.get(), checkMusicUserGeoPermissionsUseCaseProvider.get());
  }

  public static DeeplinkEnabledUseCase newInstance(
      DeeplinkUriRepository deeplinkUriRepository, FeatureTogglesRepository featureTogglesRepository,
      CheckMusicUserGeoPermissionsUseCase checkMusicUserGeoPermissionsUseCase) {
    // newInstance bypasses the providers, so ready-made dependencies can be passed in directly, in
    // the same order the use case constructor expects.
    return new DeeplinkEnabledUseCase(deeplinkUriRepository, featureTogglesRepository, checkMusicUserGeoPermissionsUseCase);
  }
}
