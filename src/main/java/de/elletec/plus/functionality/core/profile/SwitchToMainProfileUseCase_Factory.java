/*
 * Builds SwitchToMainProfileUseCase from two other use cases, one for reading profiles and one for
 * setting the selected profile, each taken from its own provider.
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
public final class SwitchToMainProfileUseCase_Factory implements Factory<SwitchToMainProfileUseCase> {
  private Provider<GetProfilesUseCase> getProfilesUseCaseProvider;

  private Provider<SetSelectedProfileUseCase> setSelectedProfileUseCaseProvider;

  @Override
  public SwitchToMainProfileUseCase get() {
    // Both providers are queried on every get(), profiles first, and their results go to the
    // constructor in that order.
    return newInstance(getProfilesUseCaseProvider.get(), setSelectedProfileUseCaseProvider.get());
  }

  public static SwitchToMainProfileUseCase newInstance(GetProfilesUseCase getProfilesUseCase,
      SetSelectedProfileUseCase setSelectedProfileUseCase) {
    return new SwitchToMainProfileUseCase(getProfilesUseCase, setSelectedProfileUseCase);
  }
}
