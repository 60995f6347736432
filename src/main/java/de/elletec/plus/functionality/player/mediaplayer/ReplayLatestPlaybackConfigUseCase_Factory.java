/*
 * Creates ReplayLatestPlaybackConfigUseCase objects through the Factory interface, resolving the
 * MediaPlayer from a provider and forwarding it to the constructor.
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
public final class ReplayLatestPlaybackConfigUseCase_Factory implements Factory<ReplayLatestPlaybackConfigUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public ReplayLatestPlaybackConfigUseCase get() {
    // Provider lookup and construction happen together on each call, so each result is a separate
    // instance.
    return newInstance(playerProvider.get());
  }

  public static ReplayLatestPlaybackConfigUseCase newInstance(MediaPlayer player) {
    return new ReplayLatestPlaybackConfigUseCase(player);
  }
}
