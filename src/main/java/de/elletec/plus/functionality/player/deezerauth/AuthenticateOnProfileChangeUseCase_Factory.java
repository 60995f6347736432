/*
 * Constructs AuthenticateOnProfileChangeUseCase from a selected-profile use case, a
 * connectivity-state use case and the Deezer authentication repository. get() resolves the three
 * Providers in that order and passes them to newInstance, the only call to the use case
 * constructor in this file. A change to the constructor signature therefore needs updating in
 * newInstance and in get().
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository;

/**
 * The binding is unscoped, so every get() returns a new use case object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticateOnProfileChangeUseCase_Factory implements Factory<AuthenticateOnProfileChangeUseCase> {
  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<DeezerAuthenticationRepository> repositoryProvider;

  @Override
  public AuthenticateOnProfileChangeUseCase get() {
    return newInstance(selectedProfileUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), repositoryProvider.get());
  }

  public static AuthenticateOnProfileChangeUseCase newInstance(
      GetSelectedProfileUseCase selectedProfileUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      DeezerAuthenticationRepository repository) {
    return new AuthenticateOnProfileChangeUseCase(selectedProfileUseCase, connectivityStateUseCase, repository);
  }
}
