/*
 * Builds RefreshAccessTokenUseCase from the authentication repository, a Logger and a log-out
 * notifier. The repository and logger are taken eagerly. The notifier is wrapped with
 * DoubleCheck.lazy, so it is created only when the use case first reads it and is then reused by
 * that use case.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshAccessTokenUseCase_Factory implements Factory<RefreshAccessTokenUseCase> {
  private Provider<AuthenticationRepository> repositoryProvider;

  private Provider<Logger> loggerProvider;

  private Provider logOutNotifierProvider;

  @Override
  public RefreshAccessTokenUseCase get() {
    return newInstance(repositoryProvider.get(), loggerProvider.get(), DoubleCheck.lazy(logOutNotifierProvider));
  }

  public static RefreshAccessTokenUseCase newInstance(AuthenticationRepository repository,
      Logger logger, Lazy logOutNotifier) {
    return new RefreshAccessTokenUseCase(repository, logger, logOutNotifier);
  }
}
