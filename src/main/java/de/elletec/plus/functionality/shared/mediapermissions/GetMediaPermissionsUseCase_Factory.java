/*
 * Produces GetMediaPermissionsUseCase, which depends only on HasAccessToMediaTierUseCase. get()
 * resolves that provider and newInstance builds the use case.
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
public final class GetMediaPermissionsUseCase_Factory implements Factory<GetMediaPermissionsUseCase> {
  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  /**
   * Resolving the provider here may build a whole HasAccessToMediaTierUseCase graph of four
   * dependencies on each call.
   */
  @Override
  public GetMediaPermissionsUseCase get() {
    return newInstance(hasAccessToMediaTierUseCaseProvider.get());
  }

  public static GetMediaPermissionsUseCase newInstance(
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetMediaPermissionsUseCase(hasAccessToMediaTierUseCase);
  }
}
