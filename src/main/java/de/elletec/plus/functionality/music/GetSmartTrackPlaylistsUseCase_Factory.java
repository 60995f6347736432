/*
 * Builds GetSmartTrackPlaylistsUseCase objects: each get() asks the provider for a
 * MusicPlaylistRepository and passes it to newInstance, which runs the use case constructor.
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
public final class GetSmartTrackPlaylistsUseCase_Factory implements Factory<GetSmartTrackPlaylistsUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  /**
   * No instance is kept, so every call yields a separate use case.
   */
  @Override
  public GetSmartTrackPlaylistsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSmartTrackPlaylistsUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetSmartTrackPlaylistsUseCase(repository);
  }
}
