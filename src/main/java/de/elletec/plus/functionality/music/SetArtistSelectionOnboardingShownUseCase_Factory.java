/*
 * Dagger factory for SetArtistSelectionOnboardingShownUseCase, which needs an OnboardingRepository
 * and a GetSelectedProfileUseCase: get resolves both providers, and newInstance passes the results
 * to the constructor in that order.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.music.abstractions.OnboardingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetArtistSelectionOnboardingShownUseCase_Factory implements Factory<SetArtistSelectionOnboardingShownUseCase> {
  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  @Override
  public SetArtistSelectionOnboardingShownUseCase get() {
    // Providers are resolved left to right, repository first, and a new use case is built on each
    // call.
    return newInstance(repositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  public static SetArtistSelectionOnboardingShownUseCase newInstance(OnboardingRepository repository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    // This argument order must match the constructor's parameters, with the repository before the
    // profile use case.
    return new SetArtistSelectionOnboardingShownUseCase(repository, getSelectedProfileUseCase);
  }
}
