/*
 * Builds SubscribeOnContentCompletedUseCase objects around a MediaPlayer. create, or the
 * constructor, stores the player provider. get resolves that provider and passes the player to
 * newInstance, which calls the use case constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscribeOnContentCompletedUseCase_Factory implements Factory<SubscribeOnContentCompletedUseCase> {
  private Provider<MediaPlayer> mediaPlayerProvider;

  public SubscribeOnContentCompletedUseCase_Factory(Provider<MediaPlayer> mediaPlayerProvider) {
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static SubscribeOnContentCompletedUseCase_Factory create(
      Provider<MediaPlayer> mediaPlayerProvider) {
    return new SubscribeOnContentCompletedUseCase_Factory(mediaPlayerProvider);
  }

  @Override
  public SubscribeOnContentCompletedUseCase get() {
    // The provider is asked on every get. Whether successive use cases share one player therefore
    // depends on how that provider is bound, not on this factory.
    return newInstance(mediaPlayerProvider.get());
  }

  public static SubscribeOnContentCompletedUseCase newInstance(MediaPlayer mediaPlayer) {
    return new SubscribeOnContentCompletedUseCase(mediaPlayer);
  }
}
