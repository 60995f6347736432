/*
 * Creates FilterOnBoardingByGenreUseCase objects from an OnboardingRepository and a Logger. get()
 * reads both providers and passes the values to newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterOnBoardingByGenreUseCase_Factory implements Factory<FilterOnBoardingByGenreUseCase> {
  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public FilterOnBoardingByGenreUseCase get() {
    // Both providers are read on every call, and each call constructs a new use case.
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  /**
   * The arguments follow constructor order, repository then logger, so changing the constructor
   * means changing this call too.
   */
  public static FilterOnBoardingByGenreUseCase newInstance(OnboardingRepository repository,
      Logger logger) {
    return new FilterOnBoardingByGenreUseCase(repository, logger);
  }
}
