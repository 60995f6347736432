/*
 * Assembles RemoveTrackFromFavoritesUseCase from a MusicPlaylistRepository, a
 * DeleteMusicFavoriteUseCase and an InvalidateCurrentMediaMetadataUseCase. get() resolves the
 * three providers in that order and passes them to newInstance. newInstance calls the constructor
 * and returns a new use case each time.
 */
package de.elletec.plus.functionality.music.mediaplayer;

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
public final class RemoveTrackFromFavoritesUseCase_Factory implements Factory<RemoveTrackFromFavoritesUseCase> {
  private final Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider;

  /**
   * This is the only dependency that differs from the add-to-favorites factory. The repository and
   * metadata-invalidation providers have the same types in both.
   */
  private final Provider<DeleteMusicFavoriteUseCase> deleteMusicFavoriteUseCaseProvider;

  private final Provider<InvalidateCurrentMediaMetadataUseCase> invalidateCurrentMediaMetadataUseCaseProvider;

  public RemoveTrackFromFavoritesUseCase_Factory(
      Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider,
      Provider<DeleteMusicFavoriteUseCase> deleteMusicFavoriteUseCaseProvider,
      Provider<InvalidateCurrentMediaMetadataUseCase> invalidateCurrentMediaMetadataUseCaseProvider) {
    this.musicPlaylistRepositoryProvider = musicPlaylistRepositoryProvider;
    this.deleteMusicFavoriteUseCaseProvider = deleteMusicFavoriteUseCaseProvider;
    this.invalidateCurrentMediaMetadataUseCaseProvider = invalidateCurrentMediaMetadataUseCaseProvider;
  }

  @Override
  public RemoveTrackFromFavoritesUseCase get() {
    // Each call resolves all three providers again. Repeated get() calls may therefore receive
    // different repository or delete use case instances, depending on those providers.
    return newInstance(musicPlaylistRepositoryProvider.get(), deleteMusicFavoriteUseCaseProvider.get(), invalidateCurrentMediaMetadataUseCaseProvider.get());
  }

  public static RemoveTrackFromFavoritesUseCase newInstance(
      MusicPlaylistRepository musicPlaylistRepository,
      DeleteMusicFavoriteUseCase deleteMusicFavoriteUseCase,
      InvalidateCurrentMediaMetadataUseCase invalidateCurrentMediaMetadataUseCase) {
    return new RemoveTrackFromFavoritesUseCase(musicPlaylistRepository, deleteMusicFavoriteUseCase, invalidateCurrentMediaMetadataUseCase);
  }
}
