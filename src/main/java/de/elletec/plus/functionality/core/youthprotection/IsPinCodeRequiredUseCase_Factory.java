/*
 * Builds IsPinCodeRequiredUseCase for Dagger from a ParentalControlRepository and a
 * GetAuthStateUseCase. get() resolves both through their providers and passes them in constructor
 * order to newInstance(), which returns a new use case on every call.
 */
package de.elletec.plus.functionality.core.youthprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsPinCodeRequiredUseCase_Factory implements Factory<IsPinCodeRequiredUseCase> {
  private Provider<ParentalControlRepository> repositoryProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  @Override
  public IsPinCodeRequiredUseCase get() {
    // The repository is resolved before the auth-state use case because Java evaluates arguments
    // left to right.
    return newInstance(repositoryProvider.get(), authStateUseCaseProvider.get());
  }

  /**
   * Parameter order must match the constructor: repository first, then the auth-state use case.
   */
  public static IsPinCodeRequiredUseCase newInstance(ParentalControlRepository repository,
      GetAuthStateUseCase getAuthStateUseCase) {
    return new IsPinCodeRequiredUseCase(repository, getAuthStateUseCase);
  }
}
