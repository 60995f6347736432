/*
 * Builds AddArtistToFavoritesUseCase objects from a MusicPlaylistRepository and an
 * AddMusicFavoriteUseCase. get() pulls one value from each provider and hands both to newInstance.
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
public final class AddArtistToFavoritesUseCase_Factory implements Factory<AddArtistToFavoritesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  private Provider<AddMusicFavoriteUseCase> addMusicFavoriteUseCaseProvider;

  @Override
  public AddArtistToFavoritesUseCase get() {
    // Each call yields a fresh use case, and the providers are asked again on every call.
    return newInstance(repositoryProvider.get(), addMusicFavoriteUseCaseProvider.get());
  }

  /**
   * The static form lets callers that already hold both dependencies skip the providers; the
   * arguments are taken in constructor order.
   */
  public static AddArtistToFavoritesUseCase newInstance(MusicPlaylistRepository repository,
      AddMusicFavoriteUseCase addMusicFavoriteUseCase) {
    return new AddArtistToFavoritesUseCase(repository, addMusicFavoriteUseCase);
  }
}
