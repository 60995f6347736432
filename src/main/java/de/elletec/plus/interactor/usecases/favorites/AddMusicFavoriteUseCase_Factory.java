/*
 * Supplies AddMusicFavoriteUseCase instances to a Dagger graph, each constructed around a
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
public final class AddMusicFavoriteUseCase_Factory implements Factory<AddMusicFavoriteUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public AddMusicFavoriteUseCase get() {
    // Reads the provider anew on each call and passes that repository to newInstance, which does
    // the actual construction.
    return newInstance(repositoryProvider.get());
  }

  // Shared construction path for get() and for callers that hold a repository directly.
  public static AddMusicFavoriteUseCase newInstance(FavoritesRepository repository) {
    return new AddMusicFavoriteUseCase(repository);
  }
}
