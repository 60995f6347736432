/*
 * Builds GetOwnedPlaylistsBatchUseCase objects: get() takes a MusicPlaylistRepository from the
 * stored provider and wraps it in a new use case through newInstance.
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
public final class GetOwnedPlaylistsBatchUseCase_Factory implements Factory<GetOwnedPlaylistsBatchUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public GetOwnedPlaylistsBatchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static so the use case can also be built from a repository held directly.
   */
  public static GetOwnedPlaylistsBatchUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetOwnedPlaylistsBatchUseCase(repository);
  }
}
