/*
 * Builds GetRequestCounterUseCase objects for Dagger: get() pulls a RequestCounterRepository from
 * the held provider and hands it to newInstance.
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
public final class GetRequestCounterUseCase_Factory implements Factory<GetRequestCounterUseCase> {
  private Provider repositoryProvider;

  /**
   * Static path that lets callers construct the use case with a repository they already hold,
   * without going through the provider.
   */
  public static GetRequestCounterUseCase newInstance(RequestCounterRepository repository) {
    return new GetRequestCounterUseCase(repository);
  }

  @Override
  public GetRequestCounterUseCase get() {
    // A new use case is built on each call.
    return newInstance((RequestCounterRepository) repositoryProvider.get());
  }
}
