/*
 * Creates GetAccessPermissionForMediaUseCase from a GetAuthStateUseCase. get() resolves the
 * auth-state provider and newInstance wraps the result in a new use case.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAccessPermissionForMediaUseCase_Factory implements Factory<GetAccessPermissionForMediaUseCase> {
  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  /**
   * The auth-state use case is fetched on every call, so sharing depends on its provider.
   */
  @Override
  public GetAccessPermissionForMediaUseCase get() {
    return newInstance(getAuthStateUseCaseProvider.get());
  }

  /**
   * Skips the provider when the caller already has an auth-state use case.
   */
  public static GetAccessPermissionForMediaUseCase newInstance(
      GetAuthStateUseCase getAuthStateUseCase) {
    return new GetAccessPermissionForMediaUseCase(getAuthStateUseCase);
  }
}
