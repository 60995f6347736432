/*
 * Builds LoadMoreContentIntoPlayerUseCase from a MediaPlayer. get() fetches the player from its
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
public final class LoadMoreContentIntoPlayerUseCase_Factory implements Factory<LoadMoreContentIntoPlayerUseCase> {
  private final Provider<MediaPlayer> mediaPlayerProvider;

  public LoadMoreContentIntoPlayerUseCase_Factory(Provider<MediaPlayer> mediaPlayerProvider) {
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public LoadMoreContentIntoPlayerUseCase get() {
    // The player is fetched on each call rather than when the factory is created, so if the
    // provider changes its result over time, later use cases reflect that.
    return newInstance(mediaPlayerProvider.get());
  }

  public static LoadMoreContentIntoPlayerUseCase newInstance(MediaPlayer mediaPlayer) {
    return new LoadMoreContentIntoPlayerUseCase(mediaPlayer);
  }
}
