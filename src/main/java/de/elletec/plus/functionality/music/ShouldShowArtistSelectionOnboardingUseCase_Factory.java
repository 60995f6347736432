/*
 * Dagger factory for ShouldShowArtistSelectionOnboardingUseCase, which combines four
 * collaborators: auth state, selected profile, onboarding repository and feature toggle lookup.
 * get resolves one object from each provider, and newInstance forwards them to the constructor.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.music.abstractions.OnboardingRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowArtistSelectionOnboardingUseCase_Factory implements Factory<ShouldShowArtistSelectionOnboardingUseCase> {
  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  @Override
  public ShouldShowArtistSelectionOnboardingUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order auth
    // state, selected profile, repository, feature toggle. Each call creates a new use case.
    return newInstance(getAuthStateUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), repositoryProvider.get(), getFeatureToggleUseCaseProvider.get());
  }

  public static ShouldShowArtistSelectionOnboardingUseCase newInstance(
      GetAuthStateUseCase getAuthStateUseCase, GetSelectedProfileUseCase getSelectedProfileUseCase,
      OnboardingRepository repository, GetFeatureToggleUseCase getFeatureToggleUseCase) {
    // The parameter order is fixed by the constructor, and because all four types differ, a
    // mismatched order fails to compile.
    return new ShouldShowArtistSelectionOnboardingUseCase(getAuthStateUseCase, getSelectedProfileUseCase, repository, getFeatureToggleUseCase);
  }
}
