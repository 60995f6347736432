/*
 * Supplies ValidateOnboardingArtistsUseCase instances to Dagger: get() reads an
 * OnboardingRepository and an AddMusicFavoritesUseCase from two providers and passes them to
 * newInstance, which calls the two-argument constructor.
 */
package de.elletec.plus.functionality.music.usecase.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository;
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoritesUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateOnboardingArtistsUseCase_Factory implements Factory<ValidateOnboardingArtistsUseCase> {
  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<AddMusicFavoritesUseCase> addMusicFavoritesUseCaseProvider;

  @Override
  public ValidateOnboardingArtistsUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // favorites use case provider, and both are resolved before the constructor runs.
    return newInstance(repositoryProvider.get(), addMusicFavoritesUseCaseProvider.get());
  }

  public static ValidateOnboardingArtistsUseCase newInstance(OnboardingRepository repository,
      AddMusicFavoritesUseCase addMusicFavoritesUseCase) {
    return new ValidateOnboardingArtistsUseCase(repository, addMusicFavoritesUseCase);
  }
}
