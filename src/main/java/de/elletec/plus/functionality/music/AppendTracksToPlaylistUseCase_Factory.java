/*
 * Creates AppendTracksToPlaylistUseCase objects, each wrapping a MusicPlaylistRepository taken
 * from the provider.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppendTracksToPlaylistUseCase_Factory implements Factory<AppendTracksToPlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public AppendTracksToPlaylistUseCase get() {
    // Each call reads the provider again and constructs a new use case, so nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without the
   * factory.
   */
  public static AppendTracksToPlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new AppendTracksToPlaylistUseCase(repository);
  }
}
