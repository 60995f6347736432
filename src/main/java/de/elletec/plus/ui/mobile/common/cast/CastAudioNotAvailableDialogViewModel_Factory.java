/*
 * Builds CastAudioNotAvailableDialogViewModel instances from four providers of cast and playback
 * use cases. create stores the providers. Each get call asks every provider for a value and hands
 * the values to newInstance, which passes them to the view model constructor in a fixed order.
 * newInstance can also be called directly with ready use cases, skipping the providers.
 */
package de.elletec.plus.ui.mobile.common.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.CastSessionStateUseCase;
import de.elletec.plus.functionality.player.cast.EndCastSessionUseCase;
import de.elletec.plus.functionality.player.cast.IsCastPlayerIdleUseCase;
import de.elletec.plus.functionality.player.mediaplayer.ReplayLatestPlaybackConfigUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CastAudioNotAvailableDialogViewModel_Factory implements Factory<CastAudioNotAvailableDialogViewModel> {
  /**
   * Providers are held rather than their values, so no use case is obtained until get runs.
   */
  private Provider<EndCastSessionUseCase> endCastSessionUseCaseProvider;

  private Provider<CastSessionStateUseCase> castSessionStateUseCaseProvider;

  private Provider<ReplayLatestPlaybackConfigUseCase> replayLatestPlaybackConfigUseCaseProvider;

  private Provider<IsCastPlayerIdleUseCase> isCastPlayerIdleUseCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private CastAudioNotAvailableDialogViewModel_Factory(
      Provider<EndCastSessionUseCase> endCastSessionUseCaseProvider,
      Provider<CastSessionStateUseCase> castSessionStateUseCaseProvider,
      Provider<ReplayLatestPlaybackConfigUseCase> replayLatestPlaybackConfigUseCaseProvider,
      Provider<IsCastPlayerIdleUseCase> isCastPlayerIdleUseCaseProvider) {
    this.endCastSessionUseCaseProvider = endCastSessionUseCaseProvider;
    this.castSessionStateUseCaseProvider = castSessionStateUseCaseProvider;
    this.replayLatestPlaybackConfigUseCaseProvider = replayLatestPlaybackConfigUseCaseProvider;
    this.isCastPlayerIdleUseCaseProvider = isCastPlayerIdleUseCaseProvider;
  }

  public static CastAudioNotAvailableDialogViewModel_Factory create(
      Provider<EndCastSessionUseCase> endCastSessionUseCaseProvider,
      Provider<CastSessionStateUseCase> castSessionStateUseCaseProvider,
      Provider<ReplayLatestPlaybackConfigUseCase> replayLatestPlaybackConfigUseCaseProvider,
      Provider<IsCastPlayerIdleUseCase> isCastPlayerIdleUseCaseProvider) {
    return new CastAudioNotAvailableDialogViewModel_Factory(endCastSessionUseCaseProvider, castSessionStateUseCaseProvider, replayLatestPlaybackConfigUseCaseProvider, isCastPlayerIdleUseCaseProvider);
  }

  @Override
  public CastAudioNotAvailableDialogViewModel get() {
    // Arguments go in constructor order: end session, session state, replay latest config, player
    // idle. Each has a distinct type, so a swapped pair fails to compile.
    return newInstance(endCastSessionUseCaseProvider.get(), castSessionStateUseCaseProvider.get(), replayLatestPlaybackConfigUseCaseProvider.get(), isCastPlayerIdleUseCaseProvider.get());
  }

  /**
   * Adds no checks of its own; the constructor receives exactly what is passed.
   */
  public static CastAudioNotAvailableDialogViewModel newInstance(
      EndCastSessionUseCase endCastSessionUseCase, CastSessionStateUseCase castSessionStateUseCase,
      ReplayLatestPlaybackConfigUseCase replayLatestPlaybackConfigUseCase,
      IsCastPlayerIdleUseCase isCastPlayerIdleUseCase) {
    return new CastAudioNotAvailableDialogViewModel(endCastSessionUseCase, castSessionStateUseCase, replayLatestPlaybackConfigUseCase, isCastPlayerIdleUseCase);
  }
}
