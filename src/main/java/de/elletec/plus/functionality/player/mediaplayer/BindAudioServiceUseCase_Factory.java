/*
 * Creates a BindAudioServiceUseCase by taking a MediaPlayer from its provider and passing it to
 * the constructor.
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
public final class BindAudioServiceUseCase_Factory implements Factory<BindAudioServiceUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public BindAudioServiceUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static entry point that takes the player directly, so code outside the provider graph can
   * build the use case around a chosen MediaPlayer.
   */
  public static BindAudioServiceUseCase newInstance(MediaPlayer player) {
    return new BindAudioServiceUseCase(player);
  }
}
