/*
 * Supplies MediaPlayerImpl, which receives the CBC video player, CBC audio player and Deezer
 * player wrappers together with a progress service, a heartbeat toggle, sleep-timer state, video
 * activity lifecycle callbacks, a coroutine dispatcher, a Context and a logger. create() stores
 * ten providers, get() resolves all ten when it is called, and newInstance passes them
 * positionally to the MediaPlayerImpl constructor. The metadata records Singleton scope and says
 * the injected Context is qualified as the application context.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cbcaudio.ToggleHeartbeatUseCase;
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper;
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks;
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper;
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper;
import de.elletec.plus.functionality.player.mediaprogress.MediaPlayerProgressServiceImpl;
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetHasSleepTimerStoppedUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaPlayerImpl_Factory implements Factory<MediaPlayerImpl> {
  /**
   * The coroutine dispatcher handed to MediaPlayerImpl; unlike the Context, the qualifier metadata
   * of this factory lists no qualifier for it.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Per the qualifier metadata, this provider yields the application context.
   */
  private Provider<Context> contextProvider;

  private Provider<CbcVideoPlayerWrapper> videoPlayerWrapperProvider;

  private Provider<CbcAudioPlayerWrapper> audioPlayerWrapperProvider;

  private Provider<DeezerPlayerWrapper> deezerPlayerWrapperProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Typed as the concrete MediaPlayerProgressServiceImpl rather than an interface, so the binding
   * must supply exactly that class.
   */
  private Provider<MediaPlayerProgressServiceImpl> progressServiceProvider;

  private Provider<ToggleHeartbeatUseCase> toggleHeartbeatUseCaseProvider;

  /**
   * Supplies the sleep-timer state use case, passed ninth.
   */
  private Provider<GetHasSleepTimerStoppedUseCase> sleepTimerUseCaseProvider;

  /**
   * Lifecycle callbacks for the CBC video player activity, always the last argument.
   */
  private Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public MediaPlayerImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<CbcVideoPlayerWrapper> videoPlayerWrapperProvider,
      Provider<CbcAudioPlayerWrapper> audioPlayerWrapperProvider,
      Provider<DeezerPlayerWrapper> deezerPlayerWrapperProvider, Provider<Logger> loggerProvider,
      Provider<MediaPlayerProgressServiceImpl> progressServiceProvider,
      Provider<ToggleHeartbeatUseCase> toggleHeartbeatUseCaseProvider,
      Provider<GetHasSleepTimerStoppedUseCase> sleepTimerUseCaseProvider,
      Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.videoPlayerWrapperProvider = videoPlayerWrapperProvider;
    this.audioPlayerWrapperProvider = audioPlayerWrapperProvider;
    this.deezerPlayerWrapperProvider = deezerPlayerWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.progressServiceProvider = progressServiceProvider;
    this.toggleHeartbeatUseCaseProvider = toggleHeartbeatUseCaseProvider;
    this.sleepTimerUseCaseProvider = sleepTimerUseCaseProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
  }

  /**
   * Static creation point that forwards all ten providers unchanged and in the same order to the
   * constructor.
   */
  public static MediaPlayerImpl_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<CbcVideoPlayerWrapper> videoPlayerWrapperProvider,
      Provider<CbcAudioPlayerWrapper> audioPlayerWrapperProvider,
      Provider<DeezerPlayerWrapper> deezerPlayerWrapperProvider, Provider<Logger> loggerProvider,
      Provider<MediaPlayerProgressServiceImpl> progressServiceProvider,
      Provider<ToggleHeartbeatUseCase> toggleHeartbeatUseCaseProvider,
      Provider<GetHasSleepTimerStoppedUseCase> sleepTimerUseCaseProvider,
      Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider) {
    return new MediaPlayerImpl_Factory(dispatcherProvider, contextProvider, videoPlayerWrapperProvider, audioPlayerWrapperProvider, deezerPlayerWrapperProvider, loggerProvider, progressServiceProvider, toggleHeartbeatUseCaseProvider, sleepTimerUseCaseProvider, lifecycleCallbacksProvider);
  }

  @Override
  public MediaPlayerImpl get() {
    // Every provider is resolved on each call in declaration order; if any of them throws,
    // construction stops before a MediaPlayerImpl exists.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), videoPlayerWrapperProvider.get(), audioPlayerWrapperProvider.get(), deezerPlayerWrapperProvider.get(), loggerProvider.get(), progressServiceProvider.get(), toggleHeartbeatUseCaseProvider.get(), sleepTimerUseCaseProvider.get(), lifecycleCallbacksProvider.get());
  }

  /**
   * Lets callers build a MediaPlayerImpl directly from resolved dependencies; the ten parameters
   * must keep the same positional order that get() supplies.
   */
  public static MediaPlayerImpl newInstance(CoroutineDispatcher dispatcher, Context context,
      CbcVideoPlayerWrapper videoPlayerWrapper, CbcAudioPlayerWrapper audioPlayerWrapper,
      DeezerPlayerWrapper deezerPlayerWrapper, Logger logger,
      MediaPlayerProgressServiceImpl progressService,
      ToggleHeartbeatUseCase toggleHeartbeatUseCase,
      GetHasSleepTimerStoppedUseCase sleepTimerUseCase,
      CbcVideoPlayerActivityLifecycleCallbacks lifecycleCallbacks) {
    return new MediaPlayerImpl(dispatcher, context, videoPlayerWrapper, audioPlayerWrapper, deezerPlayerWrapper, logger, progressService, toggleHeartbeatUseCase, sleepTimerUseCase, lifecycleCallbacks);
  }
}
