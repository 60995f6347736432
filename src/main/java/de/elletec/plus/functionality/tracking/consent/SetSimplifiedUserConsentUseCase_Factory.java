/*
 * Supplies SetSimplifiedUserConsentUseCase objects. get resolves the stored ConsentRepository
 * provider and passes the repository to newInstance, which calls the constructor.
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
public final class SetSimplifiedUserConsentUseCase_Factory implements Factory<SetSimplifiedUserConsentUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  @Override
  public SetSimplifiedUserConsentUseCase get() {
    // The provider is resolved again on each call, so every result is a separate use case.
    return newInstance(repositoryProvider.get());
  }

  // Can be called statically with a repository already in hand, without a factory object.
  public static SetSimplifiedUserConsentUseCase newInstance(ConsentRepository repository) {
    return new SetSimplifiedUserConsentUseCase(repository);
  }
}
