/*
 * Provides ShouldShowConsentDialogOnStartupUseCase objects. get resolves a ConsentRepository
 * provider and hands the repository to newInstance, which invokes the constructor.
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
public final class ShouldShowConsentDialogOnStartupUseCase_Factory implements Factory<ShouldShowConsentDialogOnStartupUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  @Override
  public ShouldShowConsentDialogOnStartupUseCase get() {
    // Resolving inside get, rather than once up front, means each call yields a new use case built
    // with the provider's current repository.
    return newInstance(repositoryProvider.get());
  }

  public static ShouldShowConsentDialogOnStartupUseCase newInstance(
      ConsentRepository repository) {
    return new ShouldShowConsentDialogOnStartupUseCase(repository);
  }
}
