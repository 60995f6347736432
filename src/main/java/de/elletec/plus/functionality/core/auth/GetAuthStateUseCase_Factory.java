/*
 * Creates GetAuthStateUseCase around the AuthenticationRepository taken from its provider. The
 * binding is unscoped, so each get() returns a separate use case.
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
public final class GetAuthStateUseCase_Factory implements Factory<GetAuthStateUseCase> {
  /**
   * Read on every get(), so whether the repository is shared depends on that provider's own scope.
   */
  private Provider<AuthenticationRepository> repositoryProvider;

  @Override
  public GetAuthStateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAuthStateUseCase newInstance(AuthenticationRepository repository) {
    return new GetAuthStateUseCase(repository);
  }
}
