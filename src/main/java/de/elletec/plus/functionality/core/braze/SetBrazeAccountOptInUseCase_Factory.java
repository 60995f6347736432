/*
 * Creates SetBrazeAccountOptInUseCase from a BrazeAccountOptInRepository rather than the general
 * BrazeRepository. get() fetches the repository and passes it to newInstance, which calls the
 * constructor. No scope is recorded, so a new use case is built on every get().
 */
package de.elletec.plus.functionality.core.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.braze.abstractions.BrazeAccountOptInRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetBrazeAccountOptInUseCase_Factory implements Factory<SetBrazeAccountOptInUseCase> {
  private Provider<BrazeAccountOptInRepository> repositoryProvider;

  @Override
  public SetBrazeAccountOptInUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetBrazeAccountOptInUseCase newInstance(BrazeAccountOptInRepository repository) {
    return new SetBrazeAccountOptInUseCase(repository);
  }
}
