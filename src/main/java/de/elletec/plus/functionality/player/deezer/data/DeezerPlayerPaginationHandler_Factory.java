/*
 * Builds a DeezerPlayerPaginationHandler from six dependencies: a coroutine dispatcher, the Deezer
 * player wrapper, the album, playlist and offline music repositories, and a logger. get() pulls
 * one value from each Provider and passes them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready-made arguments, skipping the Providers.
 */
package de.elletec.plus.functionality.player.deezer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository;
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded for the component, but this factory keeps no instance, so each
 * get() yields a fresh handler.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerPlayerPaginationHandler_Factory implements Factory<DeezerPlayerPaginationHandler> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<DeezerPlayerWrapper> wrapperProvider;

  private Provider<MusicAlbumRepository> albumRepositoryProvider;

  private Provider<MusicPlaylistRepository> playlistRepositoryProvider;

  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public DeezerPlayerPaginationHandler get() {
    // The Providers are queried in the constructor's parameter order. No null check happens here,
    // so whatever each Provider returns is passed on unchanged.
    return newInstance(dispatcherProvider.get(), wrapperProvider.get(), albumRepositoryProvider.get(), playlistRepositoryProvider.get(), offlineRepositoryProvider.get(), loggerProvider.get());
  }

  public static DeezerPlayerPaginationHandler newInstance(CoroutineDispatcher dispatcher,
      DeezerPlayerWrapper wrapper, MusicAlbumRepository albumRepository,
      MusicPlaylistRepository playlistRepository, MusicOfflineRepository offlineRepository,
      Logger logger) {
    return new DeezerPlayerPaginationHandler(dispatcher, wrapper, albumRepository, playlistRepository, offlineRepository, logger);
  }
}
