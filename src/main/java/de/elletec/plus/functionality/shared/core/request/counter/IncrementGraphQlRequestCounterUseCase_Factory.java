/*
 * Supplies IncrementGraphQlRequestCounterUseCase instances for Dagger: get() fetches a
 * RequestCounterRepository from the held provider and passes it on to newInstance.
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
public final class IncrementGraphQlRequestCounterUseCase_Factory implements Factory<IncrementGraphQlRequestCounterUseCase> {
  /**
   * Raw provider; get() casts its result to RequestCounterRepository.
   */
  private Provider repositoryProvider;

  /**
   * Usable directly with a repository the caller already has.
   */
  public static IncrementGraphQlRequestCounterUseCase newInstance(
      RequestCounterRepository repository) {
    return new IncrementGraphQlRequestCounterUseCase(repository);
  }

  @Override
  public IncrementGraphQlRequestCounterUseCase get() {
    // A new use case is built on each call.
    return newInstance((RequestCounterRepository) repositoryProvider.get());
  }
}
