/*
 * Builds GetSmartPlaylistTracksUseCase objects: each get() takes a MusicPlaylistRepository from
 * the provider and hands it to newInstance, which creates a new use case.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSmartPlaylistTracksUseCase_Factory implements Factory<GetSmartPlaylistTracksUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public GetSmartPlaylistTracksUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Callable directly with a repository when no provider is involved.
   */
  public static GetSmartPlaylistTracksUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetSmartPlaylistTracksUseCase(repository);
  }
}
