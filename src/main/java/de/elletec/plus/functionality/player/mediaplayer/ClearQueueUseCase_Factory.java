/*
 * Produces a ClearQueueUseCase for injection, giving it the MediaPlayer supplied by the provider.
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
public final class ClearQueueUseCase_Factory implements Factory<ClearQueueUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public ClearQueueUseCase get() {
    // Each call builds a new use case. Only the player instance may be shared, depending on how
    // MediaPlayer is bound.
    return newInstance(playerProvider.get());
  }

  public static ClearQueueUseCase newInstance(MediaPlayer player) {
    return new ClearQueueUseCase(player);
  }
}
