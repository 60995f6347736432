/*
 * Builds SetPlaybackSpeedUseCase objects from four providers: the selected-profile use case, a
 * playback speed datasource, the MediaPlayer and a coroutine dispatcher.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.player.mediaplayer.data.PlaybackSpeedDatasource;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPlaybackSpeedUseCase_Factory implements Factory<SetPlaybackSpeedUseCase> {
  private Provider<GetSelectedProfileUseCase> profileUseCaseProvider;

  private Provider<PlaybackSpeedDatasource> datasourceProvider;

  private Provider<MediaPlayer> playerProvider;

  /**
   * Dispatcher handed to the use case; which dispatcher is bound is decided by the injection
   * setup, not by this class.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public SetPlaybackSpeedUseCase get() {
    // Arguments are passed by position, so their order here must match newInstance and the use
    // case constructor; each provider is queried once per call.
    return newInstance(profileUseCaseProvider.get(), datasourceProvider.get(), playerProvider.get(), dispatcherProvider.get());
  }

  public static SetPlaybackSpeedUseCase newInstance(
      GetSelectedProfileUseCase profileUseCase, PlaybackSpeedDatasource datasource,
      MediaPlayer player, CoroutineDispatcher dispatcher) {
    return new SetPlaybackSpeedUseCase(profileUseCase, datasource, player, dispatcher);
  }
}
