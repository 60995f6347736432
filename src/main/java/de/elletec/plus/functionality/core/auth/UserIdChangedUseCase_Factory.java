/*
 * Creates UserIdChangedUseCase around the auth-state use case taken from its provider. It shares
 * that single dependency with the logged-in and subscription checks, and each get() returns a new,
 * unscoped use case.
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
public final class UserIdChangedUseCase_Factory implements Factory<UserIdChangedUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  @Override
  public UserIdChangedUseCase get() {
    return newInstance(authStateUseCaseProvider.get());
  }

  public static UserIdChangedUseCase newInstance(GetAuthStateUseCase authStateUseCase) {
    return new UserIdChangedUseCase(authStateUseCase);
  }
}
