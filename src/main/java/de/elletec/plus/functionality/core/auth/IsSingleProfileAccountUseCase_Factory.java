/*
 * Creates IsSingleProfileAccountUseCase from GetMaxAmountOfProfilesUseCase. Its result feeds
 * LoginHandler's factory, so this binding sits between the repository-backed profile-limit use
 * case and the Singleton login handler. Each get() here builds a new instance.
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
public final class IsSingleProfileAccountUseCase_Factory implements Factory<IsSingleProfileAccountUseCase> {
  private Provider<GetMaxAmountOfProfilesUseCase> maxAmountOfProfilesUseCaseProvider;

  @Override
  public IsSingleProfileAccountUseCase get() {
    return newInstance(maxAmountOfProfilesUseCaseProvider.get());
  }

  public static IsSingleProfileAccountUseCase newInstance(
      GetMaxAmountOfProfilesUseCase maxAmountOfProfilesUseCase) {
    return new IsSingleProfileAccountUseCase(maxAmountOfProfilesUseCase);
  }
}
