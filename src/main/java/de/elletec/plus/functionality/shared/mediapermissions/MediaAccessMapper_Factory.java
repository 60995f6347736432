/*
 * Builds MediaAccessMapper from a HasAccessToMediaTierUseCase. create() wraps a provider, and
 * get() resolves it on each call and constructs the mapper through newInstance.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MediaAccessMapper_Factory implements Factory<MediaAccessMapper> {
  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  /**
   * Private, so factories come only through create(). The provider is kept unresolved.
   */
  private MediaAccessMapper_Factory(
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider) {
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
  }

  public static MediaAccessMapper_Factory create(
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider) {
    return new MediaAccessMapper_Factory(hasAccessToMediaTierUseCaseProvider);
  }

  /**
   * Each call builds a new mapper, and through the provider possibly a new access-tier use case
   * with its four dependencies.
   */
  @Override
  public MediaAccessMapper get() {
    return newInstance(hasAccessToMediaTierUseCaseProvider.get());
  }

  public static MediaAccessMapper newInstance(
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new MediaAccessMapper(hasAccessToMediaTierUseCase);
  }
}
