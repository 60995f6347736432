/*
 * Creates GetFavoriteRrnsUseCase objects for a Dagger graph, each bound to a FavoritesRepository.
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
public final class GetFavoriteRrnsUseCase_Factory implements Factory<GetFavoriteRrnsUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public GetFavoriteRrnsUseCase get() {
    // The provider is consulted on each call, and its repository goes straight into newInstance
    // for a new use case.
    return newInstance(repositoryProvider.get());
  }

  // Also usable directly by code that already owns a repository, with no provider needed.
  public static GetFavoriteRrnsUseCase newInstance(FavoritesRepository repository) {
    return new GetFavoriteRrnsUseCase(repository);
  }
}
