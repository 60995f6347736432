/*
 * Builds GetPlaylistUseCase objects: get() takes a MusicPlaylistRepository from the provider and
 * newInstance wraps it in a new use case on every call.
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
public final class GetPlaylistUseCase_Factory implements Factory<GetPlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public GetPlaylistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GetPlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetPlaylistUseCase(repository);
  }
}
