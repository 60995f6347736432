/*
 * Builds DeleteOfflineAlbumUseCase objects for Dagger by fetching a MusicOfflineRepository from
 * its provider in get() and forwarding it to newInstance.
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
public final class DeleteOfflineAlbumUseCase_Factory implements Factory<DeleteOfflineAlbumUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public DeleteOfflineAlbumUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Holds the only constructor call, so get() and direct callers that already hold a repository
   * create the use case the same way.
   */
  public static DeleteOfflineAlbumUseCase newInstance(MusicOfflineRepository offlineRepository) {
    return new DeleteOfflineAlbumUseCase(offlineRepository);
  }
}
