/*
 * Builds RemoveMediaAtUseCase objects by resolving a MediaPlayer from its provider and passing it
 * to the use case constructor.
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
public final class RemoveMediaAtUseCase_Factory implements Factory<RemoveMediaAtUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public RemoveMediaAtUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Used by get() and callable directly when a MediaPlayer is already at hand; it returns a new
   * object on each call.
   */
  public static RemoveMediaAtUseCase newInstance(MediaPlayer player) {
    return new RemoveMediaAtUseCase(player);
  }
}
