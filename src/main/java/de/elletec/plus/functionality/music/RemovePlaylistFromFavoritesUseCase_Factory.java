/*
 * Builds RemovePlaylistFromFavoritesUseCase objects from two providers, one for a
 * MusicPlaylistRepository and one for a DeleteMusicFavoriteUseCase. get() resolves both per call
 * and passes them to newInstance in that order, yielding a new use case each time.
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
public final class RemovePlaylistFromFavoritesUseCase_Factory implements Factory<RemovePlaylistFromFavoritesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<DeleteMusicFavoriteUseCase> deleteMusicFavoriteUseCaseProvider;

  @Override
  public RemovePlaylistFromFavoritesUseCase get() {
    return newInstance(repositoryProvider.get(), deleteMusicFavoriteUseCaseProvider.get());
  }

  /**
   * Parameter order matches the use case constructor: repository, then the delete use case.
   */
  public static RemovePlaylistFromFavoritesUseCase newInstance(MusicPlaylistRepository repository,
      DeleteMusicFavoriteUseCase deleteMusicFavoriteUseCase) {
    return new RemovePlaylistFromFavoritesUseCase(repository, deleteMusicFavoriteUseCase);
  }
}
