/*
 * Wires GetMusicQueueTracksDataSourceUseCase to its three collaborators: a MediaPlayer, a
 * MusicQueueTrackRepository and a Logger. get() resolves each provider and forwards the values in
 * constructor order to newInstance, which returns a new use case every time.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicQueueTrackRepository;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMusicQueueTracksDataSourceUseCase_Factory implements Factory<GetMusicQueueTracksDataSourceUseCase> {
  private final Provider<MediaPlayer> mediaPlayerProvider;

  private final Provider<MusicQueueTrackRepository> musicQueueTrackRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The constructor only stores the three providers. Nothing is resolved until get(), so creating
   * the factory does not touch the player, repository or logger.
   */
  public GetMusicQueueTracksDataSourceUseCase_Factory(Provider<MediaPlayer> mediaPlayerProvider,
      Provider<MusicQueueTrackRepository> musicQueueTrackRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.musicQueueTrackRepositoryProvider = musicQueueTrackRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetMusicQueueTracksDataSourceUseCase get() {
    // Argument order matches newInstance's parameter list: player, repository, logger. Each
    // provider is typed, so passing them in the wrong order would not compile.
    return newInstance(mediaPlayerProvider.get(), musicQueueTrackRepositoryProvider.get(), loggerProvider.get());
  }

  public static GetMusicQueueTracksDataSourceUseCase newInstance(MediaPlayer mediaPlayer,
      MusicQueueTrackRepository musicQueueTrackRepository, Logger logger) {
    return new GetMusicQueueTracksDataSourceUseCase(mediaPlayer, musicQueueTrackRepository, logger);
  }
}
