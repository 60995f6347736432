/*
 * Builds UpdateOfflinePlaylistUseCase objects for Dagger; get() resolves the
 * MusicOfflineRepository provider and newInstance passes it to the constructor.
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
public final class UpdateOfflinePlaylistUseCase_Factory implements Factory<UpdateOfflinePlaylistUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public UpdateOfflinePlaylistUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Creates the use case from a repository the caller already has, giving the same result as get()
   * minus the provider lookup.
   */
  public static UpdateOfflinePlaylistUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new UpdateOfflinePlaylistUseCase(offlineRepository);
  }
}
