/*
 * Creates AddAlbumToFavoritesUseCase objects from a MusicPlaylistRepository and an
 * AddMusicFavoriteUseCase drawn from providers. get() reads both providers and passes the values
 * to newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoriteUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddAlbumToFavoritesUseCase_Factory implements Factory<AddAlbumToFavoritesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<AddMusicFavoriteUseCase> addMusicFavoriteUseCaseProvider;

  @Override
  public AddAlbumToFavoritesUseCase get() {
    // Each call constructs a new use case, and both providers are read again every time.
    return newInstance(repositoryProvider.get(), addMusicFavoriteUseCaseProvider.get());
  }

  /**
   * The argument order matches the constructor: repository first, then the favorite use case.
   */
  public static AddAlbumToFavoritesUseCase newInstance(MusicPlaylistRepository repository,
      AddMusicFavoriteUseCase addMusicFavoriteUseCase) {
    return new AddAlbumToFavoritesUseCase(repository, addMusicFavoriteUseCase);
  }
}
