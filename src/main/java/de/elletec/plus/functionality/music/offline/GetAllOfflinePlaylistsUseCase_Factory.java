/*
 * Builds GetAllOfflinePlaylistsUseCase objects for Dagger from one MusicOfflineRepository,
 * resolved in get() and passed on to newInstance.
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
public final class GetAllOfflinePlaylistsUseCase_Factory implements Factory<GetAllOfflinePlaylistsUseCase> {
  /**
   * Read once per get() call; the resolved repository is passed on and not kept by the factory.
   */
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetAllOfflinePlaylistsUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static GetAllOfflinePlaylistsUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetAllOfflinePlaylistsUseCase(offlineRepository);
  }
}
