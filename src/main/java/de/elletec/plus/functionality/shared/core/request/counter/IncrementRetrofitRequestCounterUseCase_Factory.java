/*
 * Supplies IncrementRetrofitRequestCounterUseCase instances for Dagger: get() asks the held
 * provider for a RequestCounterRepository and passes it on to newInstance.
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
public final class IncrementRetrofitRequestCounterUseCase_Factory implements Factory<IncrementRetrofitRequestCounterUseCase> {
  /**
   * Raw provider; its value is cast to RequestCounterRepository in get().
   */
  private Provider repositoryProvider;

  public static IncrementRetrofitRequestCounterUseCase newInstance(
      RequestCounterRepository repository) {
    return new IncrementRetrofitRequestCounterUseCase(repository);
  }

  @Override
  public IncrementRetrofitRequestCounterUseCase get() {
    // Each call queries the provider again and constructs a separate use case.
    return newInstance((RequestCounterRepository) repositoryProvider.get());
  }
}
