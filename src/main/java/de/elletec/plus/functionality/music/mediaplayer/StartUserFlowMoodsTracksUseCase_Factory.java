/*
 * Builds StartUserFlowMoodsTracksUseCase from a MusicPlaylistRepository and a MediaPlayer. get()
 * resolves the repository first, then the player, and hands both to newInstance, which calls the
 * two-argument constructor.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartUserFlowMoodsTracksUseCase_Factory implements Factory<StartUserFlowMoodsTracksUseCase> {
  /**
   * Dependencies are held as providers rather than values, so each get() receives whatever the
   * graph supplies at that call. The factory never stores a built use case.
   */
  private final Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public StartUserFlowMoodsTracksUseCase_Factory(
      Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider,
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.musicPlaylistRepositoryProvider = musicPlaylistRepositoryProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public StartUserFlowMoodsTracksUseCase get() {
    return newInstance(musicPlaylistRepositoryProvider.get(), mediaPlayerProvider.get());
  }

  public static StartUserFlowMoodsTracksUseCase newInstance(
      MusicPlaylistRepository musicPlaylistRepository, MediaPlayer mediaPlayer) {
    // The constructor takes the repository first, then the player. newInstance keeps that order
    // for direct callers as well.
    return new StartUserFlowMoodsTracksUseCase(musicPlaylistRepository, mediaPlayer);
  }
}
