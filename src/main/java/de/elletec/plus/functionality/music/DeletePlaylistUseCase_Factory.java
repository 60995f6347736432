/*
 * Builds DeletePlaylistUseCase objects, each wrapping a MusicPlaylistRepository drawn from the
 * provider.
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
public final class DeletePlaylistUseCase_Factory implements Factory<DeletePlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public DeletePlaylistUseCase get() {
    // A new use case is constructed on every call, and the repository is fetched each time.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can build the use case directly.
   */
  public static DeletePlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new DeletePlaylistUseCase(repository);
  }
}
