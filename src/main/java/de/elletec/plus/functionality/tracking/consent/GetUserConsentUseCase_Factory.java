/*
 * Yields GetUserConsentUseCase objects for Dagger. create or the constructor stores a
 * ConsentRepository provider, and every get call resolves it and forwards the repository to
 * newInstance, which invokes the use case constructor.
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
public final class GetUserConsentUseCase_Factory implements Factory<GetUserConsentUseCase> {
  // Final, so the provider passed at construction is the only one this factory ever resolves.
  private final Provider<ConsentRepository> repositoryProvider;

  public GetUserConsentUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetUserConsentUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new GetUserConsentUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetUserConsentUseCase get() {
    // Nothing is cached, so repeated calls give distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserConsentUseCase newInstance(ConsentRepository repository) {
    return new GetUserConsentUseCase(repository);
  }
}
