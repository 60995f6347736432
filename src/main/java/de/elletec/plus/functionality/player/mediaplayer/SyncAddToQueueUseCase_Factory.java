/*
 * Supplies SyncAddToQueueUseCase instances by resolving a MediaPlayer from its provider and
 * passing it to the use case constructor.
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
public final class SyncAddToQueueUseCase_Factory implements Factory<SyncAddToQueueUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public SyncAddToQueueUseCase get() {
    // No instance is kept between calls; each request constructs a new use case around the
    // resolved player.
    return newInstance(playerProvider.get());
  }

  public static SyncAddToQueueUseCase newInstance(MediaPlayer player) {
    return new SyncAddToQueueUseCase(player);
  }
}
