/*
 * Builds DeleteOfflinePlaylistUseCase objects for Dagger: get() resolves the
 * MusicOfflineRepository provider and delegates construction to newInstance.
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
public final class DeleteOfflinePlaylistUseCase_Factory implements Factory<DeleteOfflinePlaylistUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  /**
   * Returns a new use case on every call, since newInstance always invokes the constructor;
   * whether the repository is shared between those use cases depends on its provider.
   */
  @Override
  public DeleteOfflinePlaylistUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static DeleteOfflinePlaylistUseCase newInstance(MusicOfflineRepository offlineRepository) {
    return new DeleteOfflinePlaylistUseCase(offlineRepository);
  }
}
