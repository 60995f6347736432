/*
 * Builds ClearCountersUseCase objects for Dagger: get() takes a RequestCounterRepository from the
 * held provider and passes it to newInstance, which constructs the use case.
 */
package de.elletec.plus.functionality.shared.core.request.counter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClearCountersUseCase_Factory implements Factory<ClearCountersUseCase> {
  /**
   * Raw provider; get() casts what it returns to RequestCounterRepository.
   */
  private Provider repositoryProvider;

  public static ClearCountersUseCase newInstance(RequestCounterRepository repository) {
    return new ClearCountersUseCase(repository);
  }

  @Override
  public ClearCountersUseCase get() {
    // Each call makes a new use case; none is cached.
    return newInstance((RequestCounterRepository) repositoryProvider.get());
  }
}
