/*
 * Assembles AudioPlayerCoordinatorViewModelImpl for injection: get reads one instance from each
 * provider, the current playing media info use case first and the fragment class use case second,
 * and newInstance forwards them to the constructor in that order. Nothing is cached here, so every
 * get call builds a new view model.
 */
package de.elletec.plus.ui.mobile.audioplayer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.ui.mobile.audioplayer.usecase.GetAudioPlayerCoordinatorFragmentClassUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerCoordinatorViewModelImpl_Factory implements Factory<AudioPlayerCoordinatorViewModelImpl> {
  private Provider<GetCurrentPlayingMediaInfoUseCase> mediaInfoUseCaseProvider;

  private Provider<GetAudioPlayerCoordinatorFragmentClassUseCase> fragmentClassUseCaseProvider;

  @Override
  public AudioPlayerCoordinatorViewModelImpl get() {
    return newInstance(mediaInfoUseCaseProvider.get(), fragmentClassUseCaseProvider.get());
  }

  public static AudioPlayerCoordinatorViewModelImpl newInstance(
      GetCurrentPlayingMediaInfoUseCase mediaInfoUseCase,
      GetAudioPlayerCoordinatorFragmentClassUseCase fragmentClassUseCase) {
    return new AudioPlayerCoordinatorViewModelImpl(mediaInfoUseCase, fragmentClassUseCase);
  }
}
