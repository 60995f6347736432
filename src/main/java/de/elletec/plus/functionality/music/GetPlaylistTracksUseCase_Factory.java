/*
 * Builds GetPlaylistTracksUseCase objects for Dagger: each get() resolves a
 * MusicPlaylistRepository from the stored provider and passes it to newInstance, which creates a
 * new use case.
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
public final class GetPlaylistTracksUseCase_Factory implements Factory<GetPlaylistTracksUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public GetPlaylistTracksUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Also callable directly with a repository, bypassing the provider.
   */
  public static GetPlaylistTracksUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetPlaylistTracksUseCase(repository);
  }
}
