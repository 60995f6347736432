/*
 * Builds RemoveArtistFromFavoritesUseCase objects from a MusicPlaylistRepository provider and a
 * DeleteMusicFavoriteUseCase provider. Each get() resolves both and hands them, repository first,
 * to newInstance, which runs the use case constructor and returns a new instance.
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
public final class RemoveArtistFromFavoritesUseCase_Factory implements Factory<RemoveArtistFromFavoritesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<DeleteMusicFavoriteUseCase> deleteMusicFavoriteUseCaseProvider;

  @Override
  public RemoveArtistFromFavoritesUseCase get() {
    return newInstance(repositoryProvider.get(), deleteMusicFavoriteUseCaseProvider.get());
  }

  /**
   * Static path for callers that already hold both the repository and the delete use case.
   */
  public static RemoveArtistFromFavoritesUseCase newInstance(MusicPlaylistRepository repository,
      DeleteMusicFavoriteUseCase deleteMusicFavoriteUseCase) {
    return new RemoveArtistFromFavoritesUseCase(repository, deleteMusicFavoriteUseCase);
  }
}
