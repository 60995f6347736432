/*
 * Creates AddOnBoardingArtistToFavoriteUseCase objects from a ValidateOnboardingArtistsUseCase and
 * a Logger. get() reads both providers and passes the values to newInstance, which calls the
 * constructor in the same order.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.usecase.onboarding.ValidateOnboardingArtistsUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddOnBoardingArtistToFavoriteUseCase_Factory implements Factory<AddOnBoardingArtistToFavoriteUseCase> {
  private Provider<ValidateOnboardingArtistsUseCase> validateArtistsUseCaseProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public AddOnBoardingArtistToFavoriteUseCase get() {
    // Both dependencies are fetched again on each call, and each call returns a newly constructed
    // use case.
    return newInstance(validateArtistsUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Static, so a caller that already holds the validation use case and the logger can build the
   * use case without a factory instance.
   */
  public static AddOnBoardingArtistToFavoriteUseCase newInstance(
      ValidateOnboardingArtistsUseCase validateOnboardingArtistsUseCase, Logger logger) {
    return new AddOnBoardingArtistToFavoriteUseCase(validateOnboardingArtistsUseCase, logger);
  }
}
