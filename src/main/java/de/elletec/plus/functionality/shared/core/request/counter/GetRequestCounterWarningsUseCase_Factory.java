/*
 * Supplies GetRequestCounterWarningsUseCase instances: get() resolves a RequestCounterRepository
 * through the held provider and forwards it to newInstance, which does the construction.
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
public final class GetRequestCounterWarningsUseCase_Factory implements Factory<GetRequestCounterWarningsUseCase> {
  /**
   * Untyped; get() casts its value to RequestCounterRepository.
   */
  private Provider repositoryProvider;

  public static GetRequestCounterWarningsUseCase newInstance(
      RequestCounterRepository repository) {
    return new GetRequestCounterWarningsUseCase(repository);
  }

  @Override
  public GetRequestCounterWarningsUseCase get() {
    // The provider is queried on every call, and a new use case is built each time.
    return newInstance((RequestCounterRepository) repositoryProvider.get());
  }
}
