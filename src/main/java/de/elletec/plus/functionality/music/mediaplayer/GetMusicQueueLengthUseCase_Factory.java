/*
 * Creates GetMusicQueueLengthUseCase around a MediaPlayer. get() takes one player from the
 * provider, and newInstance passes it to the constructor.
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
public final class GetMusicQueueLengthUseCase_Factory implements Factory<GetMusicQueueLengthUseCase> {
  private final Provider<MediaPlayer> mediaPlayerProvider;

  public GetMusicQueueLengthUseCase_Factory(
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public GetMusicQueueLengthUseCase get() {
    return newInstance(mediaPlayerProvider.get());
  }

  /**
   * Direct entry point for building the use case from a player already in hand. It adds no checks,
   * so whatever player is passed is used as it is.
   */
  public static GetMusicQueueLengthUseCase newInstance(MediaPlayer mediaPlayer) {
    return new GetMusicQueueLengthUseCase(mediaPlayer);
  }
}
