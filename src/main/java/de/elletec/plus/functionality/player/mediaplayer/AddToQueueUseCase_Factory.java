/*
 * Creates an AddToQueueUseCase for dependency injection, wiring it to the MediaPlayer obtained
 * from its provider.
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
public final class AddToQueueUseCase_Factory implements Factory<AddToQueueUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public AddToQueueUseCase get() {
    // The player is fetched on every call, so each new use case gets whatever instance that
    // binding yields.
    return newInstance(playerProvider.get());
  }

  public static AddToQueueUseCase newInstance(MediaPlayer player) {
    return new AddToQueueUseCase(player);
  }
}
