/*
 * Supplies IncrementAuthRequestCounterUseCase instances for Dagger: get() fetches a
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
public final class IncrementAuthRequestCounterUseCase_Factory implements Factory<IncrementAuthRequestCounterUseCase> {
  private Provider repositoryProvider;

  /**
   * Plain construction with a caller-supplied repository; no provider is involved.
   */
  public static IncrementAuthRequestCounterUseCase newInstance(
      RequestCounterRepository repository) {
    return new IncrementAuthRequestCounterUseCase(repository);
  }

  @Override
  public IncrementAuthRequestCounterUseCase get() {
    // Builds a new use case on each call.
    return newInstance((RequestCounterRepository) repositoryProvider.get());
  }
}
