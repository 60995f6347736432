/*
 * Assembles GetOnlineTeaserRowsUseCase from four other use cases, one provider each for owned
 * playlists, favorite albums, favorite artists and favorite playlists. get() resolves all four in
 * that order and passes them to newInstance, which forwards them positionally to the constructor.
 * The factory keeps no built instance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOnlineTeaserRowsUseCase_Factory implements Factory<GetOnlineTeaserRowsUseCase> {
  private Provider<GetOwnedPlaylistsUseCase> ownedPlaylistsUseCaseProvider;

  private Provider<GetFavoriteAlbumsUseCase> favoriteAlbumsUseCaseProvider;

  private Provider<GetFavoriteArtistsUseCase> favoriteArtistsUseCaseProvider;

  private Provider<GetFavoritePlaylistsUseCase> favoritePlaylistsUseCaseProvider;

  /**
   * Every call resolves all four providers anew, so whether the parts are shared between
   * teaser-row use cases depends on each provider's scoping.
   */
  @Override
  public GetOnlineTeaserRowsUseCase get() {
    return newInstance(ownedPlaylistsUseCaseProvider.get(), favoriteAlbumsUseCaseProvider.get(), favoriteArtistsUseCaseProvider.get(), favoritePlaylistsUseCaseProvider.get());
  }

  /**
   * Arguments are passed by position, so reordering parameters here without matching the
   * constructor would swap use cases of distinct types only if their types matched; here the
   * compiler catches it.
   */
  public static GetOnlineTeaserRowsUseCase newInstance(
      GetOwnedPlaylistsUseCase ownedPlaylistsUseCase,
      GetFavoriteAlbumsUseCase favoriteAlbumsUseCase,
      GetFavoriteArtistsUseCase favoriteArtistsUseCase,
      GetFavoritePlaylistsUseCase favoritePlaylistsUseCase) {
    return new GetOnlineTeaserRowsUseCase(ownedPlaylistsUseCase, favoriteAlbumsUseCase, favoriteArtistsUseCase, favoritePlaylistsUseCase);
  }
}
