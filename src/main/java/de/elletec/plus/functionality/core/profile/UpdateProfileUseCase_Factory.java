/*
 * Creates UpdateProfileUseCase objects for the injection graph by passing a ProfilesRepository
 * from its provider into the constructor.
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
public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private Provider<ProfilesRepository> repositoryProvider;

  @Override
  public UpdateProfileUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Also callable directly with a repository in hand; every call constructs a new, separate use
   * case.
   */
  public static UpdateProfileUseCase newInstance(ProfilesRepository repository) {
    return new UpdateProfileUseCase(repository);
  }
}
