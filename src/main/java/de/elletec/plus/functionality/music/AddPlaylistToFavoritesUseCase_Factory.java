/*
 * Builds AddPlaylistToFavoritesUseCase objects from a MusicPlaylistRepository and an
 * AddMusicFavoriteUseCase. get() takes one value from each provider and forwards them to
 * newInstance.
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
public final class AddPlaylistToFavoritesUseCase_Factory implements Factory<AddPlaylistToFavoritesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<AddMusicFavoriteUseCase> addMusicFavoriteUseCaseProvider;

  @Override
  public AddPlaylistToFavoritesUseCase get() {
    // Each call constructs a fresh use case, and both providers are read again every time.
    return newInstance(repositoryProvider.get(), addMusicFavoriteUseCaseProvider.get());
  }

  /**
   * The parameters follow constructor order: the playlist repository first, then the favorite use
   * case it delegates to.
   */
  public static AddPlaylistToFavoritesUseCase newInstance(MusicPlaylistRepository repository,
      AddMusicFavoriteUseCase addMusicFavoriteUseCase) {
    return new AddPlaylistToFavoritesUseCase(repository, addMusicFavoriteUseCase);
  }
}
