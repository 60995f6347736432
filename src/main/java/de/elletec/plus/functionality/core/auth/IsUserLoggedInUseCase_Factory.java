/*
 * Creates IsUserLoggedInUseCase around the auth-state use case resolved from its provider. Each
 * get() makes a new, unscoped use case, and newInstance offers the same construction to callers
 * that already hold a GetAuthStateUseCase.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsUserLoggedInUseCase_Factory implements Factory<IsUserLoggedInUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  @Override
  public IsUserLoggedInUseCase get() {
    return newInstance(authStateUseCaseProvider.get());
  }

  public static IsUserLoggedInUseCase newInstance(GetAuthStateUseCase authStateUseCase) {
    return new IsUserLoggedInUseCase(authStateUseCase);
  }
}
