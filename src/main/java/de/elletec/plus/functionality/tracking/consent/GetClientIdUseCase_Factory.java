/*
 * Creates GetClientIdUseCase objects for Dagger from a single ConsentRepository provider. create
 * or the public constructor stores the provider, and get resolves it and hands the repository to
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
public final class GetClientIdUseCase_Factory implements Factory<GetClientIdUseCase> {
  private final Provider<ConsentRepository> repositoryProvider;

  public GetClientIdUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetClientIdUseCase get() {
    // The provider is queried on each call rather than once at construction, so every call returns
    // a fresh use case built with the repository the provider gives at that time.
    return newInstance(repositoryProvider.get());
  }

  public static GetClientIdUseCase_Factory create(Provider<ConsentRepository> repositoryProvider) {
    return new GetClientIdUseCase_Factory(repositoryProvider);
  }

  public static GetClientIdUseCase newInstance(ConsentRepository repository) {
    return new GetClientIdUseCase(repository);
  }
}
