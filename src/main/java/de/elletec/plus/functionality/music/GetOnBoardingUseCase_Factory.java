/*
 * Builds GetOnBoardingUseCase objects: get() resolves an OnboardingRepository and a Logger from
 * their two providers and hands both, in that order, to newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOnBoardingUseCase_Factory implements Factory<GetOnBoardingUseCase> {
  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public GetOnBoardingUseCase get() {
    // The argument order here must match newInstance and the use case constructor, repository
    // first and logger second.
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static GetOnBoardingUseCase newInstance(OnboardingRepository repository, Logger logger) {
    return new GetOnBoardingUseCase(repository, logger);
  }
}
