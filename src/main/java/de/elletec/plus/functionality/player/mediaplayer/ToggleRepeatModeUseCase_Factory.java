/*
 * Builds ToggleRepeatModeUseCase instances, each around the MediaPlayer its provider returns when
 * get() is called.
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
public final class ToggleRepeatModeUseCase_Factory implements Factory<ToggleRepeatModeUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public ToggleRepeatModeUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static construction path shared with get(); callers with a MediaPlayer already in hand can
   * call it directly.
   */
  public static ToggleRepeatModeUseCase newInstance(MediaPlayer player) {
    return new ToggleRepeatModeUseCase(player);
  }
}
