/*
 * Creates GetMaxAmountOfProfilesUseCase from the AuthenticationRepository.
 * IsSingleProfileAccountUseCase depends on the use case built here, so this factory sits one step
 * below it in the graph. The binding is unscoped and each get() makes a new instance.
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
public final class GetMaxAmountOfProfilesUseCase_Factory implements Factory<GetMaxAmountOfProfilesUseCase> {
  private Provider<AuthenticationRepository> repositoryProvider;

  @Override
  public GetMaxAmountOfProfilesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMaxAmountOfProfilesUseCase newInstance(AuthenticationRepository repository) {
    return new GetMaxAmountOfProfilesUseCase(repository);
  }
}
