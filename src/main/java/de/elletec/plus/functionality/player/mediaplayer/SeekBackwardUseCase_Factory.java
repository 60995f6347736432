/*
 * Produces SeekBackwardUseCase instances, each built around the MediaPlayer returned by the stored
 * provider at the moment of the request.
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
public final class SeekBackwardUseCase_Factory implements Factory<SeekBackwardUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public SeekBackwardUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * The single constructing path; get() routes through it so construction stays in one place.
   */
  public static SeekBackwardUseCase newInstance(MediaPlayer player) {
    return new SeekBackwardUseCase(player);
  }
}
