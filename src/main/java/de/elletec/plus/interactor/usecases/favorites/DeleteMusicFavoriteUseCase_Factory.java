/*
 * Provides DeleteMusicFavoriteUseCase instances to a Dagger graph, constructing each around a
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
public final class DeleteMusicFavoriteUseCase_Factory implements Factory<DeleteMusicFavoriteUseCase> {
  private Provider<FavoritesRepository> repositoryProvider;

  @Override
  public DeleteMusicFavoriteUseCase get() {
    // Pulls a repository from the provider on every invocation, so no use case object is shared
    // between calls.
    return newInstance(repositoryProvider.get());
  }

  // Single place where the constructor is called; both get() and direct callers with a repository
  // go through here.
  public static DeleteMusicFavoriteUseCase newInstance(FavoritesRepository repository) {
    return new DeleteMusicFavoriteUseCase(repository);
  }
}
