/*
 * Creates MiniPlayerErrorHandlerViewModel instances by taking a media-player error use case and a
 * fullscreen visibility use case from their providers and passing both to the constructor. The
 * static newInstance lets callers that already hold the two use cases build the view model without
 * providers.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerErrorUseCase;
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniPlayerErrorHandlerViewModel_Factory implements Factory<MiniPlayerErrorHandlerViewModel> {
  private Provider getMediaPlayerErrorUseCaseProvider;

  private Provider fullscreenPlayerVisibilityUseCaseProvider;

  public MiniPlayerErrorHandlerViewModel_Factory() {
  }

  public static MiniPlayerErrorHandlerViewModel newInstance(GetMediaPlayerErrorUseCase getMediaPlayerErrorUseCase,
      FullscreenPlayerVisibilityUseCase fullscreenPlayerVisibilityUseCase) {
    return new MiniPlayerErrorHandlerViewModel(getMediaPlayerErrorUseCase, fullscreenPlayerVisibilityUseCase);
  }

  @Override
  public MiniPlayerErrorHandlerViewModel get() {
    // Each get builds a fresh view model and asks each provider once; the raw providers' results
    // are cast to the constructor's parameter types.
    return newInstance((GetMediaPlayerErrorUseCase) getMediaPlayerErrorUseCaseProvider.get(), (FullscreenPlayerVisibilityUseCase) fullscreenPlayerVisibilityUseCaseProvider.get());
  }
}
