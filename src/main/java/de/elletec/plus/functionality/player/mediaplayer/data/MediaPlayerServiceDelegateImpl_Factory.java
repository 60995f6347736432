/*
 * Builds MediaPlayerServiceDelegateImpl from a MediaPlayer, a GetNotificationCoverSizeUseCase and
 * a GetNotificationPayloadUseCase. The constructor is private, so create() is the only way to
 * obtain the factory. get() resolves the three providers, and newInstance passes them to the
 * delegate's constructor. The metadata records no scope for this binding, unlike the use case
 * factories marked Singleton.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerServiceDelegateImpl_Factory implements Factory<MediaPlayerServiceDelegateImpl> {
  private Provider<MediaPlayer> playerProvider;

  private Provider<GetNotificationCoverSizeUseCase> coverSizeUseCaseProvider;

  private Provider<GetNotificationPayloadUseCase> payloadUseCaseProvider;

  /**
   * Private, so other classes can reach it only through create().
   */
  private MediaPlayerServiceDelegateImpl_Factory(Provider<MediaPlayer> playerProvider,
      Provider<GetNotificationCoverSizeUseCase> coverSizeUseCaseProvider,
      Provider<GetNotificationPayloadUseCase> payloadUseCaseProvider) {
    this.playerProvider = playerProvider;
    this.coverSizeUseCaseProvider = coverSizeUseCaseProvider;
    this.payloadUseCaseProvider = payloadUseCaseProvider;
  }

  public static MediaPlayerServiceDelegateImpl_Factory create(Provider<MediaPlayer> playerProvider,
      Provider<GetNotificationCoverSizeUseCase> coverSizeUseCaseProvider,
      Provider<GetNotificationPayloadUseCase> payloadUseCaseProvider) {
    return new MediaPlayerServiceDelegateImpl_Factory(playerProvider, coverSizeUseCaseProvider, payloadUseCaseProvider);
  }

  @Override
  public MediaPlayerServiceDelegateImpl get() {
    // Resolves the player first, then the cover size use case, then the payload use case, in the
    // order newInstance expects.
    return newInstance(playerProvider.get(), coverSizeUseCaseProvider.get(), payloadUseCaseProvider.get());
  }

  public static MediaPlayerServiceDelegateImpl newInstance(MediaPlayer player,
      GetNotificationCoverSizeUseCase coverSizeUseCase,
      GetNotificationPayloadUseCase payloadUseCase) {
    return new MediaPlayerServiceDelegateImpl(player, coverSizeUseCase, payloadUseCase);
  }
}
