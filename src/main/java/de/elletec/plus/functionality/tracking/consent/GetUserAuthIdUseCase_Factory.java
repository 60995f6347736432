/*
 * Makes GetUserAuthIdUseCase objects for Dagger from one ConsentRepository provider. create or the
 * constructor stores the provider, and get resolves it before passing the repository to
 * newInstance.
 */
package de.elletec.plus.functionality.tracking.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUserAuthIdUseCase_Factory implements Factory<GetUserAuthIdUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  public GetUserAuthIdUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetUserAuthIdUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new GetUserAuthIdUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetUserAuthIdUseCase get() {
    // Each call asks the provider again and returns a new use case; the factory itself caches
    // nothing.
    return newInstance(repositoryProvider.get());
  }

  // Static, so it can be used with a repository that has already been resolved.
  public static GetUserAuthIdUseCase newInstance(ConsentRepository repository) {
    return new GetUserAuthIdUseCase(repository);
  }
}
