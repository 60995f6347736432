/*
 * Builds GetMusicPermissionsUseCase from the auth-state and selected-profile use cases. get()
 * resolves both providers and newInstance forwards them in auth-then-profile order.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetMusicPermissionsUseCase_Factory implements Factory<GetMusicPermissionsUseCase> {
  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  /**
   * The auth state is resolved first and the profile second. This is the reverse of the audiobooks
   * factory, and it matches this constructor.
   */
  @Override
  public GetMusicPermissionsUseCase get() {
    return newInstance(getAuthStateUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  /**
   * Direct construction. The argument order is auth state, then selected profile.
   */
  public static GetMusicPermissionsUseCase newInstance(GetAuthStateUseCase getAuthStateUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new GetMusicPermissionsUseCase(getAuthStateUseCase, getSelectedProfileUseCase);
  }
}
