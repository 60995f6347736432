/*
 * Creates ReAuthenticateOnInvalidTokenUseCase from a connectivity-state use case and the Deezer
 * authentication repository. get() resolves the connectivity Provider first and the repository
 * second, matching the constructor parameter order that newInstance forwards.
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository;

/**
 * The binding is unscoped, so nothing is cached. newInstance can also be called directly with
 * ready-made arguments, skipping the Providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReAuthenticateOnInvalidTokenUseCase_Factory implements Factory<ReAuthenticateOnInvalidTokenUseCase> {
  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<DeezerAuthenticationRepository> repositoryProvider;

  @Override
  public ReAuthenticateOnInvalidTokenUseCase get() {
    return newInstance(connectivityStateUseCaseProvider.get(), repositoryProvider.get());
  }

  public static ReAuthenticateOnInvalidTokenUseCase newInstance(
      GetConnectivityStateUseCase connectivityStateUseCase,
      DeezerAuthenticationRepository repository) {
    return new ReAuthenticateOnInvalidTokenUseCase(connectivityStateUseCase, repository);
  }
}
