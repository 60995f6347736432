/*
 * Produces GetPrivacyCenterDisplayStateUseCase objects for Dagger. The ConsentRepository provider
 * given to create or to the constructor is kept unresolved, and each get call resolves it and
 * builds the use case through newInstance.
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
public final class GetPrivacyCenterDisplayStateUseCase_Factory implements Factory<GetPrivacyCenterDisplayStateUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  public GetPrivacyCenterDisplayStateUseCase_Factory(Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Equivalent to calling the public constructor; neither calls the provider, so nothing is
  // resolved until get.
  public static GetPrivacyCenterDisplayStateUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider) {
    return new GetPrivacyCenterDisplayStateUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetPrivacyCenterDisplayStateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Takes the repository directly, so it works without any provider or factory object.
  public static GetPrivacyCenterDisplayStateUseCase newInstance(ConsentRepository repository) {
    return new GetPrivacyCenterDisplayStateUseCase(repository);
  }
}
