/*
 * Supplies VerifyAuthStateUseCase objects built from four dependencies: a logger, the
 * authentication repository, the profiles repository and a coroutine dispatcher. Either create or
 * the constructor stores one provider per dependency. Each get call then asks every provider for a
 * value and passes the values to newInstance in the constructor's parameter order. Each get builds
 * a new use case, but this class caches nothing, so whether the dependencies are shared depends on
 * the providers.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyAuthStateUseCase_Factory implements Factory<VerifyAuthStateUseCase> {
  private Provider<Logger> loggerProvider;

  private Provider<AuthenticationRepository> repositoryProvider;

  private Provider<ProfilesRepository> profilesRepositoryProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public VerifyAuthStateUseCase_Factory(Provider<Logger> loggerProvider,
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static way to build the factory; it takes the same four providers in the same order as the
   * constructor.
   */
  public static VerifyAuthStateUseCase_Factory create(Provider<Logger> loggerProvider,
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VerifyAuthStateUseCase_Factory(loggerProvider, repositoryProvider, profilesRepositoryProvider, dispatcherProvider);
  }

  @Override
  public VerifyAuthStateUseCase get() {
    // All four providers are read on every call, so any provider that creates objects runs once
    // for each use case built.
    return newInstance(loggerProvider.get(), repositoryProvider.get(), profilesRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Builds the use case directly from ready values, for callers that already hold the dependencies
   * and need no providers.
   */
  public static VerifyAuthStateUseCase newInstance(Logger logger,
      AuthenticationRepository repository, ProfilesRepository profilesRepository,
      CoroutineDispatcher dispatcher) {
    return new VerifyAuthStateUseCase(logger, repository, profilesRepository, dispatcher);
  }
}
