/*
 * Supplies InvalidateCurrentMediaMetadataUseCase, which needs only a MediaPlayer. get() resolves
 * the player provider, and newInstance constructs the use case.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

/**
 * No scope is recorded and no instance is stored, so every get() builds a new use case around
 * whatever player the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvalidateCurrentMediaMetadataUseCase_Factory implements Factory<InvalidateCurrentMediaMetadataUseCase> {
  private final Provider<MediaPlayer> mediaPlayerProvider;

  public InvalidateCurrentMediaMetadataUseCase_Factory(
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public InvalidateCurrentMediaMetadataUseCase get() {
    return newInstance(mediaPlayerProvider.get());
  }

  public static InvalidateCurrentMediaMetadataUseCase newInstance(MediaPlayer mediaPlayer) {
    return new InvalidateCurrentMediaMetadataUseCase(mediaPlayer);
  }
}
