/*
 * Supplies GetDeeplinkUriUseCase, combining the deeplink URI repository with feature toggles, a
 * logged-in check and the music user geo-permission check. get resolves the four providers in
 * declaration order and calls newInstance, which forwards them to the use case constructor. No
 * scope is recorded and no instance is kept, so every get yields a new use case.
 */
package de.elletec.plus.functionality.core.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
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
public final class GetDeeplinkUriUseCase_Factory implements Factory<GetDeeplinkUriUseCase> {
  private Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider;

  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private Provider<CheckMusicUserGeoPermissionsUseCase> checkMusicUserGeoPermissionsUseCaseProvider;

  @Override
  public GetDeeplinkUriUseCase get() {
    // Each provider is asked once per call, and if any of them throws, no use case is built and
    // the exception leaves get.
    return newInstance(deeplinkUriRepositoryProvider.get(), featureTogglesRepositoryProvider.get(), isUserLoggedInUseCaseProvider.get(), checkMusicUserGeoPermissionsUseCaseProvider.get());
  }

  public static GetDeeplinkUriUseCase newInstance(
      DeeplinkUriRepository deeplinkUriRepository, FeatureTogglesRepository featureTogglesRepository,
      IsUserLoggedInUseCase isUserLoggedInUseCase,
      CheckMusicUserGeoPermissionsUseCase checkMusicUserGeoPermissionsUseCase) {
    return new GetDeeplinkUriUseCase(deeplinkUriRepository, featureTogglesRepository, isUserLoggedInUseCase, checkMusicUserGeoPermissionsUseCase);
  }
}
