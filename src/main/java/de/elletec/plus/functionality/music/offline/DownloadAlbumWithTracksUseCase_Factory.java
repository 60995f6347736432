/*
 * Builds DownloadAlbumWithTracksUseCase objects for Dagger from four dependencies: the offline
 * repository, the album repository, the storage-space check and a kotlinx.datetime Clock. get()
 * resolves each provider in that order and passes the results positionally to newInstance, which
 * calls the constructor with the same order.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository;
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;

import kotlinx.datetime.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadAlbumWithTracksUseCase_Factory implements Factory<DownloadAlbumWithTracksUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  private Provider<MusicAlbumRepository> albumRepositoryProvider;

  private Provider<IsStorageSpaceSufficientUseCase> storageSpaceSufficientUseCaseProvider;

  /**
   * The use case receives its Clock through this provider, so its time source is whatever this
   * provider yields.
   */
  private Provider<Clock> clockProvider;

  @Override
  public DownloadAlbumWithTracksUseCase get() {
    return newInstance(offlineRepositoryProvider.get(), albumRepositoryProvider.get(), storageSpaceSufficientUseCaseProvider.get(), clockProvider.get());
  }

  /**
   * Takes dependencies that are already resolved, so it can construct the use case without any
   * providers.
   */
  public static DownloadAlbumWithTracksUseCase newInstance(
      MusicOfflineRepository offlineRepository, MusicAlbumRepository albumRepository,
      IsStorageSpaceSufficientUseCase isStorageSpaceSufficientUseCase, Clock clock) {
    return new DownloadAlbumWithTracksUseCase(offlineRepository, albumRepository, isStorageSpaceSufficientUseCase, clock);
  }
}
