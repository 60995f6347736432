/*
 * Produces DeleteFavoriteUseCase objects for a Dagger graph, each built on a FavoritesRepository.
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
public final class DeleteFavoriteUseCase_Factory implements Factory<DeleteFavoriteUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public DeleteFavoriteUseCase get() {
    // Each call fetches a repository from the provider and delegates construction to newInstance,
    // yielding a new use case every time.
    return newInstance(repositoryProvider.get());
  }

  // Builds the use case from a repository the caller already has, with no provider involved.
  public static DeleteFavoriteUseCase newInstance(FavoritesRepository repository) {
    return new DeleteFavoriteUseCase(repository);
  }
}
