/*
 * Creates GetAlbumsByArtistPreviewUseCase objects from a MusicArtistRepository supplied by the
 * provider.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAlbumsByArtistPreviewUseCase_Factory implements Factory<GetAlbumsByArtistPreviewUseCase> {
  private Provider<MusicArtistRepository> repositoryProvider;

  @Override
  public GetAlbumsByArtistPreviewUseCase get() {
    // Every call reads the provider again and constructs a new use case, so nothing is cached
    // here.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can build the use case directly.
   */
  public static GetAlbumsByArtistPreviewUseCase newInstance(MusicArtistRepository repository) {
    return new GetAlbumsByArtistPreviewUseCase(repository);
  }
}
