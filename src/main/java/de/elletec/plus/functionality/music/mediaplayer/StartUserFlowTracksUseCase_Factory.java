/*
 * Creates StartUserFlowTracksUseCase from a MusicPlaylistRepository and a StartPlayableUseCase.
 * get() resolves both providers, repository first, and newInstance forwards them to the
 * constructor.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartUserFlowTracksUseCase_Factory implements Factory<StartUserFlowTracksUseCase> {
  private final Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider;

  /**
   * The moods-tracks factory takes a MediaPlayer at this position, but this one takes a
   * StartPlayableUseCase. The graph must be able to supply that use case for get() to succeed.
   */
  private final Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  public StartUserFlowTracksUseCase_Factory(
      Provider<MusicPlaylistRepository> musicPlaylistRepositoryProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider) {
    this.musicPlaylistRepositoryProvider = musicPlaylistRepositoryProvider;
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
  }

  @Override
  public StartUserFlowTracksUseCase get() {
    return newInstance(musicPlaylistRepositoryProvider.get(), startPlayableUseCaseProvider.get());
  }

  /**
   * Each call returns a new object, and no scope is recorded for this type.
   */
  public static StartUserFlowTracksUseCase newInstance(
      MusicPlaylistRepository musicPlaylistRepository, StartPlayableUseCase startPlayableUseCase) {
    return new StartUserFlowTracksUseCase(musicPlaylistRepository, startPlayableUseCase);
  }
}
