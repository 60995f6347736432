/*
 * Builds the MediaPlayerSelector from a local media player, a cast media player, the cast
 * connection controller, a coroutine dispatcher, the video player's activity lifecycle callbacks
 * and a progress restorer. Either create() or the public constructor stores the six providers.
 * get() resolves each one in order, and newInstance passes them to the constructor. Both player
 * implementations are resolved on every get(), so both exist as soon as a selector is built,
 * whether or not a cast session is ever opened. The singleton scope is recorded only as metadata
 * and is not applied here.
 */
package de.elletec.plus.functionality.player.combined;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.CastMediaPlayerImpl;
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks;
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayableProgressRestorer;
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerImpl;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class MediaPlayerSelector_Factory implements Factory<MediaPlayerSelector> {
  /**
   * This is a provider for the concrete class rather than an interface, so the selector receives
   * exactly a MediaPlayerImpl; the same holds for the cast player below.
   */
  private Provider<MediaPlayerImpl> mediaPlayerImplProvider;

  private Provider<CastMediaPlayerImpl> castMediaPlayerImplProvider;

  /**
   * SelectWatchPlayerNavigationTargetUseCase_Factory requests this same controller type; the two
   * share an instance only if its binding is scoped.
   */
  private Provider<CastConnectionController> castConnectionControllerProvider;

  /**
   * The qualifier metadata on this factory is empty, so this dispatcher resolves to the
   * unqualified CoroutineDispatcher binding, not the MainDispatcher one.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider;

  /**
   * This restorer is passed straight to the selector's constructor; the factory does nothing with
   * it except pass it on.
   */
  private Provider<MediaPlayableProgressRestorer> progressRestorerProvider;

  public MediaPlayerSelector_Factory(Provider<MediaPlayerImpl> mediaPlayerImplProvider,
      Provider<CastMediaPlayerImpl> castMediaPlayerImplProvider,
      Provider<CastConnectionController> castConnectionControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<MediaPlayableProgressRestorer> progressRestorerProvider) {
    this.mediaPlayerImplProvider = mediaPlayerImplProvider;
    this.castMediaPlayerImplProvider = castMediaPlayerImplProvider;
    this.castConnectionControllerProvider = castConnectionControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.progressRestorerProvider = progressRestorerProvider;
  }

  public static MediaPlayerSelector_Factory create(
      Provider<MediaPlayerImpl> mediaPlayerImplProvider,
      Provider<CastMediaPlayerImpl> castMediaPlayerImplProvider,
      Provider<CastConnectionController> castConnectionControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<MediaPlayableProgressRestorer> progressRestorerProvider) {
    return new MediaPlayerSelector_Factory(mediaPlayerImplProvider, castMediaPlayerImplProvider, castConnectionControllerProvider, dispatcherProvider, lifecycleCallbacksProvider, progressRestorerProvider);
  }

  @Override
  public MediaPlayerSelector get() {
    // All six providers are called on every get(), in constructor order, before the selector is
    // created.
    return newInstance(mediaPlayerImplProvider.get(), castMediaPlayerImplProvider.get(), castConnectionControllerProvider.get(), dispatcherProvider.get(), lifecycleCallbacksProvider.get(), progressRestorerProvider.get());
  }

  public static MediaPlayerSelector newInstance(MediaPlayerImpl mediaPlayerImpl,
      CastMediaPlayerImpl castMediaPlayerImpl,
      CastConnectionController castConnectionController, CoroutineDispatcher dispatcher,
      CbcVideoPlayerActivityLifecycleCallbacks lifecycleCallbacks,
      MediaPlayableProgressRestorer progressRestorer) {
    return new MediaPlayerSelector(mediaPlayerImpl, castMediaPlayerImpl, castConnectionController, dispatcher, lifecycleCallbacks, progressRestorer);
  }
}
