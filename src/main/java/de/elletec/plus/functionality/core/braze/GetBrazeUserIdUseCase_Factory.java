/*
 * Creates GetBrazeUserIdUseCase from a BrazeRepository. get() fetches the repository and passes it
 * to newInstance, which calls the constructor. The binding is unscoped, so each request for the
 * use case returns a fresh object.
 */
package de.elletec.plus.functionality.core.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBrazeUserIdUseCase_Factory implements Factory<GetBrazeUserIdUseCase> {
  private Provider<BrazeRepository> repositoryProvider;

  @Override
  public GetBrazeUserIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBrazeUserIdUseCase newInstance(BrazeRepository repository) {
    return new GetBrazeUserIdUseCase(repository);
  }
}
