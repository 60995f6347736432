/*
 * Builds UpdateMusicOfflineUseCase objects for Dagger, the widest dependency set in this package:
 * the offline, album, playlist and track repositories, the album download use case, the album and
 * playlist delete use cases, the storage-space check and the music permissions use case. The
 * constructor and static create() store nine providers; get() resolves all nine and passes them in
 * a fixed order to newInstance, which forwards them to the use case constructor. Nothing is
 * resolved before get(), and each call yields a new use case.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository;
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository;
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase;
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateMusicOfflineUseCase_Factory implements Factory<UpdateMusicOfflineUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  private Provider<MusicAlbumRepository> albumRepositoryProvider;

  private Provider<MusicPlaylistRepository> playlistRepositoryProvider;

  private Provider<MusicTrackRepository> trackRepositoryProvider;

  /**
   * The album download use case is itself constructed from the offline and album repositories, the
   * storage-space check and a Clock, so whatever supplies this provider must first obtain those.
   */
  private Provider<DownloadAlbumWithTracksUseCase> downloadAlbumWithTracksUseCaseProvider;

  /**
   * Deletion is handed to the two delete use cases, each constructed only from a
   * MusicOfflineRepository, in addition to the offline repository this factory injects directly.
   */
  private Provider<DeleteOfflineAlbumUseCase> deleteOfflineAlbumUseCaseProvider;

  private Provider<DeleteOfflinePlaylistUseCase> deleteOfflinePlaylistUseCaseProvider;

  /**
   * The same storage-space check type is injected here and into the album download use case;
   * whether both receive one instance depends on its binding.
   */
  private Provider<IsStorageSpaceSufficientUseCase> storageSpaceSufficientUseCaseProvider;

  /**
   * The only dependency taken from the shared media permissions package.
   */
  private Provider<GetMusicPermissionsUseCase> musicPermissionsUseCaseProvider;

  /**
   * Stores the nine providers without calling them, so creating the factory resolves nothing.
   */
  public UpdateMusicOfflineUseCase_Factory(
      Provider<MusicOfflineRepository> offlineRepositoryProvider,
      Provider<MusicAlbumRepository> albumRepositoryProvider,
      Provider<MusicPlaylistRepository> playlistRepositoryProvider,
      Provider<MusicTrackRepository> trackRepositoryProvider,
      Provider<DownloadAlbumWithTracksUseCase> downloadAlbumWithTracksUseCaseProvider,
      Provider<DeleteOfflineAlbumUseCase> deleteOfflineAlbumUseCaseProvider,
      Provider<DeleteOfflinePlaylistUseCase> deleteOfflinePlaylistUseCaseProvider,
      Provider<IsStorageSpaceSufficientUseCase> storageSpaceSufficientUseCaseProvider,
      Provider<GetMusicPermissionsUseCase> musicPermissionsUseCaseProvider) {
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.downloadAlbumWithTracksUseCaseProvider = downloadAlbumWithTracksUseCaseProvider;
    this.deleteOfflineAlbumUseCaseProvider = deleteOfflineAlbumUseCaseProvider;
    this.deleteOfflinePlaylistUseCaseProvider = deleteOfflinePlaylistUseCaseProvider;
    this.storageSpaceSufficientUseCaseProvider = storageSpaceSufficientUseCaseProvider;
    this.musicPermissionsUseCaseProvider = musicPermissionsUseCaseProvider;
  }

  /**
   * Equivalent to the constructor; because the nine providers have distinct type arguments and
   * Java generics are invariant, passing them in the wrong order fails to compile.
   */
  public static UpdateMusicOfflineUseCase_Factory create(
      Provider<MusicOfflineRepository> offlineRepositoryProvider,
      Provider<MusicAlbumRepository> albumRepositoryProvider,
      Provider<MusicPlaylistRepository> playlistRepositoryProvider,
      Provider<MusicTrackRepository> trackRepositoryProvider,
      Provider<DownloadAlbumWithTracksUseCase> downloadAlbumWithTracksUseCaseProvider,
      Provider<DeleteOfflineAlbumUseCase> deleteOfflineAlbumUseCaseProvider,
      Provider<DeleteOfflinePlaylistUseCase> deleteOfflinePlaylistUseCaseProvider,
      Provider<IsStorageSpaceSufficientUseCase> storageSpaceSufficientUseCaseProvider,
      Provider<GetMusicPermissionsUseCase> musicPermissionsUseCaseProvider) {
    return new UpdateMusicOfflineUseCase_Factory(offlineRepositoryProvider, albumRepositoryProvider, playlistRepositoryProvider, trackRepositoryProvider, downloadAlbumWithTracksUseCaseProvider, deleteOfflineAlbumUseCaseProvider, deleteOfflinePlaylistUseCaseProvider, storageSpaceSufficientUseCaseProvider, musicPermissionsUseCaseProvider);
  }

  /**
   * Resolves every provider on each call, left to right in argument order; if any provider throws,
   * newInstance is never reached and no use case is built.
   */
  @Override
  public UpdateMusicOfflineUseCase get() {
    return newInstance(offlineRepositoryProvider.get(), albumRepositoryProvider.get(), playlistRepositoryProvider.get(), trackRepositoryProvider.get(), downloadAlbumWithTracksUseCaseProvider.get(), deleteOfflineAlbumUseCaseProvider.get(), deleteOfflinePlaylistUseCaseProvider.get(), storageSpaceSufficientUseCaseProvider.get(), musicPermissionsUseCaseProvider.get());
  }

  /**
   * Takes the nine dependencies already resolved, so it can construct the use case without
   * providers; arguments go to the constructor in the order received.
   */
  public static UpdateMusicOfflineUseCase newInstance(
      MusicOfflineRepository offlineRepository, MusicAlbumRepository albumRepository,
      MusicPlaylistRepository playlistRepository, MusicTrackRepository trackRepository,
      DownloadAlbumWithTracksUseCase downloadAlbumWithTracksUseCase,
      DeleteOfflineAlbumUseCase deleteOfflineAlbumUseCase,
      DeleteOfflinePlaylistUseCase deleteOfflinePlaylistUseCase,
      IsStorageSpaceSufficientUseCase isStorageSpaceSufficientUseCase,
      GetMusicPermissionsUseCase getMusicPermissionsUseCase) {
    return new UpdateMusicOfflineUseCase(offlineRepository, albumRepository, playlistRepository, trackRepository, downloadAlbumWithTracksUseCase, deleteOfflineAlbumUseCase, deleteOfflinePlaylistUseCase, isStorageSpaceSufficientUseCase, getMusicPermissionsUseCase);
  }
}
