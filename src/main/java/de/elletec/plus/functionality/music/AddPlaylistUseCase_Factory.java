/*
 * Creates AddPlaylistUseCase objects whose only dependency is a MusicPlaylistRepository.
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
public final class AddPlaylistUseCase_Factory implements Factory<AddPlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public AddPlaylistUseCase get() {
    // The repository provider is queried anew on each call, and each call returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built directly from an existing repository.
   */
  public static AddPlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new AddPlaylistUseCase(repository);
  }
}
