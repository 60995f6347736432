/*
 * Creates MusicVideoPlayerViewModel instances that combine one runtime value, the radio station
 * id, with three injected use cases. The constructor stores the use-case providers. Each get reads
 * every provider once and forwards everything to newInstance, which passes the id first to the
 * view model constructor. The class does not implement Factory, because a no-argument get could
 * not supply the id.
 */
package de.elletec.plus.ui.common.videoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase;
import de.elletec.plus.functionality.player.radioadslots.GetRadioStationDetailsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicVideoPlayerViewModel_Factory {
  private Provider<StartMusicRadioUseCase> startMusicRadioUseCaseProvider;

  private Provider<GetRadioStationDetailsUseCase> getRadioStationDetailsUseCaseProvider;

  private Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider;

  public MusicVideoPlayerViewModel_Factory(
      Provider<StartMusicRadioUseCase> startMusicRadioUseCaseProvider,
      Provider<GetRadioStationDetailsUseCase> getRadioStationDetailsUseCaseProvider,
      Provider<StopMediaPlayerUseCase> stopMediaPlayerUseCaseProvider) {
    this.startMusicRadioUseCaseProvider = startMusicRadioUseCaseProvider;
    this.getRadioStationDetailsUseCaseProvider = getRadioStationDetailsUseCaseProvider;
    this.stopMediaPlayerUseCaseProvider = stopMediaPlayerUseCaseProvider;
  }

  /**
   * All three providers are asked again on every call, so two view models built here share
   * use-case objects only if those providers return the same ones.
   */
  public MusicVideoPlayerViewModel get(String radioStationId) {
    return newInstance(radioStationId, startMusicRadioUseCaseProvider.get(), getRadioStationDetailsUseCaseProvider.get(), stopMediaPlayerUseCaseProvider.get());
  }

  public static MusicVideoPlayerViewModel newInstance(String radioStationId,
      StartMusicRadioUseCase startMusicRadioUseCase,
      GetRadioStationDetailsUseCase getRadioStationDetailsUseCase,
      StopMediaPlayerUseCase stopMediaPlayerUseCase) {
    return new MusicVideoPlayerViewModel(radioStationId, startMusicRadioUseCase, getRadioStationDetailsUseCase, stopMediaPlayerUseCase);
  }
}
