/*
 * Builds RemoveAlbumFromFavoritesUseCase objects from two providers, a MusicPlaylistRepository and
 * a DeleteMusicFavoriteUseCase. get() resolves both on each call and passes them to newInstance,
 * repository first, which calls the use case constructor. No instance is kept between calls.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.interactor.usecases.favorites.DeleteMusicFavoriteUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveAlbumFromFavoritesUseCase_Factory implements Factory<RemoveAlbumFromFavoritesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<DeleteMusicFavoriteUseCase> deleteMusicFavoriteUseCaseProvider;

  /**
   * Both providers are queried on every call, so sharing of the repository or delete use case
   * depends on their scoping.
   */
  @Override
  public RemoveAlbumFromFavoritesUseCase get() {
    return newInstance(repositoryProvider.get(), deleteMusicFavoriteUseCaseProvider.get());
  }

  public static RemoveAlbumFromFavoritesUseCase newInstance(MusicPlaylistRepository repository,
      DeleteMusicFavoriteUseCase deleteMusicFavoriteUseCase) {
    return new RemoveAlbumFromFavoritesUseCase(repository, deleteMusicFavoriteUseCase);
  }
}
