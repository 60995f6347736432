/*
 * Builds GetAudiobooksProfilePermissionsUseCase from the selected-profile and auth-state use
 * cases. get() resolves both providers and newInstance forwards them to the constructor in
 * profile-then-auth order.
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
public final class GetAudiobooksProfilePermissionsUseCase_Factory implements Factory<GetAudiobooksProfilePermissionsUseCase> {
  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  /**
   * The profile comes first and the auth state second. GetMusicPermissionsUseCase_Factory uses the
   * reverse order, so check the order when copying code between them.
   */
  @Override
  public GetAudiobooksProfilePermissionsUseCase get() {
    return newInstance(getSelectedProfileUseCaseProvider.get(), getAuthStateUseCaseProvider.get());
  }

  /**
   * Parameter order mirrors the constructor, with the profile use case first.
   */
  public static GetAudiobooksProfilePermissionsUseCase newInstance(
      GetSelectedProfileUseCase getSelectedProfileUseCase, GetAuthStateUseCase getAuthStateUseCase) {
    return new GetAudiobooksProfilePermissionsUseCase(getSelectedProfileUseCase, getAuthStateUseCase);
  }
}
