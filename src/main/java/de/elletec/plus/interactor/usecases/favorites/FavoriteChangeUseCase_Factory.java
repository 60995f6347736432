/*
 * Hands out FavoriteChangeUseCase objects for a Dagger graph, each created with a
 * FavoritesRepository.
 */
package de.elletec.plus.interactor.usecases.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.repositories.FavoritesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteChangeUseCase_Factory implements Factory<FavoriteChangeUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public FavoriteChangeUseCase get() {
    // Fetches the repository lazily, at call time rather than when the factory exists, then builds
    // a fresh use case.
    return newInstance(repositoryProvider.get());
  }

  // Constructs the use case from a given repository, letting callers skip the provider.
  public static FavoriteChangeUseCase newInstance(FavoritesRepository repository) {
    return new FavoriteChangeUseCase(repository);
  }
}
