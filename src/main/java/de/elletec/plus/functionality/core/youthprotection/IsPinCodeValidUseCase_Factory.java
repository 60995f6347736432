/*
 * Builds IsPinCodeValidUseCase for Dagger. get() takes a ParentalControlRepository from
 * repositoryProvider and hands it to newInstance(), which creates a new use case around it on
 * every call.
 */
package de.elletec.plus.functionality.core.youthprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsPinCodeValidUseCase_Factory implements Factory<IsPinCodeValidUseCase> {
  private Provider<ParentalControlRepository> repositoryProvider;

  @Override
  public IsPinCodeValidUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Callers holding a repository can use this directly. It skips the provider and keeps no state
   * between calls.
   */
  public static IsPinCodeValidUseCase newInstance(ParentalControlRepository repository) {
    return new IsPinCodeValidUseCase(repository);
  }
}
