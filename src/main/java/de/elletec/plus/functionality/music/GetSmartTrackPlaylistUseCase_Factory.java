/*
 * Builds GetSmartTrackPlaylistUseCase objects: get() resolves a MusicPlaylistRepository from the
 * stored provider and newInstance turns it into a new use case.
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
public final class GetSmartTrackPlaylistUseCase_Factory implements Factory<GetSmartTrackPlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public GetSmartTrackPlaylistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for building the use case from a repository already in hand.
   */
  public static GetSmartTrackPlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetSmartTrackPlaylistUseCase(repository);
  }
}
