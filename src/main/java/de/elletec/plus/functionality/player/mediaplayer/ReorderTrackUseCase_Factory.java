/*
 * Supplies ReorderTrackUseCase instances for injection, taking the required MediaPlayer from a
 * provider whenever one is requested.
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
public final class ReorderTrackUseCase_Factory implements Factory<ReorderTrackUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public ReorderTrackUseCase get() {
    // Nothing is cached here: two get() calls yield two distinct use case objects.
    return newInstance(playerProvider.get());
  }

  public static ReorderTrackUseCase newInstance(MediaPlayer player) {
    return new ReorderTrackUseCase(player);
  }
}
