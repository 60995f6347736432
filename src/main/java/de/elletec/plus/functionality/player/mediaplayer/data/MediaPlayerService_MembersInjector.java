/*
 * Fills the injectable fields of a MediaPlayerService after the object already exists. create()
 * captures seven providers, and injectMembers resolves each one and writes the result through a
 * static inject method that assigns the matching field directly. Because the fields are assigned
 * rather than passed to a constructor, they must be visible from this package, and the service
 * cannot rely on them inside its constructor. The static inject methods can also be called one by
 * one with ready objects.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayerActivityIntentProvider;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
public final class MediaPlayerService_MembersInjector implements MembersInjector<MediaPlayerService> {
  @Override
  public void injectMembers(MediaPlayerService instance) {
    // Fields are written in a fixed order, from the delegate first to the pending intent provider
    // last. Each provider is resolved just before its field is set, so a provider that throws
    // leaves the fields after it unassigned.
    injectDelegate(instance, delegateProvider.get());
    injectNotificationPayloadUseCase(instance, payloadUseCaseProvider.get());
    injectIoDispatcher(instance, dispatcherProvider.get());
    injectLoadBitmapUseCase(instance, bitmapUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
    injectPendingIntentProvider(instance, pendingIntentProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private; the provider order here
   * must match the constructor's.
   */
  public static MembersInjector<MediaPlayerService> create(
      Provider<MediaPlayerServiceDelegate> delegateProvider,
      Provider<GetNotificationPayloadUseCase> payloadUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LoadBitmapUseCase> bitmapUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<MediaPlayerActivityIntentProvider> pendingIntentProvider) {
    return new MediaPlayerService_MembersInjector(delegateProvider, payloadUseCaseProvider, dispatcherProvider, bitmapUseCaseProvider, loggerProvider, mediaPlayerProvider, pendingIntentProvider);
  }

  /**
   * Writes the delegate field directly; neither this method nor any of the inject methods below
   * checks for null.
   */
  public static void injectDelegate(MediaPlayerService instance,
      MediaPlayerServiceDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectNotificationPayloadUseCase(MediaPlayerService instance,
      GetNotificationPayloadUseCase payloadUseCase) {
    instance.notificationPayloadUseCase = payloadUseCase;
  }

  public static void injectIoDispatcher(MediaPlayerService instance, CoroutineDispatcher dispatcher) {
    instance.ioDispatcher = dispatcher;
  }

  public static void injectLoadBitmapUseCase(MediaPlayerService instance,
      LoadBitmapUseCase bitmapUseCase) {
    instance.loadBitmapUseCase = bitmapUseCase;
  }

  public static void injectLogger(MediaPlayerService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMediaPlayer(MediaPlayerService instance, MediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }

  /**
   * The MediaPlayerActivityIntentProvider goes into a service field named pendingIntentProvider.
   */
  public static void injectPendingIntentProvider(MediaPlayerService instance,
      MediaPlayerActivityIntentProvider pendingIntentProvider) {
    instance.pendingIntentProvider = pendingIntentProvider;
  }

  /**
   * The providers are final and set once in the private constructor, so an injector always uses
   * the same seven sources.
   */
  private final Provider<MediaPlayerServiceDelegate> delegateProvider;

  private final Provider<GetNotificationPayloadUseCase> payloadUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LoadBitmapUseCase> bitmapUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  private final Provider<MediaPlayerActivityIntentProvider> pendingIntentProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  private MediaPlayerService_MembersInjector(Provider<MediaPlayerServiceDelegate> delegateProvider,
      Provider<GetNotificationPayloadUseCase> payloadUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LoadBitmapUseCase> bitmapUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<MediaPlayerActivityIntentProvider> pendingIntentProvider) {
    this.delegateProvider = delegateProvider;
    this.payloadUseCaseProvider = payloadUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.bitmapUseCaseProvider = bitmapUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }
}
