/*
 * Builds the Singleton-scoped GetVerifiedAccessTokenUseCase in two steps. First the constructor
 * receives the auth-state use case and the payload validator. Then the members injector assigns
 * RefreshAccessTokenUseCase to a field, so that dependency is not yet set while the constructor
 * runs.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetVerifiedAccessTokenUseCase_Factory implements Factory<GetVerifiedAccessTokenUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<ValidateTokenPayloadUseCase> validateTokenPayloadUseCaseProvider;

  private Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  @Override
  public GetVerifiedAccessTokenUseCase get() {
    GetVerifiedAccessTokenUseCase instance = newInstance(authStateUseCaseProvider.get(), validateTokenPayloadUseCaseProvider.get());
    // This must run before the instance is returned; without it, callers would receive an object
    // whose refreshAccessTokenUseCase field is still unset.
    GetVerifiedAccessTokenUseCase_MembersInjector.injectRefreshAccessTokenUseCase(instance, refreshAccessTokenUseCaseProvider.get());
    return instance;
  }

  /**
   * Constructs the object without the field injection, so anyone calling this directly must also
   * call injectRefreshAccessTokenUseCase.
   */
  public static GetVerifiedAccessTokenUseCase newInstance(GetAuthStateUseCase authStateUseCase,
      ValidateTokenPayloadUseCase validateTokenPayloadUseCase) {
    return new GetVerifiedAccessTokenUseCase(authStateUseCase, validateTokenPayloadUseCase);
  }
}
