/*
 * Builds LogOutUseCase from the authentication repository, the CbcVideoPlayerActivityInPipFinisher
 * and a lazy handle to the delete-all-profiles dependency. The repository and finisher are
 * resolved eagerly on each get(). The last dependency is created only when the use case first
 * reads the Lazy.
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
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerActivityInPipFinisher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private Provider<AuthenticationRepository> repositoryProvider;

  private Provider<CbcVideoPlayerActivityInPipFinisher> finisherProvider;

  private Provider deleteAllProfiliesUseCaseProvider;

  @Override
  public LogOutUseCase get() {
    // DoubleCheck.lazy makes a fresh Lazy on each get(), and that Lazy caches the first value it
    // obtains. As a result, each LogOutUseCase sees at most one instance of that dependency.
    return newInstance(repositoryProvider.get(), finisherProvider.get(), DoubleCheck.lazy(deleteAllProfiliesUseCaseProvider));
  }

  public static LogOutUseCase newInstance(AuthenticationRepository repository,
      CbcVideoPlayerActivityInPipFinisher finisher,
      Lazy deleteAllProfiliesUseCase) {
    return new LogOutUseCase(repository, finisher, deleteAllProfiliesUseCase);
  }
}
