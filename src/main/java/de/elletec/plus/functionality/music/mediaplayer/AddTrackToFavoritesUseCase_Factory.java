/*
 * Assembles AddTrackToFavoritesUseCase from three dependencies: a MusicPlaylistRepository, an
 * AddMusicFavoriteUseCase and an InvalidateCurrentMediaMetadataUseCase. get() resolves all three
 * providers and hands them to newInstance, which calls the constructor. No instance is kept
 * between calls.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoriteUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddTrackToFavoritesUseCase_Factory implements Factory<AddTrackToFavoritesUseCase> {
  private final Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider;

  private final Provider<AddMusicFavoriteUseCase> addMusicFavoriteUseCaseProvider;

  /**
   * This provider supplies a use case from the same package, so building this use case requires
   * InvalidateCurrentMediaMetadataUseCase to be resolvable in the graph. That use case in turn is
   * constructed from a MediaPlayer.
   */
  private final Provider<InvalidateCurrentMediaMetadataUseCase> invalidateCurrentMediaMetadataUseCaseProvider;

  public AddTrackToFavoritesUseCase_Factory(
      Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider,
      Provider<AddMusicFavoriteUseCase> addMusicFavoriteUseCaseProvider,
      Provider<InvalidateCurrentMediaMetadataUseCase> invalidateCurrentMediaMetadataUseCaseProvider) {
    this.musicPlaylistRepositoryProvider = musicPlaylistRepositoryProvider;
    this.addMusicFavoriteUseCaseProvider = addMusicFavoriteUseCaseProvider;
    this.invalidateCurrentMediaMetadataUseCaseProvider = invalidateCurrentMediaMetadataUseCaseProvider;
  }

  @Override
  public AddTrackToFavoritesUseCase get() {
    // Providers are resolved left to right, the repository first and the invalidation use case
    // last. An exception from any of them stops construction before the constructor runs.
    return newInstance(musicPlaylistRepositoryProvider.get(), addMusicFavoriteUseCaseProvider.get(), invalidateCurrentMediaMetadataUseCaseProvider.get());
  }

  public static AddTrackToFavoritesUseCase newInstance(MusicPlaylistRepository musicPlaylistRepository,
      AddMusicFavoriteUseCase addMusicFavoriteUseCase,
      InvalidateCurrentMediaMetadataUseCase invalidateCurrentMediaMetadataUseCase) {
    return new AddTrackToFavoritesUseCase(musicPlaylistRepository, addMusicFavoriteUseCase, invalidateCurrentMediaMetadataUseCase);
  }
}
