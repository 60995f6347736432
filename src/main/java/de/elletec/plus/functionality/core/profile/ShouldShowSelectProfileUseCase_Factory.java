/*
 * Creates ShouldShowSelectProfileUseCase instances for injection; unlike most profile use cases
 * here, it depends on GetProfilesUseCase rather than on the repository directly.
 */
package de.elletec.plus.functionality.core.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowSelectProfileUseCase_Factory implements Factory<ShouldShowSelectProfileUseCase> {
  private Provider<GetProfilesUseCase> getProfilesUseCaseProvider;

  @Override
  public ShouldShowSelectProfileUseCase get() {
    // The GetProfilesUseCase is requested from its provider on each call.
    return newInstance(getProfilesUseCaseProvider.get());
  }

  public static ShouldShowSelectProfileUseCase newInstance(
      GetProfilesUseCase getProfilesUseCase) {
    return new ShouldShowSelectProfileUseCase(getProfilesUseCase);
  }
}
