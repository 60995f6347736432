/*
 * Produces UnbindAudioServiceUseCase instances by resolving a MediaPlayer from a provider and
 * giving it to the use case constructor.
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
public final class UnbindAudioServiceUseCase_Factory implements Factory<UnbindAudioServiceUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public UnbindAudioServiceUseCase get() {
    // Each call builds a new use case, so callers that need one shared instance must keep the one
    // they receive.
    return newInstance(playerProvider.get());
  }

  public static UnbindAudioServiceUseCase newInstance(MediaPlayer player) {
    return new UnbindAudioServiceUseCase(player);
  }
}
