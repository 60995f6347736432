/*
 * Builds AddFavoriteUseCase objects for a Dagger graph, each one wired to a FavoritesRepository.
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
public final class AddFavoriteUseCase_Factory implements Factory<AddFavoriteUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public AddFavoriteUseCase get() {
    // Asks the provider for a repository on every call, so each get() builds a separate use case.
    return newInstance(repositoryProvider.get());
  }

  // Lets a caller that already holds a repository build the use case without going through a
  // provider.
  public static AddFavoriteUseCase newInstance(FavoritesRepository repository) {
    return new AddFavoriteUseCase(repository);
  }
}
