/*
 * Creates GetSelectedProfileUseCase instances for dependency injection, passing in a
 * ProfilesRepository obtained from its provider.
 */
package de.elletec.plus.functionality.core.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSelectedProfileUseCase_Factory implements Factory<GetSelectedProfileUseCase> {
  private Provider<ProfilesRepository> repositoryProvider;

  @Override
  public GetSelectedProfileUseCase get() {
    // The empty scope metadata marks the binding unscoped, and get() matches that by building a
    // new use case per call rather than reusing one.
    return newInstance(repositoryProvider.get());
  }

  public static GetSelectedProfileUseCase newInstance(ProfilesRepository repository) {
    return new GetSelectedProfileUseCase(repository);
  }
}
