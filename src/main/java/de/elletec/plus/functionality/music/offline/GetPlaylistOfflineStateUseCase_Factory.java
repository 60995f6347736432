/*
 * Builds GetPlaylistOfflineStateUseCase objects for Dagger, the playlist counterpart to the album
 * offline-state factory, both depending only on MusicOfflineRepository.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlaylistOfflineStateUseCase_Factory implements Factory<GetPlaylistOfflineStateUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  /**
   * Resolves the repository provider and delegates to newInstance, producing a new use case per
   * call.
   */
  @Override
  public GetPlaylistOfflineStateUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static GetPlaylistOfflineStateUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetPlaylistOfflineStateUseCase(offlineRepository);
  }
}
