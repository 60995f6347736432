/*
 * Creates a GetMediaPlayerRepeatModeUseCase for injection by handing the MediaPlayer from its
 * provider to the constructor.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMediaPlayerRepeatModeUseCase_Factory implements Factory<GetMediaPlayerRepeatModeUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetMediaPlayerRepeatModeUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static builder shared by get and by callers outside the graph. It takes the player as given
   * and passes it straight to the constructor.
   */
  public static GetMediaPlayerRepeatModeUseCase newInstance(MediaPlayer player) {
    return new GetMediaPlayerRepeatModeUseCase(player);
  }
}
