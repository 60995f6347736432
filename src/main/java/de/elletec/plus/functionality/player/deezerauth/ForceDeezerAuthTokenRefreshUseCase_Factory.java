/*
 * Creates ForceDeezerAuthTokenRefreshUseCase, whose only dependency is the Deezer authentication
 * repository. get() takes the repository from repositoryProvider, and newInstance passes it to the
 * constructor.
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository;

/**
 * The binding is unscoped, so nothing is cached here; each get() builds a new use case around
 * whatever repository the Provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForceDeezerAuthTokenRefreshUseCase_Factory implements Factory<ForceDeezerAuthTokenRefreshUseCase> {
  private Provider<DeezerAuthenticationRepository> repositoryProvider;

  @Override
  public ForceDeezerAuthTokenRefreshUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ForceDeezerAuthTokenRefreshUseCase newInstance(
      DeezerAuthenticationRepository repository) {
    return new ForceDeezerAuthTokenRefreshUseCase(repository);
  }
}
