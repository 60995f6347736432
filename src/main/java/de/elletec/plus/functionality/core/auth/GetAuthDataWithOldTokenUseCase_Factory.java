/*
 * Assembles GetAuthDataWithOldTokenUseCase from three collaborators: the selected-profile use
 * case, the auth-state use case and the token-payload validator. get() resolves each provider once
 * per call, in field order, and passes the results to newInstance. The binding is unscoped, so
 * every call yields a new use case.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAuthDataWithOldTokenUseCase_Factory implements Factory<GetAuthDataWithOldTokenUseCase> {
  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<ValidateTokenPayloadUseCase> validateTokenPayloadUseCaseProvider;

  @Override
  public GetAuthDataWithOldTokenUseCase get() {
    return newInstance(selectedProfileUseCaseProvider.get(), authStateUseCaseProvider.get(), validateTokenPayloadUseCaseProvider.get());
  }

  /**
   * Lets other code build the use case directly from instances it already holds, with no providers
   * involved.
   */
  public static GetAuthDataWithOldTokenUseCase newInstance(
      GetSelectedProfileUseCase selectedProfileUseCase, GetAuthStateUseCase authStateUseCase,
      ValidateTokenPayloadUseCase validateTokenPayloadUseCase) {
    return new GetAuthDataWithOldTokenUseCase(selectedProfileUseCase, authStateUseCase, validateTokenPayloadUseCase);
  }
}
