/*
 * Creates GetDeezerAuthTokenStateUseCase around the Deezer authentication repository. get()
 * obtains the repository from repositoryProvider and hands it to the constructor through
 * newInstance.
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository;

/**
 * No scope is set, so each get() produces a separate use case instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDeezerAuthTokenStateUseCase_Factory implements Factory<GetDeezerAuthTokenStateUseCase> {
  private Provider<DeezerAuthenticationRepository> repositoryProvider;

  @Override
  public GetDeezerAuthTokenStateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDeezerAuthTokenStateUseCase newInstance(
      DeezerAuthenticationRepository repository) {
    return new GetDeezerAuthTokenStateUseCase(repository);
  }
}
