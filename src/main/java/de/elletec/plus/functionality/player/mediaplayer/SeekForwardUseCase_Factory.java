/*
 * Builds SeekForwardUseCase objects by pulling a MediaPlayer from its provider and handing it to
 * the use case.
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
public final class SeekForwardUseCase_Factory implements Factory<SeekForwardUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public SeekForwardUseCase get() {
    // Each invocation resolves the player again, so the use case gets whatever the provider
    // returns at that time.
    return newInstance(playerProvider.get());
  }

  public static SeekForwardUseCase newInstance(MediaPlayer player) {
    return new SeekForwardUseCase(player);
  }
}
