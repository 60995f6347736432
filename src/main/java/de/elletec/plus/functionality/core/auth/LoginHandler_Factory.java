/*
 * Builds the Singleton-scoped LoginHandler from a Logger, the authentication and profiles
 * repositories, the single-profile-account check and a coroutine dispatcher. All five providers
 * are read once per get(), in constructor parameter order. The login, login-state and
 * result-consumed use cases all take this handler, so the scope recorded here is what lets them
 * share one instance.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoginHandler_Factory implements Factory<LoginHandler> {
  private Provider<Logger> loggerProvider;

  private Provider<AuthenticationRepository> repositoryProvider;

  private Provider<ProfilesRepository> profilesRepositoryProvider;

  private Provider<IsSingleProfileAccountUseCase> isSingleProfileAccountUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public LoginHandler get() {
    return newInstance(loggerProvider.get(), repositoryProvider.get(), profilesRepositoryProvider.get(), isSingleProfileAccountUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * A direct construction path that bypasses scoping, so each call creates a handler separate from
   * the cached one.
   */
  public static LoginHandler newInstance(Logger logger, AuthenticationRepository repository,
      ProfilesRepository profilesRepository,
      IsSingleProfileAccountUseCase isSingleProfileAccountUseCase,
      CoroutineDispatcher dispatcher) {
    return new LoginHandler(logger, repository, profilesRepository, isSingleProfileAccountUseCase, dispatcher);
  }
}
