/*
 * Creates GetDeviceCodeUseCase around an AuthenticationRepository. get() resolves the repository
 * from its provider on each call and passes it through the static newInstance. No scope is
 * recorded, so each call gives a new use case.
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
public final class GetDeviceCodeUseCase_Factory implements Factory<GetDeviceCodeUseCase> {
  private Provider<AuthenticationRepository> repositoryProvider;

  @Override
  public GetDeviceCodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDeviceCodeUseCase newInstance(AuthenticationRepository repository) {
    return new GetDeviceCodeUseCase(repository);
  }
}
