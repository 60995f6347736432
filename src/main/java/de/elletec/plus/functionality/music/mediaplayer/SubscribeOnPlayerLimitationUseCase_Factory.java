/*
 * Supplies SubscribeOnPlayerLimitationUseCase, which is built around a single MediaPlayer. get()
 * resolves the player provider, and newInstance calls the constructor.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeOnPlayerLimitationUseCase_Factory implements Factory<SubscribeOnPlayerLimitationUseCase> {
  private final Provider<MediaPlayer> mediaPlayerProvider;

  public SubscribeOnPlayerLimitationUseCase_Factory(
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public SubscribeOnPlayerLimitationUseCase get() {
    // A new use case is built on every call. Scope metadata is empty, and nothing here reuses a
    // previously returned instance.
    return newInstance(mediaPlayerProvider.get());
  }

  public static SubscribeOnPlayerLimitationUseCase newInstance(MediaPlayer mediaPlayer) {
    return new SubscribeOnPlayerLimitationUseCase(mediaPlayer);
  }
}
