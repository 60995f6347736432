/*
 * Creates LogOutNotifier from the AuthenticationRepository on each get().
 * RefreshAccessTokenUseCase's factory wraps its log-out notifier provider in a lazy handle, so
 * creation through that path is put off until the refresh use case first reads the notifier.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogOutNotifier_Factory implements Factory<LogOutNotifier> {
  private Provider<AuthenticationRepository> repositoryProvider;

  @Override
  public LogOutNotifier get() {
    return newInstance(repositoryProvider.get());
  }

  public static LogOutNotifier newInstance(AuthenticationRepository repository) {
    return new LogOutNotifier(repository);
  }
}
