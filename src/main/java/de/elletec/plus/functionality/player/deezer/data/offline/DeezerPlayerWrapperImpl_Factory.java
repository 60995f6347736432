/*
 * Assembles DeezerPlayerWrapperImpl from nine dependencies: an Android Context, a coroutine
 * dispatcher, the error-handling use case, the auth-state use case, the SDK DeezerPlayer, the
 * track repository, a logger, the audio focus controller, and one dependency delivered lazily.
 * create() stores nine Providers. get() resolves eight of them at once and wraps the ninth in a
 * Lazy. newInstance then forwards all values to the constructor in exactly that order.
 */
package de.elletec.plus.functionality.player.deezer.data.offline;

import android.content.Context;

import com.garlemex.sdk.player.api.DeezerPlayer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository;
import de.elletec.plus.functionality.player.audiofocus.abstractions.AudioFocusController;
import de.elletec.plus.functionality.player.deezer.data.DeezerHandleErrorUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Marked Singleton for the component, but the factory itself keeps no instance and constructs a
 * new wrapper on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerPlayerWrapperImpl_Factory implements Factory<DeezerPlayerWrapperImpl> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<DeezerHandleErrorUseCase> errorUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<DeezerPlayer> playerProvider;

  private Provider<MusicTrackRepository> trackRepositoryProvider;

  private Provider<Logger> loggerProvider;

  private Provider<AudioFocusController> audioFocusControllerProvider;

  /**
   * This Provider has no type argument. Its value is not fetched in get() but handed over inside a
   * Lazy, so whatever it supplies is created only when the wrapper first asks for it.
   */
  private Provider lazyProvider;

  /**
   * The constructor is private, so instances come only from create(), which takes the same nine
   * Providers in the same order.
   */
  private DeezerPlayerWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeezerHandleErrorUseCase> errorUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider, Provider<DeezerPlayer> playerProvider,
      Provider<MusicTrackRepository> trackRepositoryProvider, Provider<Logger> loggerProvider,
      Provider<AudioFocusController> audioFocusControllerProvider, Provider lazyProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorUseCaseProvider = errorUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.playerProvider = playerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.audioFocusControllerProvider = audioFocusControllerProvider;
    this.lazyProvider = lazyProvider;
  }

  public static DeezerPlayerWrapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeezerHandleErrorUseCase> errorUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider, Provider<DeezerPlayer> playerProvider,
      Provider<MusicTrackRepository> trackRepositoryProvider, Provider<Logger> loggerProvider,
      Provider<AudioFocusController> audioFocusControllerProvider, Provider lazyProvider) {
    return new DeezerPlayerWrapperImpl_Factory(contextProvider, dispatcherProvider, errorUseCaseProvider, authStateUseCaseProvider, playerProvider, trackRepositoryProvider, loggerProvider, audioFocusControllerProvider, lazyProvider);
  }

  @Override
  public DeezerPlayerWrapperImpl get() {
    // DoubleCheck.lazy yields a Lazy that calls lazyProvider at most once, on its first get().
    // Later calls return that cached value, and double-checked locking keeps this thread-safe.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), errorUseCaseProvider.get(), authStateUseCaseProvider.get(), playerProvider.get(), trackRepositoryProvider.get(), loggerProvider.get(), audioFocusControllerProvider.get(), DoubleCheck.lazy(lazyProvider));
  }

  /**
   * The last parameter is a Lazy with no type argument. Callers of newInstance must build that
   * Lazy themselves, because no Provider wrapping happens on this path.
   */
  public static DeezerPlayerWrapperImpl newInstance(Context context, CoroutineDispatcher dispatcher,
      DeezerHandleErrorUseCase errorUseCase, GetAuthStateUseCase authStateUseCase,
      DeezerPlayer player, MusicTrackRepository trackRepository, Logger logger,
      AudioFocusController audioFocusController,
      Lazy lazy) {
    return new DeezerPlayerWrapperImpl(context, dispatcher, errorUseCase, authStateUseCase, player, trackRepository, logger, audioFocusController, lazy);
  }
}
