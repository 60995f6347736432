/*
 * Builds GetAlbumTracksUseCase objects from a MusicAlbumRepository supplied by the provider.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAlbumTracksUseCase_Factory implements Factory<GetAlbumTracksUseCase> {
  private Provider<MusicAlbumRepository> repositoryProvider;

  @Override
  public GetAlbumTracksUseCase get() {
    // The repository is requested again on each call, and a new use case is returned each time.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can construct the use case directly.
   */
  public static GetAlbumTracksUseCase newInstance(MusicAlbumRepository repository) {
    return new GetAlbumTracksUseCase(repository);
  }
}
