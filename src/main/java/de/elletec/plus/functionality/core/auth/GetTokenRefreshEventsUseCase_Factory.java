/*
 * Creates GetTokenRefreshEventsUseCase around the AuthenticationRepository from its provider.
 * get() and the static newInstance produce the same result, and newInstance lets callers that
 * already hold a repository skip the provider. No scope is recorded, so each get() returns a new
 * use case.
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
public final class GetTokenRefreshEventsUseCase_Factory implements Factory<GetTokenRefreshEventsUseCase> {
  private Provider<AuthenticationRepository> repositoryProvider;

  @Override
  public GetTokenRefreshEventsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTokenRefreshEventsUseCase newInstance(AuthenticationRepository repository) {
    return new GetTokenRefreshEventsUseCase(repository);
  }
}
