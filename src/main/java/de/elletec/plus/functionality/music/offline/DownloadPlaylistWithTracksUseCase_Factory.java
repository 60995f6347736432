/*
 * Builds DownloadPlaylistWithTracksUseCase objects for Dagger, mirroring the album download
 * factory but with a MusicPlaylistRepository in place of the album repository. get() resolves the
 * offline repository, playlist repository, storage-space check and Clock providers, in that order,
 * and hands them to newInstance.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;

import kotlinx.datetime.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPlaylistWithTracksUseCase_Factory implements Factory<DownloadPlaylistWithTracksUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  private Provider<MusicPlaylistRepository> playlistRepositoryProvider;

  /**
   * Same type as in the album download factory; it is the check from the shared podcast download
   * package, used here for music downloads.
   */
  private Provider<IsStorageSpaceSufficientUseCase> storageSpaceSufficientUseCaseProvider;

  private Provider<Clock> clockProvider;

  @Override
  public DownloadPlaylistWithTracksUseCase get() {
    return newInstance(offlineRepositoryProvider.get(), playlistRepositoryProvider.get(), storageSpaceSufficientUseCaseProvider.get(), clockProvider.get());
  }

  /**
   * Arguments go to the constructor in the order received.
   */
  public static DownloadPlaylistWithTracksUseCase newInstance(
      MusicOfflineRepository offlineRepository, MusicPlaylistRepository playlistRepository,
      IsStorageSpaceSufficientUseCase isStorageSpaceSufficientUseCase, Clock clock) {
    return new DownloadPlaylistWithTracksUseCase(offlineRepository, playlistRepository, isStorageSpaceSufficientUseCase, clock);
  }
}
