/*
 * Builds MusicPlayerLyricsViewModel from seven dependencies: the constructor or create stores one
 * provider per dependency, and get resolves all of them and forwards to newInstance, which calls
 * the view model constructor. No instance is cached here, so each get call yields a new view
 * model; keeping one per screen is left to whatever holds the factory. The empty ScopeMetadata and
 * QualifierMetadata mark the binding as unscoped and unqualified.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.music.AddLyricsLogUseCase;
import de.elletec.plus.functionality.music.GetTrackLyricsUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerExactProgressUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackLyricsEnabledUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicPlayerLyricsViewModel_Factory implements Factory<MusicPlayerLyricsViewModel> {
  /**
   * Each provider is stored unresolved, so dependencies are looked up only when get runs, not when
   * the factory is built.
   */
  private Provider<GetCurrentPlayingTrackIdUseCase> currentTrackIdUseCase;

  private Provider<GetTrackLyricsUseCase> trackLyricsUseCase;

  private Provider<GetMediaPlayerExactProgressUseCase> mediaPlayerProgressUseCase;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCase;

  private Provider<AddLyricsLogUseCase> addLyricsLogUseCase;

  private Provider<TrackLyricsEnabledUseCase> trackLyricsEnabledUseCase;

  /**
   * Comes last in every signature here, after the six use cases, matching the order of the view
   * model constructor.
   */
  private Provider<SynchronizedLineToLyricsTextLineMapper> lineToLyricsMapper;

  public MusicPlayerLyricsViewModel_Factory(
      Provider<GetCurrentPlayingTrackIdUseCase> currentTrackIdUseCase,
      Provider<GetTrackLyricsUseCase> trackLyricsUseCase,
      Provider<GetMediaPlayerExactProgressUseCase> mediaPlayerProgressUseCase,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCase,
      Provider<AddLyricsLogUseCase> addLyricsLogUseCase,
      Provider<TrackLyricsEnabledUseCase> trackLyricsEnabledUseCase,
      Provider<SynchronizedLineToLyricsTextLineMapper> lineToLyricsMapper) {
    this.currentTrackIdUseCase = currentTrackIdUseCase;
    this.trackLyricsUseCase = trackLyricsUseCase;
    this.mediaPlayerProgressUseCase = mediaPlayerProgressUseCase;
    this.connectivityStateUseCase = connectivityStateUseCase;
    this.addLyricsLogUseCase = addLyricsLogUseCase;
    this.trackLyricsEnabledUseCase = trackLyricsEnabledUseCase;
    this.lineToLyricsMapper = lineToLyricsMapper;
  }

  /**
   * Same as the constructor and adds no checks, so a null provider only fails when get calls it.
   */
  public static MusicPlayerLyricsViewModel_Factory create(
      Provider<GetCurrentPlayingTrackIdUseCase> currentTrackIdUseCase,
      Provider<GetTrackLyricsUseCase> trackLyricsUseCase,
      Provider<GetMediaPlayerExactProgressUseCase> mediaPlayerProgressUseCase,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCase,
      Provider<AddLyricsLogUseCase> addLyricsLogUseCase,
      Provider<TrackLyricsEnabledUseCase> trackLyricsEnabledUseCase,
      Provider<SynchronizedLineToLyricsTextLineMapper> lineToLyricsMapper) {
    return new MusicPlayerLyricsViewModel_Factory(currentTrackIdUseCase, trackLyricsUseCase, mediaPlayerProgressUseCase, connectivityStateUseCase, addLyricsLogUseCase, trackLyricsEnabledUseCase, lineToLyricsMapper);
  }

  @Override
  public MusicPlayerLyricsViewModel get() {
    // Providers are called in parameter order, so a dependency that fails to resolve stops
    // creation before any later provider is touched.
    return newInstance(currentTrackIdUseCase.get(), trackLyricsUseCase.get(), mediaPlayerProgressUseCase.get(), connectivityStateUseCase.get(), addLyricsLogUseCase.get(), trackLyricsEnabledUseCase.get(), lineToLyricsMapper.get());
  }

  /**
   * Takes already-resolved dependencies, so a caller can build the view model without providers;
   * the argument order mirrors the view model constructor, and because all seven types differ,
   * swapped arguments fail to compile.
   */
  public static MusicPlayerLyricsViewModel newInstance(
      GetCurrentPlayingTrackIdUseCase currentTrackIdUseCase, GetTrackLyricsUseCase trackLyricsUseCase,
      GetMediaPlayerExactProgressUseCase mediaPlayerProgressUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase, AddLyricsLogUseCase addLyricsLogUseCase,
      TrackLyricsEnabledUseCase trackLyricsEnabledUseCase,
      SynchronizedLineToLyricsTextLineMapper lineToLyricsMapper) {
    return new MusicPlayerLyricsViewModel(currentTrackIdUseCase, trackLyricsUseCase, mediaPlayerProgressUseCase, connectivityStateUseCase, addLyricsLogUseCase, trackLyricsEnabledUseCase, lineToLyricsMapper);
  }
}
