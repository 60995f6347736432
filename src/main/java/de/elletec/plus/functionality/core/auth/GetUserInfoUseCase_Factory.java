/*
 * Creates GetUserInfoUseCase from the AuthenticationRepository, the same single dependency used by
 * the device-code, max-profiles and token-refresh use cases. Each get() asks the provider for a
 * repository and wraps it in a new, unscoped use case.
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
public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private Provider<AuthenticationRepository> repositoryProvider;

  @Override
  public GetUserInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUserInfoUseCase newInstance(AuthenticationRepository repository) {
    return new GetUserInfoUseCase(repository);
  }
}
